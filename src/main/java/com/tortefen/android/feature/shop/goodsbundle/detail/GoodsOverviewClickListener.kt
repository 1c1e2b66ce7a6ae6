/*
 * Opens the goods detail screen for a tapped goods overview item and tracks the tap. onClick first
 * checks the content id. It then reads the fragment's current state through withState and passes
 * it to a GoodsDetailNavigator bound to the clicked view and that id. The navigator launches the
 * detail activity and logs an analytics event that depends on the bundle type.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import android.view.View
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics2.ClickCategoryMdRecommendGoods
import com.tortefen.android.analytics2.ClickThemeMdRecommendGoods
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleType

internal class GoodsOverviewClickListener constructor(private val content: GoodsOverviewContent, private val modelBuilder: GoodsBundleDetailFragment.GoodsBundleModelBuilder, private val list: List<*>) :
    View.OnClickListener {
    /* public */ inner class GoodsDetailNavigator(private val view: View, private val id: String) : (GoodsBundleDetailState) -> Unit {
        private fun openGoodsDetail(state: GoodsBundleDetailState) {
            val context = view.context
            // The detail screen gets a screen name from screenNameOf. The analytics event below
            // instead uses the fixed ScreenType name for the bundle type.
            GoodsDetailActivity.Companion.launch(context, id, GoodsBundleDetailFragment.Companion.screenNameOf(modelBuilder.fragment, state.type))

            // Category bundles send the category id. Theme bundles send both the theme id and its
            // category id. For example, categoryId 12 becomes the string "12". The bundle title is
            // null when state.bundle is null.
            val evt = when (val type = state.type) {
                is GoodsBundleType.Category -> ClickCategoryMdRecommendGoods(id, type.categoryId.toString(), state.bundle?.title, ScreenType.GOODS_BUNDLE_CATEGORY.screenName)
                is GoodsBundleType.Theme -> ClickThemeMdRecommendGoods(id, type.themeId.toString(), state.bundle?.title, type.categoryId.toString(), ScreenType.GOODS_BUNDLE_THEME.screenName)
            }
            modelBuilder.fragment.eventTracker.track(evt)
        }

        /* public */ override fun invoke(state: GoodsBundleDetailState): Unit = openGoodsDetail(state)
    }

    /* public */ override fun onClick(view: View): Unit {
        val id = content.id
        // Blank or empty ids skip both the navigation and the tracking.
        if (id.isNotBlank()) {
            withState(GoodsBundleDetailFragment.Companion.viewModelOf(modelBuilder.fragment), GoodsDetailNavigator(view, id))
        }
    }
}
