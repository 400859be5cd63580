/*
 * Fetches the protocol article and sends its content under the setHtml message key through
 * sendMessage. A null article sends nothing.
 */
package com.torvavia.soundcollection.viewmodel;

import com.torvavia.soundcollection.model.bean.ArticleInfo;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;

public class PrivacyAgreementViewModel extends BaseViewModel {
    public void getProtocol() {
        HttpServicesFactory.getHttpServiceApi().getProtocol().enqueue(new HttpRequestCallback<ArticleInfo>(false) {
            @Override
            public void onSuccess(ArticleInfo articleInfo) {
                if (articleInfo != null) {
                    sendMessage("PrivacyAgreementActivity&&setHtml", articleInfo.getArticleContent());
                }
            }
        });
    }
}
