/*
 * Backs the member-center screen with data fetched from the server. The mall link, bound relative
 * phone and extend fields are loaded by separate calls: the first two update observable fields the
 * screen binds to, while extend fields go to SPHelper. Kin-ship data uses plain LiveData.
 * getKinShip posts the list, and modifyKinShip and addKinShip both report their outcome on
 * liveModifyKinShip, so an observer learns success or failure but not which of the two calls
 * produced it.
 */
package com.torvavia.soundcollection.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.torvavia.soundcollection.helper.SPHelper;
import com.torvavia.soundcollection.model.bean.BindRelativePhoneBean;
import com.torvavia.soundcollection.model.bean.ExtendField;
import com.torvavia.soundcollection.model.bean.KinShipBean;
import com.torvavia.soundcollection.model.bean.MallLinkInfo;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;

import java.util.List;

public class MeViewModel extends BaseViewModel {

    /**
     * Whole reply of the last successful mall-link call, kept alongside mallLinkPic, which holds
     * only its cover image. It stays null until that call succeeds with a non-null body.
     */
    public MallLinkInfo linkInfo;

    /**
     * 会员中心 - 商城封面
     */
    public ObservableLiveDataField<String> mallLinkPic = new ObservableLiveDataField<>();

    /**
     * 会员中心 - 我的主页背景
     */
    public ObservableLiveDataField<String> homePageUrl = new ObservableLiveDataField<>();

    /**
     * 头像Url
     */
    public ObservableLiveDataField<String> avatarUrl = new ObservableLiveDataField<>();

    /**
     * 用户昵称
     */
    public ObservableLiveDataField<String> nickname = new ObservableLiveDataField<>();

    /**
     * 用户ID
     */
    public ObservableLiveDataField<String> ID = new ObservableLiveDataField<>();

    /**
     * 用户的绑定亲友手机号
     */
    public ObservableLiveDataField<BindRelativePhoneBean> bindRelativePhoneBean = new ObservableLiveDataField<>();

    /**
     * VIP剩余天数（天）
     */
    public ObservableLiveDataField<Integer> vipRemainingDays = new ObservableLiveDataField<>();

    /**
     * 亲友关系信息
     */
    public MutableLiveData<List<KinShipBean>> liveKinShip = new MutableLiveData<>();

    /**
     * 修改或者添加 亲友关系状态信息
     */
    public MutableLiveData<Boolean> liveModifyKinShip = new MutableLiveData<>();


    /**
     * 获取 商城图标链接
     */
    public void getMallLink() {
        HttpServicesFactory.getHttpServiceApi().mallLink().enqueue(new HttpRequestCallback<MallLinkInfo>() {
            @Override
            public void onSuccess(MallLinkInfo info) {
                // A null reply keeps the previous link info and picture rather than clearing them.
                if (info != null) {
                    linkInfo = info;
                    mallLinkPic.set(info.getLinkCoverImg());
                }
            }
        });
    }


    /**
     * 获取 扩展字段信息
     */
    public void getExtendFields() {
        HttpServicesFactory.getHttpServiceApi().getExtendFields().enqueue(new HttpRequestCallback<List<ExtendField>>() {
            @Override
            public void onSuccess(List<ExtendField> result) {
                // A null reply leaves the extend fields already stored by SPHelper in place.
                if (result != null) {
                    SPHelper.setExtendFields(result);
                }
            }
        });
    }


    /**
     * 获取绑定亲友手机号
     */
    public void getBindRelativePhone() {
        HttpServicesFactory.getHttpServiceApi().getBindRelative().enqueue(new HttpRequestCallback<BindRelativePhoneBean>() {
            @Override
            public void onSuccess(BindRelativePhoneBean result) {
                // Set without a null check, so a null reply clears the field for the screen.
                bindRelativePhoneBean.set(result);
            }
        });
    }

    /**
     * 查询亲友关系绑定列表
     */
    public void getKinShip() {
        HttpServicesFactory.getHttpServiceApi().getKinShip().enqueue(new HttpRequestCallback<List<KinShipBean>>(true) {
            @Override
            public void onSuccess(List<KinShipBean> result) {
                // postValue can be called off the main thread. If several values are posted before
                // the main thread runs, observers get only the last one.
                liveKinShip.postValue(result);
            }

        });
    }

    /**
     * 修改亲友关系信息
     */
    public void modifyKinShip(String userId, String kinShipType, String relativePhone) {
        HttpServicesFactory.getHttpServiceApi().modifyKinShip(userId, kinShipType, relativePhone).enqueue(new HttpRequestCallback<Object>(true) {
            @Override
            public void onSuccess(Object result) {
                liveModifyKinShip.postValue(true);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // The default failure handling in super runs first, then false is posted so a
                // waiting screen can end its pending state.
                liveModifyKinShip.postValue(false);
            }
        });
    }

    /**
     * 添加亲友关系
     */
    public void addKinShip(String relativePhone, String kinShipType) {
        HttpServicesFactory.getHttpServiceApi().addKinShip(relativePhone, kinShipType).enqueue(new HttpRequestCallback<Object>(true) {
            @Override
            public void onSuccess(Object result) {
                // Shares liveModifyKinShip with modifyKinShip, so true here means the add
                // succeeded.
                liveModifyKinShip.postValue(true);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                liveModifyKinShip.postValue(false);
            }
        });
    }
}
