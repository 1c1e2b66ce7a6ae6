/*
 * Exposes the generated FragmentProfileBinding.inflate as a three-argument function, so it can be
 * passed where a (LayoutInflater, ViewGroup?, Boolean) inflater lambda is expected. invoke and
 * inflate both return whatever the generated inflate returns.
 */
package com.tortefen.android.feature.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tortefen.android.binding.FragmentProfileBinding

internal object ProfileBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentProfileBinding> {
	override fun invoke(
			layoutInflater: LayoutInflater,
			viewGroup: ViewGroup?,
			attachToParent: Boolean
	): FragmentProfileBinding {
		return inflate(layoutInflater, viewGroup, attachToParent)
	}

	fun inflate(
			layoutInflater: LayoutInflater,
			viewGroup: ViewGroup?,
			attachToParent: Boolean
	): FragmentProfileBinding {
		return FragmentProfileBinding.inflate(layoutInflater, viewGroup, attachToParent)
	}
}
