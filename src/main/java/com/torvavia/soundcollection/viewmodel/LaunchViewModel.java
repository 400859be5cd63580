/*
 * Fetches the bottom-tab configuration at launch and decides where to go next. A non-empty list is
 * stored through SPHelper, and then the launch screen is messaged to move on to the main screen.
 * An empty or null list only shows a toast and logs a warning, so the app stays on the launch
 * screen. A failed request clears the app's user info and signals a move to the login screen.
 */
package com.torvavia.soundcollection.viewmodel;

import com.dallalix.util.LegoLog;
import com.torvavia.soundcollection.MainApplication;
import com.torvavia.soundcollection.helper.SPHelper;
import com.torvavia.soundcollection.model.bean.TabInfo;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;

import java.util.List;

public class LaunchViewModel extends BaseViewModel {

    public void queryTabInfo() {
        HttpServicesFactory.getHttpServiceApi().getTabInfo().enqueue(new HttpRequestCallback<List<TabInfo>>(false) {
            @Override
            public void onSuccess(List<TabInfo> data) {
                if(data != null && data.size() > 0) {
                    // The tabs are stored before the message is sent, so they are saved by the
                    // time the move to the main screen is requested.
                    SPHelper.setTabInfo(data);

                    sendEmptyMessage("LaunchActivity&&toMainActivity");
                } else {
                    showToast("未查询到首页底部Tab信息",2);
                    LegoLog.w("底部按钮图标信息为空");
                }


            }

            @Override
            public void onFailure(int code, String message) {
                // User info is cleared before the login signal, so the app no longer holds a user
                // when the login screen opens.
                MainApplication.getInstance().setUserInfo(null);

                signal.setValue("signal_to_login_activity");
            }
        });
    }
}
