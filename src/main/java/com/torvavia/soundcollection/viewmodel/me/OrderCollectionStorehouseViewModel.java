/*
 * Collects an appointment form bound through orderDataObserver and validates it on submit. It
 * creates or edits the order depending on whether the order already has a subscribe id. Optional
 * extension fields in extendFieldList are filled from the server by id. After the order is saved,
 * they are sent in a second request keyed by the order's id. Screen updates travel as messages or
 * as the finish-with-result signal.
 */
package com.torvavia.soundcollection.viewmodel.me;

import android.text.TextUtils;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.dallalix.lego.mvvm.command.BindingAction;
import com.dallalix.lego.mvvm.command.BindingCommand;
import com.torvavia.soundcollection.model.bean.CourseInfo;
import com.torvavia.soundcollection.model.bean.ExtendField;
import com.torvavia.soundcollection.model.bean.OrderData;
import com.torvavia.soundcollection.model.bean.UserInfo;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;
import com.torvavia.soundcollection.utils.StringUtils;
import com.torvavia.soundcollection.viewmodel.BaseViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderCollectionStorehouseViewModel extends BaseViewModel {

    /**
     * Assigned from outside this class. Each path here that reads it either checks it for null
     * first or is reached only after such a check.
     */
    public List<ExtendField> extendFieldList;
    public ObservableLiveDataField<Boolean> isAgreeCollectionRule = new ObservableLiveDataField<>(false);
    public ObservableLiveDataField<OrderData> orderDataObserver = new ObservableLiveDataField<>(new OrderData());

    public void getExtendFieldsById(String id) {
        HttpServicesFactory.getHttpServiceApi()
                .getExtendById(id)
                .enqueue(new HttpRequestCallback<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> data) {
                        if (extendFieldList == null || data == null) {
                            return;
                        }
                        Set<String> keySet = data.keySet();
                        // Each returned key is matched against every field's column code. A key
                        // with no matching field is ignored, and fields that share a code all
                        // receive the value. The adapter is refreshed once, after all matches.
                        for (String key : keySet) {
                            for (ExtendField extendField : extendFieldList) {
                                if (key.equals(extendField.getExtendColumnCode())) {
                                    extendField.setExtendColumnValue(data.get(key));
                                }
                            }
                        }
                        sendEmptyMessage("OrderCollectionStorehouseActivity&&refreshAdapter");
                    }
                });
    }


    public void getCaptureRule() {
        HttpServicesFactory.getHttpServiceApi()
                .getCaptureRule()
                .enqueue(new HttpRequestCallback<CourseInfo>() {
                    @Override
                    public void onSuccess(CourseInfo data) {
                        if (data != null) {
                            sendMessage("OrderCollectionStorehouseActivity&&setCaptureRuleText",
                                    data.getArticleContentTxt());
                        }
                    }
                });
    }

    public BindingCommand onSubmitClick = BindingCommand.build(new BindingAction() {
        @Override
        public void execute() {
            // The checks run top to bottom and stop at the first failure, so only one toast shows.
            // The phone is checked for presence before format, and rule agreement is checked last.
            OrderData orderData = orderDataObserver.getValue();

            if (TextUtils.isEmpty(orderData.getPatientName())) {
                showToast("请输入真实姓名");
                return;
            }
            if (TextUtils.isEmpty(orderData.getPatientSex())) {
                showToast("请选择性别");
                return;
            }
            if (TextUtils.isEmpty(orderData.getPatientBirth())) {
                showToast("请选择出生日期");
                return;
            }
            if (TextUtils.isEmpty(orderData.getPatientNationality())) {
                showToast("请选择国籍");
                return;
            }
            if (TextUtils.isEmpty(orderData.getPatientIdType())) {
                showToast("请选择证件类型");
                return;
            }
            if (TextUtils.isEmpty(orderData.getPatientIdnumber())) {
                showToast("请输入证件号码");
                return;
            }
            if (TextUtils.isEmpty(orderData.getPatientPhone())) {
                showToast("请输入手机号");
                return;
            }
            if (!StringUtils.isMobilePhone(orderData.getPatientPhone())) {
                showToast("请输入正确的手机号");
                return;
            }
            if (!isAgreeCollectionRule.getValue()) {
                showToast("请阅读并同意预约登记规则");
                return;
            }

            // Reaching this point means the rule was accepted, so the read flag is set to 1. The
            // patient id is copied only when a user is cached.
            orderData.setPatientIsRead(1);
            UserInfo userInfo = getUserInfo();
            if (userInfo != null) {
                orderData.setPatientId(userInfo.getPatientInfo().getPatientId());
            }
            submit(orderData);
        }
    });

    private void submit(final OrderData orderData) {
        // a new order has no subscribe id yet; an existing one is edited
        (TextUtils.isEmpty(orderData.getSubscribeId())
                ? HttpServicesFactory.getHttpServiceApi().addOrder(orderData)
                : HttpServicesFactory.getHttpServiceApi().editOrder(orderData))
                .enqueue(new HttpRequestCallback<OrderData>() {
            @Override
            public void onSuccess(OrderData newData) {
                if (newData != null) {
                    // Decided from the request object, not the response. For a new order the id
                    // comes back in newData, while an edit keeps the id it was sent with.
                    boolean isAddNew = TextUtils.isEmpty(orderData.getSubscribeId());
                    // With no extension fields the flow ends here. Otherwise, success is reported
                    // only after the extension values are stored.
                    if (extendFieldList == null || extendFieldList.size() == 0) {
                        showToast(isAddNew ? "预约成功！" : "修改成功！");
                        signal.setValue("signal_finish_activity_result_ok");
                    } else {
                        String dataId = isAddNew ? newData.getSubscribeId() : orderData.getSubscribeId();
                        submitExtendFields(dataId, isAddNew);
                    }
                }
            }
        });
    }

    private void submitExtendFields(String subscribeId, final boolean isNew) {
        // Fields with a null value are left out. If none remain, the second request is skipped and
        // success is reported straight away.
        Map<String, String> extendValues = new HashMap<>();
        for (ExtendField extendField : extendFieldList) {
            if (extendField.getExtendColumnValue() != null) {
                extendValues.put(extendField.getExtendColumnCode(), extendField.getExtendColumnValue());
            }
        }
        if (extendValues.size() == 0) {
            showToast(isNew ? "预约成功！" : "修改成功！");
            signal.setValue("signal_finish_activity_result_ok");
            return;
        }

        // The order id travels in the same map under the dataId key, alongside the column codes.
        extendValues.put("dataId", subscribeId);
        HttpServicesFactory.getHttpServiceApi()
                .submitExtendFields(extendValues)
                .enqueue(new HttpRequestCallback<Object>() {
                    @Override
                    public void onSuccess(Object obj) {
                        showToast(isNew ? "预约成功！" : "修改成功！");
                        signal.setValue("signal_finish_activity_result_ok");
                    }
                });
    }

}
