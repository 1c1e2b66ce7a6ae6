/*
 * Span override that makes each model one grid column wide, whatever spanCount is.
 */
package com.tortefen.android.feature.profile

import com.airbnb.epoxy.EpoxyModel

object SingleSpanSizeLookup : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(position: Int, totalSpanSize: Int, spanCount: Int) = 1
}
