/*
 * Toggles the like on a style using the copy of that style found, by id, in the view model's
 * current style list.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

class StyleLikeClickListener(
    private val style: BaseStyle,
    private val position: Int,
    private val builder: ModelBuilder,
    private val modelGroup: EpoxyController,
    private val userState: UserState,
    private val state: BrandDetailState,
) : View.OnClickListener {
    override fun onClick(view: View) {
        withState(builder.fragment.viewModel) { s ->
            val relatedStyle = s.styleList?.data?.find { it.id == style.id }

            relatedStyle?.let {
                if (it.isLiked) {
                    builder.fragment.viewModel.unlikeStyle(it)
                } else if (!it.isLiked) {
                    builder.fragment.viewModel.likeStyle(it)
                }
            }
        }
    }
}
