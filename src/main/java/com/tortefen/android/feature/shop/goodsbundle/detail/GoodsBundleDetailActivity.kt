/*
 * Opens the goods bundle detail screen as a single-fragment activity hosting
 * GoodsBundleDetailFragment with GoodsBundleDetailArgs. The screen is reached from code by
 * category, or from deep links by category or by theme. Each entry point defaults the sort to
 * HOTTEST and passes an optional previous screen name through. Deep links with an id that is
 * missing or not a number open the store category intent instead.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.base.SingleFragmentActivity
import com.tortefen.android.feature.main.MainDeepLinkDispatcher
import com.tortefen.network.model.shop.ProductSortType
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleType

class GoodsBundleDetailActivity : SingleFragmentActivity() {

    companion object {
        /**
         * Starts the screen directly for a category, sorted by HOTTEST unless the caller passes
         * another sort type.
         */
        fun startForCategory(
            context: Context,
            categoryId: Int,
            sortType: ProductSortType = ProductSortType.HOTTEST,
            previousScreen: String? = null
        ) {
            context.startActivity(
                Intent(context, GoodsBundleDetailActivity::class.java).apply {
                    putSingleFragmentArgs(
                        GoodsBundleDetailFragment::class.java,
                        GoodsBundleDetailArgs(GoodsBundleType.Category(categoryId), sortType, previousScreen)
                    )
                }
            )
        }
    }

    object DeepLinkDispatcher {
        @JvmStatic
        @DeepLink(Deeplink.Shop.Category.Pattern)
        fun buildIntentByCategory(context: Context, extras: Bundle): Intent {
            // A categoryId that is absent or not a whole number, for example "12a", becomes null
            // and returns the fallback intent.
            val categoryId = extras.getString("categoryId")
                ?.toIntOrNull()
                ?: return MainDeepLinkDispatcher.storeCategoryIntent(context)
            // Without a sort extra, the sort falls back to HOTTEST.
            val sortType =
                extras.getString("sort")?.let { ProductSortType.typeByRawValue(it) } ?: ProductSortType.HOTTEST
            val previousScreen = extras.getString("previous_screen")
            return Intent(context, GoodsBundleDetailActivity::class.java).apply {
                putSingleFragmentArgs(
                    GoodsBundleDetailFragment::class.java,
                    GoodsBundleDetailArgs(GoodsBundleType.Category(categoryId), sortType, previousScreen)
                )
            }
        }

        @JvmStatic
        @DeepLink(Deeplink.Shop.Theme.Pattern)
        fun buildIntentByTheme(context: Context, extras: Bundle): Intent {
            // Like the category link, a themeId that is missing or not numeric ends in the store
            // category intent.
            val themeId = extras.getString("themeId")
                ?.toIntOrNull()
                ?: return MainDeepLinkDispatcher.storeCategoryIntent(context)
            // The optional category is read from "category_id" and stays null if it is absent or
            // not numeric; it never triggers the fallback.
            val categoryId = extras.getString("category_id")?.toIntOrNull()
            val sortType =
                extras.getString("sort")?.let { ProductSortType.typeByRawValue(it) } ?: ProductSortType.HOTTEST
            val previousScreen = extras.getString("previous_screen")
            return Intent(context, GoodsBundleDetailActivity::class.java).apply {
                putSingleFragmentArgs(
                    GoodsBundleDetailFragment::class.java,
                    GoodsBundleDetailArgs(GoodsBundleType.Theme(themeId, categoryId), sortType, previousScreen)
                )
            }
        }
    }
}
