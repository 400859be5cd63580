/*
 * Loads an HTML string into a WebView as text/html in UTF-8; a null or empty string leaves the
 * current page untouched.
 */
package com.dallalix.lego.mvvm.bindadapter;

import android.text.TextUtils;
import android.webkit.WebView;

@SuppressWarnings("unused")
public final class WebViewAdapter {

    public static void loadHtml(WebView webView, String html) {
        if (!TextUtils.isEmpty(html)) {
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

}
