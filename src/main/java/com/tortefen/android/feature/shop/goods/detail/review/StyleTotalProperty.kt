/*
 * Operator get lets callers write StyleTotalProperty[state] to read the style total.
 */
package com.tortefen.android.feature.shop.goods.detail.review

import com.tortefen.android.feature.shop.goods.detail.review.styling.StylingListState

internal object StyleTotalProperty {
    operator fun get(state : StylingListState) = state.styleTotal
}
