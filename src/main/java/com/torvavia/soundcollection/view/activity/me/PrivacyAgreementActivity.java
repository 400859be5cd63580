/*
 * Shows the privacy policy. onCreate asks the view model for the protocol text, and the HTML comes
 * back as a String through the @OnMessage handler, which renders it into contentView with
 * HtmlUtil.
 */
package com.torvavia.soundcollection.view.activity.me;

import android.os.Bundle;
import android.text.TextUtils;

import com.dallalix.lego.annotation.OnMessage;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.annotation.TitleLayout;
import com.torvavia.soundcollection.databinding.ActivityPrivacyAgreementBinding;
import com.torvavia.soundcollection.utils.HtmlUtil;
import com.torvavia.soundcollection.view.activity.BaseActivity;
import com.torvavia.soundcollection.viewmodel.PrivacyAgreementViewModel;

@StatusBarStyle(isTextAndIconDark = true)
@TitleLayout(title = "隐私政策")
public class PrivacyAgreementActivity extends BaseActivity<ActivityPrivacyAgreementBinding, PrivacyAgreementViewModel> {

    @Override
    public int getContentViewId() {
        return R.layout.activity_privacy_agreement;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nViewModel.getProtocol();
    }

    @OnMessage
    private void setHtml(String html) {
        // A null or empty string leaves the view as it is; TextUtils.isEmpty treats both the same
        // way.
        if (!TextUtils.isEmpty(html)) {
            HtmlUtil htmlUtil = new HtmlUtil();
            htmlUtil.loadHtml(nViewDataBinding.contentView, html);
        }
    }
}
