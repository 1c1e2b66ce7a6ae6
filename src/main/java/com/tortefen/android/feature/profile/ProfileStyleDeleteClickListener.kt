/*
 * Handles a tap on a profile style card's control. It passes the style bound at construction to
 * the fragment's saveStyle, then records a ClickCollect analytics event carrying that style's id.
 */
package com.tortefen.android.feature.profile

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics2.ClickCollect
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

internal class ProfileStyleDeleteClickListener(
    private val style: BaseStyle,
    private val position: Int,
    private val builder: ProfileEpoxyBuilder,
    private val group: EpoxyController,
    private val userState: UserState
) : View.OnClickListener {

    override fun onClick(view: View) {
        // If saveStyle throws, the tracking call below is never reached.
        builder.fragment.saveStyle(style)
        // Tracked on every click, after saveStyle returns, with the fragment's screen name as
        // the referrer.
        builder.fragment.eventTracker.track(ClickCollect(style.id, currentScreen = builder.fragment.screenName))
    }
}
