package com.tortefen.android.feature.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tortefen.android.binding.FragmentProfileBinding

/**
 * Function form of FragmentProfileBinding.inflate, usable wherever a three-argument inflater is
 * expected.
 */
internal object ProfileBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentProfileBinding> {
	override fun invoke(
			p1: LayoutInflater,
			p2: ViewGroup?,
			p3: Boolean
	): FragmentProfileBinding {
		return inflate(p1, p2, p3)
	}

	fun inflate(
			layoutInflater: LayoutInflater,
			viewGroup: ViewGroup?,
			attachToParent: Boolean
	): FragmentProfileBinding {
		// With attachToParent true, the inflated root is added to viewGroup at once.
		return FragmentProfileBinding.inflate(layoutInflater, viewGroup, attachToParent)
	}
}
