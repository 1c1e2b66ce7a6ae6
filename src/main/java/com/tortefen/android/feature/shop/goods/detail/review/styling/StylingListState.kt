/*
 * Immutable Mavericks state for a goods item's styling list, holding request statuses, filter and
 * body-spec inputs, and the loaded styles with paging data.
 */
package com.tortefen.android.feature.shop.goods.detail.review.styling

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MavericksState
import com.tortefen.android.feature.shop.goods.detail.review.ReviewStylingListArgs
import com.tortefen.network.model.mypage.StyleContents
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.BodySpec

/**
 * All fields except goodsId have defaults, so a new state starts with every Async Uninitialized,
 * the filter off, and null styles, total and nextUrl.
 */
data class StylingListState(
    val goodsId: Int,
    val initializeAsync: Async<StyleContents> = Uninitialized,
    val loadMoreAsync: Async<Unit> = Uninitialized,
    val updateStylesAsync: Async<Unit> = Uninitialized,
    val isSimilarUserFilterEnabled: Boolean = false,
    val bodySpec: BodySpec? = null,
    val styles: List<BaseStyle>? = null,
    val styleTotal: Int? = null,
    val nextUrl: String? = null
) : MavericksState {

    /**
     * Mavericks can build the initial state from the screen arguments; only goodsId is copied from
     * them.
     */
    constructor(args: ReviewStylingListArgs) : this(
        goodsId = args.goodsId
    )
}
