/*
 * Hosts the coupon web page under a toolbar. It looks up its fragment by tag from the layout, sets
 * the toolbar as the action bar with an up arrow and the coupon title, and tracks the screen once
 * on creation. On destroy it detaches the fragment's web view from its parent, clears it and
 * destroys it before the activity's own teardown.
 */
package com.tortefen.android.feature.shop

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.uicommon.BaseActivity
import com.tortefen.android.widget.SSToolbar

class CouponDetailActivity : BaseActivity() {
  private val fragmentTag = "coupon_detail_fragment"

  val couponFragment: CouponFragment
    get() = supportFragmentManager.findFragmentByTag(fragmentTag) as CouponFragment

  fun setupToolbar() {
    setSupportActionBar(findViewById<SSToolbar>(ViewIds.couponToolbar))

    supportActionBar?.run {
      setDisplayHomeAsUpEnabled(true)
      setHomeButtonEnabled(true)
      setDisplayShowTitleEnabled(true)
      setTitle(getString(R.string.coupon_box))
      setHomeAsUpIndicator(R.drawable.ic_arrow_left_black)
    }

    setToolbar(findViewById<SSToolbar>(ViewIds.couponToolbar))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.coupon_activity)

    setupToolbar()
    couponFragment.trackScreen()
  }

  override fun onDestroy() {
    couponFragment.view?.findViewById<WebView>(R.id.webView)?.run {
      (parent as ViewGroup).removeAllViews()
      clearHistory()
      clearCache(true)
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
        freeMemory()
      }

      destroy()
    }

    super.onDestroy()
  }
}
