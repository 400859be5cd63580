/*
 * Fetches the about-us article without showing the loading indicator and sends its content to the
 * about-us screen under the "AboutUsActivity&&setHtml" message key.
 */
package com.torvavia.soundcollection.viewmodel;

import com.torvavia.soundcollection.model.bean.ArticleInfo;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;

public class AboutUsViewModel extends BaseViewModel {

    public AboutUsViewModel() {
        super();
    }

    public void getContent() {
        HttpServicesFactory.getHttpServiceApi().getAboutUs().enqueue(new HttpRequestCallback<ArticleInfo>(false){
            @Override
            public void onSuccess(ArticleInfo data) {
                sendMessage("AboutUsActivity&&setHtml", data.getArticleContent());
            }
        });
    }

}
