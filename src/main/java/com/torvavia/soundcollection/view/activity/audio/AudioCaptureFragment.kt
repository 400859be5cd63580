/*
 * Shows one corpus item's HTML content in a WebView inside this fragment. newInstance stores a
 * CorpusBean in the arguments bundle, onViewCreated reads it back and passes its corpusContent to
 * setRichText, which configures the WebView and loads the markup directly as data. A fragment
 * created without newInstance has no such argument, so its WebView stays empty.
 */
package com.torvavia.soundcollection.view.activity.audio

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.databinding.FragmentAudioCaptureBinding
import com.torvavia.soundcollection.model.bean.CorpusBean
import com.torvavia.soundcollection.utils.ScreenUtil
import com.torvavia.soundcollection.view.fragment.BaseFragment
import com.torvavia.soundcollection.viewmodel.AudioCaptureVM

class AudioCaptureFragment : BaseFragment<FragmentAudioCaptureBinding, AudioCaptureVM>() {

    companion object {

        private const val KEY_CORPUS_BEAN = "key_corpus_bean"

        /**
         * Putting the bean in arguments rather than a field means the system can recreate the
         * fragment with the same data.
         */
        fun newInstance(data: CorpusBean): AudioCaptureFragment {
            val fragment = AudioCaptureFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_CORPUS_BEAN, data)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun getContentViewId() = R.layout.fragment_audio_capture

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key gives null here, and the ?. chain then skips loading entirely.
        val bean = arguments?.getParcelable<CorpusBean>(KEY_CORPUS_BEAN)
        bean?.apply {
            setRichText(corpusContent)
        }
    }

    /**
     * 设置富文本
     */
    private fun setRichText(content: String) {
        val webView = nViewDataBinding.webView
        webView.settings.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
            // The base font size is ScreenUtil.sp2px applied to 16f for the current context.
            defaultFontSize = ScreenUtil.sp2px(requireContext(), 16f)
        }
        // With a plain WebViewClient, links open inside this WebView instead of being handed to an
        // outside browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()
        // Color 0 is fully transparent, so whatever lies behind the WebView shows through.
        webView.setBackgroundColor(0)
        // The HTML is loaded with a null base URL and history URL, read as UTF-8.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
    }
}
