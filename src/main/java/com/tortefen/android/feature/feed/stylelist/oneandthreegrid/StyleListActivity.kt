/*
 * Opens the style list screen from two entry points, a deep link and a direct call. Both build the
 * same StyleListArgs and attach them for StyleListFragment through putSingleFragmentArgs on an
 * intent to StyleListActivity. The deep link path reads its values from the link's extras bundle.
 * The start method takes them as typed parameters and launches the activity itself.
 */
package com.tortefen.android.feature.feed.stylelist.oneandthreegrid

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.base.SingleFragmentActivity
import com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListArgs.StyleListType
import com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListArgs.StyleListType.Normal
import com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListArgs.StyleListType.Review
import com.tortefen.android.feature.main.MainActivity

class StyleListActivity : SingleFragmentActivity() {
  object DeepLinkDispatcher {
    @DeepLink("exampleapp://styles")
    @JvmStatic
    fun buildIntent(context: Context, extras: Bundle): Intent {
      // A link without api_url cannot build args, so it returns the MainActivity.LAUNCHER intent
      // instead of opening this screen.
      val apiUrl = extras.getString("api_url") ?: return MainActivity.LAUNCHER.createIntent(context)
      val title = extras.getString("title")
      // Type "review" becomes Review only when goods_id is also present. A "review" without
      // goods_id, any other value, or a missing type all give Normal().
      val type =
        when (extras.getString("type")) {
          "review" -> {
            val goodsId = extras.getString("goods_id")
            if (goodsId != null) Review(goodsId = goodsId) else Normal()
          }

          else -> Normal()
        }
      // previousScreen comes from the "previous_screen" extra, or from the misspelled
      // "precious_screen" that older links carry.
      val previousScreen = extras.getString("previous_screen") ?: extras.getString("precious_screen")

      return Intent(context, StyleListActivity::class.java).apply {
        putSingleFragmentArgs(StyleListFragment::class.java, StyleListArgs(apiUrl, title, type, previousScreen))
      }
    }
  }

  companion object {
    /**
     * Unlike the deep link, previousScreen has no default, so every caller must pass it, even if
     * only as null.
     */
    fun start(
      context: Context,
      apiUrl: String,
      title: String? = null,
      type: StyleListType = Normal(),
      previousScreen: String?,
    ) {
      context.startActivity(Intent(context, StyleListActivity::class.java).apply {
        putSingleFragmentArgs(
          StyleListFragment::class.java,
          StyleListArgs(
            apiUrl = apiUrl,
            title = title,
            type = type,
            previousScreen = previousScreen,
          ),
        )
      })
    }
  }
}
