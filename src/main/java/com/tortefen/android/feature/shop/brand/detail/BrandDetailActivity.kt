/*
 * Opens the brand detail screen from app code or from a deep link, always as BrandDetailFragment
 * hosted in a SingleFragmentActivity with BrandDetailArgs. The two entry points differ only in
 * where the arguments come from; only the deep link path fills in utmSource.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.base.SingleFragmentActivity
import com.tortefen.common.emptyString

class BrandDetailActivity : SingleFragmentActivity() {

  companion object {
    /**
     * utmSource keeps its default of null on this path.
     */
    fun start(context: Context, brandId: String, previousScreen: String?) {
      context.startActivity(Intent(context, BrandDetailActivity::class.java).apply {
        val args = BrandDetailArgs(brandId, previousScreen)
        putSingleFragmentArgs(BrandDetailFragment::class.java, args)
      })
    }
  }

  @Suppress("UNUSED")
  object DeepLinkDispatcher {
    @DeepLink
    @JvmStatic
    fun buildIntent(context: Context, extras: Bundle): Intent {
      // A missing brandId extra falls back to emptyString() instead of failing, so the fragment
      // must handle that value.
      val brandId = extras.getString("brandId") ?: emptyString()
      val previousScreen = extras.getString("previous_screen")
      val utmSource = extras.getString("utm_source")
      return Intent(context, BrandDetailActivity::class.java).apply {
        val args = BrandDetailArgs(brandId, previousScreen, utmSource)
        putSingleFragmentArgs(BrandDetailFragment::class.java, args)
      }
    }
  }
}
