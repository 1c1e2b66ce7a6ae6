/*
 * Accepts any Epoxy model and returns null; invoke forwards to ignoreModel, which does nothing
 * else.
 */
package com.tortefen.android.feature.profile

import com.airbnb.epoxy.EpoxyModel

object NullEpoxyModelCallback : Function1<EpoxyModel<*>, Void?> {
	override fun invoke(
			model: EpoxyModel<*>
	): Void? {
		return ignoreModel(model)
	}

	fun ignoreModel(model: EpoxyModel<*>): Void? {
		return null
	}
}
