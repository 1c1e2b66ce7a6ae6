/*
 * Loads the coupon page in a web view, building its address from the configured web base. Each
 * time the page becomes visible, it posts a coupon page event through the event bus.
 */
package com.tortefen.android.feature.shop

import android.webkit.WebView
import android.widget.ProgressBar
import app.event.bus.EventBus
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.shared.webview.BaseWebFragment
import com.tortefen.android.feature.shared.webview.NestedWebView
import com.tortefen.android.logging.CouponPageEvent

class CouponFragment : BaseWebFragment() {

  override fun onPrepare() {
  }

  override val layoutResId: Int
    get() = R.layout.fragment_webview

  override val url: String
    get() = (TorteFenApp.get().serverConfig?.webUrl ?: "https://www.shop.example/") + "coupons"

  override fun onResume() {
    super.onResume()

    // A resume while the menu is hidden sends no coupon page event.
    if (isMenuVisible) {
      trackScreen()
    }
  }

  override fun setMenuVisibility(visible: Boolean) {
    super.setMenuVisibility(visible)

    // Before the view exists nothing is tracked here, and onResume tracks once the fragment
    // resumes visible.
    if (view != null && visible) {
      trackScreen()
    }
  }

  override fun getWebView(): WebView? {
    return view?.findViewById<NestedWebView>(ViewIds.webView)
  }

  override fun trackScreen() {
    super.trackScreen()
    EventBus.get().post(CouponPageEvent())
  }

  override val progressBar: ProgressBar?
    get() = view?.findViewById(ViewIds.progressBar)

  companion object {

    fun newInstance(): CouponFragment {
      return CouponFragment()
    }
  }
}
