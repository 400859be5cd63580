/*
 * Shows an "about us" page whose HTML comes from the view model. onCreate asks the view model for
 * the content, and the result comes back as a String message to setHtml, which renders it with
 * HtmlUtil.
 */
package com.torvavia.soundcollection.view.activity.me;

import android.os.Bundle;
import android.text.TextUtils;

import com.dallalix.lego.annotation.OnMessage;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.annotation.TitleLayout;
import com.torvavia.soundcollection.databinding.ActivityAboutUsBinding;
import com.torvavia.soundcollection.utils.HtmlUtil;
import com.torvavia.soundcollection.view.activity.BaseActivity;
import com.torvavia.soundcollection.viewmodel.AboutUsViewModel;

@TitleLayout(title = "关于我们")
@StatusBarStyle(isTextAndIconDark = true)
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding, AboutUsViewModel> {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nViewModel.getContent();
    }




    /**
     * Receives the HTML delivered as a message after getContent. A null or empty string leaves the
     * content view untouched.
     */
    @OnMessage
    private void setHtml(String html){
        if(!TextUtils.isEmpty(html)){
            HtmlUtil util = new HtmlUtil();
            util.loadHtml(nViewDataBinding.contentView,html);
        }
    }



    @Override
    public int getContentViewId() {
        return R.layout.activity_about_us;
    }
}
