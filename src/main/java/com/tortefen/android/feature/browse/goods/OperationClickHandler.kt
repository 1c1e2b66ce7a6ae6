/*
 * Handles a tap on an operation shortcut by opening its landingUrl as a deep link tagged with the
 * fragment's screen name; unlike CategoryClickHandler it tracks no event.
 */
package com.tortefen.android.feature.browse.goods

import android.content.Context
import com.airbnb.epoxy.ModelCollector
import com.tortefen.common.util.startDeepLinkActivity
import com.tortefen.network.model.browse.BrowseHomeShortcuts

internal class OperationClickHandler(
  val position: Int,
  val items: List<*>,
  val controller: ModelCollector,
  val fragment: BrowseGoodsFragment,
  val shortcuts: List<*>,
  val context: Context
) : (BrowseHomeShortcuts.Operation) -> Unit {
  fun onOperationClick(operation: BrowseHomeShortcuts.Operation) {
    startDeepLinkActivity(context, operation.landingUrl, fragment.screen.screenName)
  }

  /**
   * Only forwards to onOperationClick.
   */
  override fun invoke(operation: BrowseHomeShortcuts.Operation) {
    onOperationClick(operation)
  }
}
