/*
 * Decides the first screen at start-up. With a saved user, it asks the view model for the home tab
 * data and waits for toMainActivity to be invoked. Without one, it goes straight to login. Both
 * ways out finish this activity, so Back never returns to the launch screen.
 */
package com.torvavia.soundcollection.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dallalix.lego.annotation.OnMessage;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.databinding.ActivityLaunchBinding;
import com.torvavia.soundcollection.viewmodel.LaunchViewModel;

/**
 * 启动页：有已保存的用户时先取首页底部Tab再进入主界面，否则进入登录界面
 */
public class LaunchActivity extends BaseActivity<ActivityLaunchBinding, LaunchViewModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getUserInfo comes from BaseActivity; null means no user has been saved.
        if (getUserInfo() != null) {
            // A failed query clears the user and opens login through the view model's signal.
            nViewModel.queryTabInfo();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @OnMessage
    private void toMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_launch;
    }
}
