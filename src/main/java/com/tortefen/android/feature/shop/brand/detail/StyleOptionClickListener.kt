/*
 * Handles a tap on a style's option control by asking the hosting fragment to show the collection
 * selection for that style.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

class StyleOptionClickListener(
    private val style: BaseStyle,
    private val position: Int,
    private val builder: ModelBuilder,
    private val modelGroup: EpoxyController,
    private val userState: UserState,
    private val state: BrandDetailState,
) : View.OnClickListener {
    override fun onClick(view: View) {
        builder.fragment.showCollectionSelect(style)
    }
}
