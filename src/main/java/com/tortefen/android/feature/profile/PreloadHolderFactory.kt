package com.tortefen.android.feature.profile

import android.view.View
import com.airbnb.epoxy.preload.ViewMetadata

/**
 * Gives each view Epoxy's default preload metadata, taken from the view.
 */
object PreloadHolderFactory : Function1<View, ViewMetadata?> {
	override fun invoke(
			p1: View
	): ViewMetadata? {
		return ViewMetadata.getDefault(p1)
	}
}
