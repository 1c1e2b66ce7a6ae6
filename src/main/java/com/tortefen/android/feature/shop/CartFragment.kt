/*
 * Shows the shopping cart in a web view, adding a live broadcast's id and replay flag to the cart
 * address when the screen was opened from a broadcast. newInstance stores the id and flag in the
 * arguments bundle, and onCreate copies them into fields. The url getter reads those fields, so
 * onCreate must run before the address is built. Link checks go to the replaceable urlFilter, and
 * each view creation sends a cart screen event.
 */
package com.tortefen.android.feature.shop

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.event.analytics.tracking.screen.AnalyticsEvent2
import com.tortefen.android.event.analytics.tracking.screen.AnalyticsTracker
import com.tortefen.android.feature.shared.webview.BaseWebFragment
import com.tortefen.android.feature.shared.webview.NestedWebView
import com.tortefen.android.metrics.event.LiveTvTracker

class CartFragment : BaseWebFragment() {

  private var liveId: String? = null

  private var isReplay = false

  override val url: String
    get() {

      // Falls back to the fixed address when there is no server configuration or it has no web
      // address.
      val baseUrl = TorteFenApp.get().serverConfig?.webUrl ?: "https://www.shop.example/"

      val uriBuilder = Uri.parse(baseUrl).buildUpon()
        .appendPath("me")
        .appendPath("cart")

      // Live parameters are added only for a non-blank id. For example, id 42 with isReplay true
      // gives me/cart?livetv_id=42&is_livetv_replay=1.
      if (!liveId.isNullOrBlank()) {
        uriBuilder.appendQueryParameter("livetv_id", liveId)
        val replay = if (isReplay) 1 else 0

        // This runs on every read of url that carries an id, not just once per fragment.
        LiveTvTracker.track(isReplay)
        uriBuilder.appendQueryParameter("is_livetv_replay", replay.toString())
      }

      return uriBuilder.build().toString()
    }

  override val progressBar: ProgressBar?
    get() = view?.findViewById(ViewIds.progressBar)

  override val layoutResId: Int
    get() = R.layout.fragment_webview

  override fun getWebView(): WebView? {
    return view?.findViewById<NestedWebView>(ViewIds.webView)
  }

  /**
   * The default returns false for every address, so shouldOverrideUrl reports false until a caller
   * assigns a filter.
   */
  var urlFilter: (String) -> Boolean = { false }

  override fun shouldOverrideUrl(url: String): Boolean {
    return urlFilter(url)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.liveId = arguments?.getString("EXTRA_STRING_LIVE_ID")
    // A missing arguments bundle leaves isReplay false.
    this.isReplay = arguments?.getBoolean("EXTRA_BOOLEAN_IS_REPLAY") ?: false
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    trackScreen()
  }

  override fun trackScreen() {
    super.trackScreen()

    AnalyticsTracker.Analytics.send(
      AnalyticsEvent2(AnalyticsEvent2.EventType.Cart)
    )
  }

  companion object {

    fun newInstance(liveId: String?, isReplay: Boolean): CartFragment {
      val args = Bundle().apply {
        putString("EXTRA_STRING_LIVE_ID", liveId)
        putBoolean("EXTRA_BOOLEAN_IS_REPLAY", isReplay)
      }

      return CartFragment().apply {
        arguments = args
      }
    }
  }
}
