/*
 * On click, asks the profile fragment held by the builder to show its style menu for the style
 * given at construction. The clicked view itself is not used.
 */
package com.tortefen.android.feature.profile

import android.view.View
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

internal class ProfileStyleActionClickListener(
	private val style: BaseStyle,
	private val index: Int,
	private val builder: ProfileEpoxyBuilder,
	private val group: com.airbnb.epoxy.EpoxyController,
	private val userState: UserState
) : View.OnClickListener {
	override fun onClick(
			v: View
	): Unit {
		builder.fragment.showStyleMenu(style)
		return Unit
	}
}
