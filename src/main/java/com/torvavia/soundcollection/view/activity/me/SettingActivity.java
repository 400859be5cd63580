/*
 * Settings screen that holds user preferences, the daily clock-in alarm, help links and logout.
 * Click listeners are kept as fields and update view-model observables; the data-play switch is
 * also saved to SPHelper. onCreate loads saved state and requests the support info asynchronously.
 * The alarm toggle first needs calendar permission, then either opens ClockTimeActivity to choose
 * a time or flips the existing notification. Picked times return through onActivityResult under
 * REQUEST_CLOCK_TIME.
 */
package com.torvavia.soundcollection.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dallalix.util.AppUtil;
import com.torvavia.soundcollection.MainApplication;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.annotation.TitleLayout;
import com.torvavia.soundcollection.databinding.ActivitySettingBinding;
import com.torvavia.soundcollection.helper.SPHelper;
import com.torvavia.soundcollection.utils.AlarmClockUtil;
import com.torvavia.soundcollection.utils.DialogUtils;
import com.torvavia.soundcollection.view.activity.BaseActivity;
import com.torvavia.soundcollection.view.activity.LoginActivity;
import com.torvavia.soundcollection.viewmodel.SettingViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@StatusBarStyle(isTextAndIconDark = true)
@TitleLayout(title = "设置")
public class SettingActivity extends BaseActivity<ActivitySettingBinding, SettingViewModel> {

    private static final int CODE_WRITE_CALENDAR_PERMISSION = 1002;


    /**
     * 24-hour format in the default locale, so an alarm set for 7:05 in the evening shows as
     * "19:05".
     */
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public final View.OnClickListener dataPlayOnSingleClick=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Flips the observable, then saves the new value so the next onCreate reads it back
            // through SPHelper.getIsAllowDataPlay.
            nViewModel.isAllowDataPlay.set(!nViewModel.isAllowDataPlay.getValue());
            SPHelper.setAllowDataPlay(nViewModel.isAllowDataPlay.getValue());
        }
    };

    public final View.OnClickListener clockInNotifyOnSingleClick=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A result of 0 is PackageManager.PERMISSION_GRANTED. Without write access, both
            // calendar permissions are requested, and the toggle continues in
            // onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(SettingActivity.this, "android.permission.WRITE_CALENDAR") != 0) {
                ActivityCompat.requestPermissions(SettingActivity.this,
                        new String[]{"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"},
                        CODE_WRITE_CALENDAR_PERMISSION);
            }
            else
                switchAlarmClock(view.getContext());
        }
    };

    public final View.OnClickListener adviceFeedbackOnSingleClick=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(SettingActivity.this,AdviceFeedbackActivity.class));
        }
    };

    public final View.OnClickListener customerServiceCenterOnSingleClick=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // supportInfo is filled asynchronously after getSupportInfo in onCreate. A tap before
            // it arrives only shows a toast saying the support info is unavailable.
            if (nViewModel.supportInfo ==null){
                showToast("未获取到客服信息");
                return;
            }
            DialogUtils.showSupportDialog(SettingActivity.this,nViewModel.supportInfo);
        }
    };

    public final View.OnClickListener privacyAgreementOnSingleClick=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(SettingActivity.this, PrivacyAgreementActivity.class));
        }
    };

    public final View.OnClickListener userAgreementOnSingleClick=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(SettingActivity.this, UserAgreementActivity.class));
        }
    };

    public final View.OnClickListener checkUpdateOnSingleClick=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DialogUtils.showUpdateDialog(SettingActivity.this, "2.0", new DialogUtils.OnUpdateListener() {
                @Override
                public void onUpdate() {

                }
            });
        }
    };

    public final View.OnClickListener aboutUsOnSingleClick=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(SettingActivity.this,AboutUsActivity.class));

        }
    };

    public final View.OnClickListener clockInSingleClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Goes straight to the time picker. The result is handled the same way as when the
            // alarm toggle has no time set yet.
            startActivityForResult(new Intent(SettingActivity.this, ClockTimeActivity.class), REQUEST_CLOCK_TIME);
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts loading support info early, then fills the observables from stored settings. The
        // clock label is only set when a time has already been saved.
        nViewModel.getSupportInfo();
        nViewModel.isAllowDataPlay.set(SPHelper.getIsAllowDataPlay());
        nViewModel.versionName.set(AppUtil.getVersionName(this));
        nViewModel.clockInNotification.set(AlarmClockUtil.isAlarmClockNotificationOpened());
        Date clockTime = AlarmClockUtil.getAlarmClockTime();
        if (clockTime != null) {
            nViewDataBinding.tvClockTime.setText(mTimeFormat.format(clockTime));
        }
    }

    /**
     * 退出登录
     */
    public void onLogoutClick(View view) {
        //清空用户信息
        MainApplication.getInstance().setUserInfo(null);
        // The user info is cleared before LoginActivity opens, and "extra_need_login_again" tells
        // it this is a forced re-login.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("extra_need_login_again", true);
        startActivity(intent);
    }

    private static final int REQUEST_CLOCK_TIME = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CLOCK_TIME) {
            if (resultCode == RESULT_OK) {
                // The picked time arrives in milliseconds under "time"; a missing extra gives 0,
                // which is still formatted.
                long time = data.getLongExtra("time", 0);
                String strTime = mTimeFormat.format(new Date(time));
                if (!TextUtils.isEmpty(strTime)) {
                    nViewDataBinding.tvClockTime.setText(strTime);
                }
                // Re-reads the notification state from AlarmClockUtil instead of toggling it,
                // because ClockTimeActivity may have changed it.
                nViewModel.clockInNotification.set(AlarmClockUtil.isAlarmClockNotificationOpened());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, WRITE_CALENDAR, is checked. A denial does nothing, so the user
        // must tap again.
        if (requestCode == CODE_WRITE_CALENDAR_PERMISSION
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switchAlarmClock(this);
        }
    }

    private void switchAlarmClock(Context context) {
        // With no saved time, the user picks one first. Otherwise the displayed flag is flipped
        // and AlarmClockUtil switches the notification itself.
        if (AlarmClockUtil.getAlarmClockTime() == null) {
            startActivityForResult(new Intent(context, ClockTimeActivity.class), REQUEST_CLOCK_TIME);
        } else {
            nViewModel.clockInNotification.set(!nViewModel.clockInNotification.getValue());
            AlarmClockUtil.switchAlarmClockNotification(this);
        }
    }
}
