/*
 * On tap, hands the card's style to the fragment's showStyleMenu. This listener does no tracking
 * and makes no view-model call.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

internal class StyleLikeAltClickListener(val baseStyle: BaseStyle, val index: Int, val modelBuilder: ModelBuilder, val group: EpoxyController, val userState: UserState, val brandDetailState: BrandDetailState) : View.OnClickListener {
    override fun onClick(v: View) {
        modelBuilder.fragment.showStyleMenu(baseStyle)
    }
}
