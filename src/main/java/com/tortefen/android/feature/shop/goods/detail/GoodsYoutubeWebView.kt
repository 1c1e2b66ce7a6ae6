/*
 * Web view that plays a video page from a URL, with JavaScript enabled and a black background
 * behind the page.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.tortefen.android.R

class GoodsYoutubeWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(context, attrs, defStyleAttr) {

    private var currentUrl: String? = null

    init {
        setBackgroundResource(R.color.black)

        setLayerType(LAYER_TYPE_HARDWARE, null)
        // Setting a WebViewClient keeps navigation inside this view instead of handing links to
        // another app.
        webViewClient = WebViewClient()
        webChromeClient = WebChromeClient()
        settings.javaScriptEnabled = true
    }

    fun loadVideo (url: String) {
        currentUrl = url

        loadUrl(url)
    }
}
