/*
 * Toggles the like on a style, using the copy held in the view model's current state.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

internal class StyleLikeToggleAltListener(val baseStyle: BaseStyle, val index: Int, val modelBuilder: ModelBuilder, val group: EpoxyController, val userState: UserState, val brandDetailState: BrandDetailState) : View.OnClickListener {
    override fun onClick(v: View) {
        // The style is looked up by id in the current style list, so the liked flag comes from
        // state rather than from baseStyle. With no list or no matching id, the tap does nothing.
        withState(modelBuilder.fragment.viewModel) { state ->
            val style = state.styleList?.data?.find { it.id == baseStyle.id } ?: return@withState
            if (style.isLiked) {
                modelBuilder.fragment.viewModel.unlikeStyle(style)
            } else if (!style.isLiked) {
                modelBuilder.fragment.viewModel.likeStyle(style)
            }
        }
    }
}
