/*
 * Fills the goods-bundle detail screen from a bundle path: it picks the toolbar title, decides
 * which path entries feed the second and third category tab rows, and shows, hides or pins those
 * rows inside the AppBarLayout. It keeps no state of its own, so every read and write goes through
 * the fragment's binding and helpers such as bindSecondCategoryTabs, bindThirdCategoryTabs and
 * categoryMenuPopup. Category paths start their tab levels at index 0, while Theme paths keep the
 * theme itself at index 0 and shift each level by one.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import android.view.View
import androidx.core.view.doOnPreDraw
import com.google.android.material.appbar.AppBarLayout
import com.tortefen.common.util.RecyclerViewUtils
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.network.model.shop.goodsbundle.Category
import com.tortefen.network.model.shop.goodsbundle.GoodsBundle
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleType

internal class BundleListRenderer(
    private val fragment: GoodsBundleDetailFragment
) {
    fun renderBundles(type: GoodsBundleType, paths: List<GoodsBundle>) {
        // render 되면 스크롤을 맨 처음으로 되돌린다
        val epoxyRecyclerView = fragment.binding.epoxyRecyclerView
        // doOnPreDraw runs the reset once, just before the next draw, so it happens after the
        // newly bound list has been laid out.
        epoxyRecyclerView.doOnPreDraw { RecyclerViewUtils.scrollToTop(fragment.binding.epoxyRecyclerView) }

        /* toolbar title */

        val displayTitle = when (type) {
            is GoodsBundleType.Category -> {
                paths.getOrNull(0)?.displayTitle
            }
            is GoodsBundleType.Theme -> {
                // Example: Theme path [T, A] shows T in themeTitle and A in the toolbar, while a
                // one-entry path [T] hides themeTitle and falls back to T's title.
                if (paths.size >= 2) {
                    fragment.binding.themeTitle.apply {
                        text = paths.getOrNull(0)?.displayTitle
                        setVisible()
                    }
                } else {
                    fragment.binding.themeTitle.apply {
                        setGone()
                    }
                }
                paths.getOrNull(1)?.displayTitle ?: paths.getOrNull(0)?.displayTitle
            }
        }

        /* title */

        if (displayTitle != null) {
            fragment.binding.toolbarTitle.text = displayTitle
            fragment.binding.titleIcon.setVisible()
        }

        /* get bundles */

        val bundle: GoodsBundle?
        val nextBundle: GoodsBundle?
        val thirdBundle: GoodsBundle?

        when (type) {
            is GoodsBundleType.Category -> {
                bundle = paths.getOrNull(0)
                nextBundle = paths.getOrNull(1)
                thirdBundle = paths.getOrNull(2)
            }
            is GoodsBundleType.Theme -> {
                bundle = paths.getOrNull(1)
                nextBundle = paths.getOrNull(2)
                thirdBundle = paths.getOrNull(3)
            }
        }

        /* second category tab */

        fragment.binding.secondCategoryFilterContainer.visibility = when (bundle?.categoryMaps.isNullOrEmpty()) {
            true -> View.GONE
            else -> View.VISIBLE
        }
        // With no bundle, the second row has just been hidden, and the third row and popup keep
        // their earlier state.
        if (bundle == null) return

        fragment.bindSecondCategoryTabs(bundle, nextBundle)

        /* third category tab */

        if (nextBundle?.categoryMaps.isNullOrEmpty()) {
            fragment.binding.thirdCategoryFilter.tag = null
            fragment.binding.thirdCategoryFilterContainer.setGone()
            // Scroll flags of 0 pin the second row, and assigning layoutParams back applies the
            // changed flags.
            val params = fragment.binding.secondCategoryFilterContainer.layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = 0
            fragment.binding.secondCategoryFilterContainer.layoutParams = params
            fragment.categoryMenuPopup.dismiss()
        } else {
            fragment.binding.thirdCategoryFilterContainer.setVisible()
            val params = fragment.binding.secondCategoryFilterContainer.layoutParams as AppBarLayout.LayoutParams
            // When a third row is shown, the second row scrolls away with the content, comes back
            // on any reverse scroll, and snaps fully in or out.
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            fragment.binding.secondCategoryFilterContainer.layoutParams = params
            // This only narrows the type, because reaching this branch means
            // nextBundle.categoryMaps is non-empty and so nextBundle is not null.
            nextBundle ?: return

            fragment.bindThirdCategoryTabs(nextBundle, thirdBundle)
            // The popup position is used directly as a tab index, so the popup's list order must
            // match the order of the tabs bound above.
            fragment.categoryMenuPopup.onSelected = { position, _ ->
                fragment.binding.thirdCategoryFilter.selectTab(fragment.binding.thirdCategoryFilter.getTabAt(position))
                fragment.categoryMenuPopup.dismiss()
                fragment.rotateIconToZero(fragment.binding.thirdCategoryExpandIcon)
            }
            // The popup list is rebuilt only while titleIcon has zero rotation. Its first entry
            // carries nextBundle's own id and is followed by one entry per category map.
            if (fragment.binding.titleIcon.rotation == 0f) {
                fragment.categoryMenuPopup.setCategories(
                    listOf(
                        Category(nextBundle.id, "전체")
                    ) +
                        (
                            nextBundle.categoryMaps?.map { element -> Category(element.id, element.title) }
                                ?.toList()
                                ?: emptyList()
                            )
                )
            }
        }
    }
}
