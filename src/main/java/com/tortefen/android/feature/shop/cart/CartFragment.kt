/*
 * Shows the cart as a web page in a WebView, with a progress bar tied to page loading. The URL is
 * built once, when the view is created, from the API base URL plus the me/cart path. Live TV query
 * parameters are added when a live ID was passed to newInstance. When the view is torn down, the
 * cart count is fetched again and the WebView is cleared and destroyed before the base class runs.
 */
package com.tortefen.android.feature.shop.cart

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.tortefen.android.cart.CartCountManager
import com.tortefen.android.binding.CartFragmentBinding as FragmentCartBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.common.util.toInt
import javax.inject.Inject

class CartFragment : BaseDi2Fragment<FragmentCartBinding>(FragmentCartBinding::inflate) {

    @Inject
    lateinit var cartCountManager: CartCountManager

    private val liveId: String? by lazy { arguments?.getString("EXTRA_STRING_LIVE_ID") }
    private val isReplay: Boolean by lazy { arguments?.getBoolean("EXTRA_BOOLEAN_IS_REPLAY") ?: false }
    /**
     * Read once in setupWebView, so setUrlFilter must be called before onViewCreated to take
     * effect. The default returns false for every URL.
     */
    private var urlFilter: (String) -> Boolean = DefaultUrlFilter

    fun setUrlFilter(urlFilter: (String) -> Boolean) {
        this.urlFilter = urlFilter
    }

    private object DefaultUrlFilter : (String) -> Boolean {
        override fun invoke(url: String): Boolean {
            return false
        }
    }

    companion object {
        fun newInstance(liveId: String?, isReplay: Boolean) = CartFragment().apply {
            arguments = Bundle().apply {
                putString("EXTRA_STRING_LIVE_ID", liveId)
                putBoolean("EXTRA_BOOLEAN_IS_REPLAY", isReplay)
            }
        }
    }

    override fun onDestroyView() {
        cartCountManager.fetchCartCount()
        binding.webView.run {
            clearHistory()
            clearCache(true)
            destroy()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
    }

    private fun setupWebView() {
        binding.webView.apply {
            setInterceptShouldOverrideUrl(filter = urlFilter)
            setOnPageStarted {
                // Each page callback checks the binding first, so it does nothing once the view
                // binding is gone.
                if (!hasBinding()) return@setOnPageStarted
                binding.pbLoadingIndicator.setVisible()
            }
            setOnPageFinished {
                if (!hasBinding()) return@setOnPageFinished
                binding.pbLoadingIndicator.setGone()
            }
            setOnProgressChanged {
                if (!hasBinding()) return@setOnProgressChanged
                binding.pbLoadingIndicator.progress = it
            }
            setLifecycleOwner(viewLifecycleOwner)
        }

        // Falls back to the fixed host when remote URLs or their base URL are null. For example,
        // with liveId "abc" the result is that host plus /me/cart?livetv_id=abc&is_livetv_replay=
        // followed by isReplay as converted by toInt.
        val baseUrl = application.remoteUrls?.apiBaseUrl
            ?: "https://www.webshop.example/"
        val url = Uri.parse(baseUrl).buildUpon().apply {
            appendPath("me")
            appendPath("cart")
            if (!liveId.isNullOrBlank()) {
                appendQueryParameter("livetv_id", liveId)
                appendQueryParameter("is_livetv_replay", isReplay.toInt().toString())
            }
        }
        binding.webView.loadUrl(url.build().toString())
    }
}
