/*
 * Handles a tap on a brand tag chip. It opens that brand's detail screen with the drawer's current
 * screen, then logs the click with the brand id and the lowercased name.
 */
package com.tortefen.android.feature.style

import app.tracking.TrackerHolder
import android.view.View
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity
import com.tortefen.android.analytics2.ClickDetailStyleItemTag
import java.util.Locale

class BrandTagClickListener
(private val brandId: String?, private val name: String?, private val drawer: ItemTagDrawer)
    : (View) -> Unit {
    override fun invoke(it: View) {
        // A null brand id skips both the navigation and the tracking.
        brandId?.let {
            BrandDetailActivity
                    .start(drawer.requireContext(), it, drawer.currentScreen)

            TrackerHolder.getEventTracker().track(
                    ClickDetailStyleItemTag(
                            brandId = it,
                            keyword = name?.lowercase(Locale.getDefault())
                    )
            )
        }
    }
}
