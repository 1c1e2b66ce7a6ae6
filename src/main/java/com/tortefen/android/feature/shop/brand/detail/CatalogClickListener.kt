/*
 * Handles a tap on a catalog entry by opening the catalog's landing URL, with the brand detail
 * screen as the source. It then tracks the click with the catalog id and the entry's position.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.view.View
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickBrandExhibitionComponentEvent
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.shop.content.Catalog

class CatalogClickListener(
    private val catalog: Catalog,
    private val position: Int,
    private val builder: ModelBuilder,
    private val response: PagingApiResponse<*>,
) : View.OnClickListener {

    override fun onClick(v: View) {
        IntentHelpers.openUrl(builder.fragment.requireContext(), catalog.landingUrl, sourceScreen = ScreenType.BRAND_DETAIL.screenName)

        // The position arrives zero-based and is reported one-based, so the first entry (0) is
        // sent as 1.
        builder.fragment.eventTracker.track(ClickBrandExhibitionComponentEvent(catalog.id, position + 1))
    }
}
