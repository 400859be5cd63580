/*
 * Runs the user's profile page. On view creation it moves the title bar below the display notch,
 * starts view-model loads for the mall link, extended fields and the bound relative phone, and
 * shows the VIP remaining days held by VipManager. onResume copies the patient's homepage, avatar,
 * name and ID from the application's UserInfo into the view model's observable fields, so they are
 * re-read each time the page returns. Message handlers refresh the bound phone and VIP days when
 * other screens announce changes, and public click listeners open the related screens.
 */
package com.torvavia.soundcollection.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.dallalix.lego.annotation.OnMessage;
import com.torvavia.soundcollection.MainApplication;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.databinding.FragmentMeBinding;
import com.torvavia.soundcollection.model.bean.UserInfo;
import com.torvavia.soundcollection.model.bean.VipInfoBean;
import com.torvavia.soundcollection.utils.statusbar.NotchUtil;
import com.torvavia.soundcollection.utils.vip.VipManager;
import com.torvavia.soundcollection.view.activity.me.BindRelativeNumberActivity;
import com.torvavia.soundcollection.view.activity.me.CollectionStorehousePickActivity;
import com.torvavia.soundcollection.view.activity.me.MyCollectionsActivity;
import com.torvavia.soundcollection.view.activity.me.MyDevicesActivity;
import com.torvavia.soundcollection.view.activity.me.MyOrdersActivity;
import com.torvavia.soundcollection.view.activity.me.PersonalInfoActivity;
import com.torvavia.soundcollection.view.activity.me.SettingActivity;
import com.torvavia.soundcollection.view.activity.vip.OpenMemberActivity;
import com.torvavia.soundcollection.viewmodel.MeViewModel;

/**
 * 我的界面
 **/

public class MeFragment extends BaseFragment<FragmentMeBinding, MeViewModel> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The notch height becomes the title bar's top margin. The cast requires the title bar's
        // parent to be a LinearLayout.
        int notchHeight = NotchUtil.getNotchHeight(requireContext());
        //设置顶部栏间隔距离
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nViewDataBinding.actionbarTitle.getLayoutParams();
        layoutParams.setMargins(0, notchHeight, 0, 0);
        nViewDataBinding.actionbarTitle.setLayoutParams(layoutParams);

        nViewModel.getMallLink();
        nViewModel.getExtendFields();
        nViewModel.getBindRelativePhone();

        // Tapping the VIP card opens the membership screen.
        nViewDataBinding.layoutVip.cvVip.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), OpenMemberActivity.class));
        });

        initVipRemainingDays();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when no user or patient info is stored, which leaves earlier values in place.
        // The ID gets an "ID:" prefix, so 42 shows as "ID:42".
        UserInfo userInfo = MainApplication.getInstance().getUserInfo();
        if (userInfo != null && userInfo.getPatientInfo() != null) {
            nViewModel.homePageUrl.set(userInfo.getPatientInfo().getPatientHomePage());
            nViewModel.avatarUrl.set(userInfo.getPatientInfo().getPatientAvatar());
            nViewModel.nickname.set(userInfo.getPatientInfo().getPatientName());
            nViewModel.ID.set("ID:" + userInfo.getPatientInfo().getPatientId());
        }
    }

    private void initVipRemainingDays() {
        // Starts from the VIP info VipManager already holds. Later changes arrive through
        // onUpdateVipInfo.
        VipInfoBean vipInfo = VipManager.getVipInfo();
        updateVipInfo(vipInfo);

    }

    @OnMessage("onRefreshBindRelativeNumber")
    public void onRefreshBindRelativeNumber() {
        // Reloads the bound relative phone after another screen reports a change.
        nViewModel.getBindRelativePhone();
    }

    @OnMessage("onUpdateVipInfo")
    public void onUpdateVipInfo(VipInfoBean vipInfoBean) {
        updateVipInfo(vipInfoBean);
    }

    private void updateVipInfo(VipInfoBean vipInfoBean) {
        // A null bean leaves the shown remaining days unchanged.
        if (vipInfoBean != null) {
            nViewModel.vipRemainingDays.set(vipInfoBean.getDaysRemaining());
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_me;
    }

    //点击广告跳转
    public final View.OnClickListener advertisementOnSingleClick = view -> {
        // Does nothing until the view model has link info. Otherwise ACTION_VIEW on the link URL
        // lets the system choose the app that opens it.
        if (nViewModel.linkInfo != null) {
            Uri uri = Uri.parse(nViewModel.linkInfo.getLinkUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    };

    public final View.OnClickListener onPersonalClick = view -> {
        startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
    };

    public final View.OnClickListener onMyDevicesClick = view -> {
        startActivity(new Intent(getActivity(), MyDevicesActivity.class));
    };

    public final View.OnClickListener onMyCollectionsClick = view -> {
        startActivity(new Intent(getActivity(), MyCollectionsActivity.class));
    };

    public final View.OnClickListener onMyOrdersClick = view -> {
        startActivity(new Intent(getActivity(), MyOrdersActivity.class));
    };

    public final View.OnClickListener onCollectionStorehouseClick = view -> {
        // Opens the storehouse picker through its own start helper, passing false.
        CollectionStorehousePickActivity.start(getActivity(), false);
    };

    public final View.OnClickListener onMySettingClick = view -> {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    };

    public final View.OnClickListener onBindPhoneClick = view -> {
        // Passes the current value of bindRelativePhoneBean, which can still be null if
        // getBindRelativePhone has not delivered a value yet.
        BindRelativeNumberActivity.Companion.start(requireContext(), nViewModel.bindRelativePhoneBean.getValue());
    };
}
