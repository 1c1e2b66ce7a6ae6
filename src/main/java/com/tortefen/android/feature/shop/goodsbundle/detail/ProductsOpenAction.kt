/*
 * Opens the full featured-goods list for the current category or theme bundle, then tracks the
 * click. It is built by FeaturedGoodsClickListener with the clicked view. The bundle type in the
 * state picks the endpoint path and the analytics event.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import android.view.View
import com.tortefen.android.analytics2.ClickCategoryMdRecommendAll
import com.tortefen.android.analytics2.ClickThemeMdRecommendAll
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.shop.shared.ProductsActivity
import com.tortefen.common.IdUtils
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleType

internal class ProductsOpenAction constructor(private val listener: FeaturedGoodsClickListener, private val view: View) :
    (GoodsBundleDetailState) -> Unit {
    private fun openProductsList(state: GoodsBundleDetailState) {
        val screenName = GoodsBundleDetailFragment.Companion.screenNameOf(listener.modelBuilder.fragment, state.type)
        val context = view.context
        // When the state has no bundle, the title falls back to IdUtils.defaultString().
        val title = state.bundle?.displayTitle ?: IdUtils.defaultString()
        // Featured goods endpoint of the category or theme
        val productUri = when (val type = state.type) {
            is GoodsBundleType.Category -> "display/api/v1/categories/{categoryId}/featured-goods".replace("{categoryId}", type.categoryId.toString())
            is GoodsBundleType.Theme -> "display/api/v1/themes/{themeId}/featured-goods".replace("{themeId}", type.themeId.toString())
        }
        // For a Category with categoryId 42, the path passed here is
        // display/api/v1/categories/42/featured-goods. The list opens before the event below is
        // tracked.
        ProductsActivity.Companion.start(context, title, productUri, screenName, true)

        // The event's screen name is the fixed ScreenType name for the bundle type, not the
        // screenNameOf value used to open the list.
        val evt = when (val type = state.type) {
            is GoodsBundleType.Category -> {
                // Sends the category id as a string plus the bundle title, which may be null.
                ClickCategoryMdRecommendAll(type.categoryId.toString(), state.bundle?.title, ScreenType.GOODS_BUNDLE_CATEGORY.screenName)
            }
            is GoodsBundleType.Theme -> {
                // Theme events carry the theme id and also the theme's category id.
                ClickThemeMdRecommendAll(type.themeId.toString(), state.bundle?.title, type.categoryId.toString(), ScreenType.GOODS_BUNDLE_THEME.screenName)
            }
        }
        listener.modelBuilder.fragment.eventTracker.track(evt)
    }

    /* public */ override fun invoke(state: GoodsBundleDetailState): Unit = openProductsList(state)
}
