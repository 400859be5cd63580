/*
 * Backs the feedback form: bound fields hold the advice text, its character counter, the picture
 * count and the phone number, and feedback() submits an Advice and closes the screen through the
 * finish signal on success.
 */
package com.torvavia.soundcollection.viewmodel;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.dallalix.lego.mvvm.command.BindingCommand;
import com.torvavia.soundcollection.model.bean.Advice;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;

public class AdviceFeedbackViewModel extends BaseViewModel {

    public ObservableLiveDataField<String> advices = new ObservableLiveDataField<>("");
    public ObservableLiveDataField<String> adviceCount = new ObservableLiveDataField<>("0/300");
    public ObservableLiveDataField<String> picCount = new ObservableLiveDataField<>();
    public ObservableLiveDataField<String> phoneNo = new ObservableLiveDataField<>();
    /**
     * Runs on each text change, so 12 characters show as "12/300" and null resets to "0/300"; the
     * 300 is only displayed, not enforced here.
     */
    public BindingCommand<String> adviceOnTextChanged = BindingCommand.build(str -> {
        if (str == null) {
            adviceCount.set("0/300");
        } else {
            adviceCount.set(str.length() + "/" + 300);
        }
    });
    public AdviceFeedbackViewModel() {
        super();
    }

    public void feedback(Advice advice) {
        HttpServicesFactory.getHttpServiceApi().addAdvice(advice).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                showToast("反馈成功！");
                signal.setValue("signal_finish_activity");
            }
        });
    }

}
