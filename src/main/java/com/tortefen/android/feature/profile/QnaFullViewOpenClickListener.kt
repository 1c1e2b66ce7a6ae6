/*
 * Opens QnaFullViewActivity for the style bound at construction. It passes the style id and the
 * fragment's screen name as previousScreen.
 */
package com.tortefen.android.feature.profile

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.user.UserState
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.network.model.style.BaseStyle

internal class QnaFullViewOpenClickListener(
    private val style: BaseStyle,
    private val position: Int,
    private val builder: ProfileEpoxyBuilder,
    private val group: EpoxyController,
    private val userState: UserState
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The tapped view's context is used for the launch, so the listener keeps no context of
        // its own.
        val context = view.context
        QnaFullViewActivity.start(context, style.id, previousScreen = builder.fragment.screenName)
    }
}
