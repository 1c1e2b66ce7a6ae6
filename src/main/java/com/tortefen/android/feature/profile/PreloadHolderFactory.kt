/*
 * Supplies Epoxy preload metadata for a view by returning ViewMetadata.getDefault for it,
 * unchanged.
 */
package com.tortefen.android.feature.profile

import android.view.View
import com.airbnb.epoxy.preload.ViewMetadata

object PreloadHolderFactory : Function1<View, ViewMetadata?> {
	override fun invoke(
			view: View
	): ViewMetadata? {
		return ViewMetadata.getDefault(view)
	}
}
