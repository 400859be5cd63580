/*
 * Holds bound settings state (the mobile data playback switch, the version name and the clock-in
 * notification switch) and fetches the support article. getSupportInfo stores the result in
 * supportInfo. That field stays null until a request succeeds and becomes null again if a response
 * carries no data.
 */
package com.torvavia.soundcollection.viewmodel;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.torvavia.soundcollection.model.bean.ArticleInfo;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;

public class SettingViewModel extends BaseViewModel {
    public ObservableLiveDataField<Boolean> isAllowDataPlay = new ObservableLiveDataField<>(false);

    public ObservableLiveDataField<String> versionName = new ObservableLiveDataField<>("");

    public ObservableLiveDataField<Boolean> clockInNotification = new ObservableLiveDataField<>(false);

    public ArticleInfo supportInfo;

    public void getSupportInfo(){
        HttpServicesFactory.getHttpServiceApi().getSupport().enqueue(new HttpRequestCallback<ArticleInfo>(false) {
            @Override
            public void onSuccess(ArticleInfo data) {
                supportInfo = data;
            }
        });
    }
}
