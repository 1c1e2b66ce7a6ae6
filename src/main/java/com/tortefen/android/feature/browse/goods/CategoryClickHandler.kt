/*
 * Handles a tap on a category shortcut by opening its landingUrl as a deep link tagged with the
 * fragment's screen name, then tracking a ClickStoreHomeGoodsBundleShortcut with the title and
 * URL.
 */
package com.tortefen.android.feature.browse.goods

import android.content.Context
import com.airbnb.epoxy.ModelCollector
import com.tortefen.android.analytics2.ClickStoreHomeGoodsBundleShortcut
import com.tortefen.common.util.startDeepLinkActivity
import com.tortefen.network.model.browse.BrowseHomeShortcuts

internal class CategoryClickHandler(
  val position: Int,
  val items: List<*>,
  val controller: ModelCollector,
  val fragment: BrowseGoodsFragment,
  val shortcuts: List<*>,
  val context: Context
) : (BrowseHomeShortcuts.Category) -> Unit {
  fun onCategoryClick(category: BrowseHomeShortcuts.Category) {
    startDeepLinkActivity(context, category.landingUrl, fragment.screen.screenName)
    fragment.eventTracker.track(
      ClickStoreHomeGoodsBundleShortcut(title = category.title, landingUrl = category.landingUrl)
    )
  }

  /**
   * Lets the handler be passed wherever a (Category) -> Unit callback is expected; it only calls
   * onCategoryClick.
   */
  override fun invoke(category: BrowseHomeShortcuts.Category) {
    onCategoryClick(category)
  }
}
