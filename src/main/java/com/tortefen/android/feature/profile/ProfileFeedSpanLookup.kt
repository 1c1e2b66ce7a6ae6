/*
 * Gives every profile feed item a span size of one, whatever the total span count, position or
 * item count.
 */
package com.tortefen.android.feature.profile

import com.airbnb.epoxy.EpoxyModel

internal object ProfileFeedSpanLookup : EpoxyModel.SpanSizeOverrideCallback {
	override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
		return 1
	}
}
