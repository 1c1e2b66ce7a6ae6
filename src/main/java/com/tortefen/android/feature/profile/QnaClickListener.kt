/*
 * On click, opens the full Q&A screen for the constructed style. It passes the clicked view's
 * context, the style id and the profile fragment's screen name as the previous screen.
 */
package com.tortefen.android.feature.profile

import android.view.View
import com.tortefen.android.user.UserState
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.network.model.style.BaseStyle

internal class QnaClickListener(
	private val style: BaseStyle,
	private val index: Int,
	private val builder: ProfileEpoxyBuilder,
	private val group: com.airbnb.epoxy.EpoxyController,
	private val userState: UserState
) : View.OnClickListener {
	override fun onClick(
			v: View
	): Unit {
		QnaFullViewActivity.start(
				context = v.getContext(),
				styleId = style.id,
				previousScreen = builder.fragment.screenName
		)
		return Unit
	}
}
