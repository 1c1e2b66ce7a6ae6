/*
 * Opens the fragment's style menu for the style this listener was built with, so each card needs
 * its own listener instance; the tapped view itself is not consulted.
 */
package com.tortefen.android.feature.profile

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

internal class ProfileStyleMenuClickListener(
    private val style: BaseStyle,
    private val position: Int,
    private val builder: ProfileEpoxyBuilder,
    private val group: EpoxyController,
    private val userState: UserState
) : View.OnClickListener {

    override fun onClick(view: View) {
        builder.fragment.showStyleMenu(style)
    }
}
