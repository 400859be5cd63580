/*
 * Fetches the user agreement article and passes its content to the agreement screen as a message.
 * Nothing is sent when the response body is null.
 */
package com.torvavia.soundcollection.viewmodel;

import com.torvavia.soundcollection.model.bean.ArticleInfo;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;

public class UserAgreementViewModel extends BaseViewModel {

    public void getProtocol() {
        HttpServicesFactory.getHttpServiceApi()
                .getUserAgreement()
                .enqueue(new HttpRequestCallback<ArticleInfo>(false) {
                    @Override
                    public void onSuccess(ArticleInfo data) {
                        if (data != null) {
                            sendMessage("UserAgreementActivity&&setHtml", data.getArticleContent());
                        }
                    }
                });
    }

}
