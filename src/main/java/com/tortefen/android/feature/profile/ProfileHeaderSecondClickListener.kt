/*
 * Following-count click on the header: opens the following screen for the snapshot's user, and
 * does nothing if that user is null.
 */
package com.tortefen.android.feature.profile

import android.view.View

class ProfileHeaderSecondClickListener(
    private val builder: ProfileEpoxyBuilder,
    private val state: ProfileState
) : View.OnClickListener {
    override fun onClick(view: View) {
        state.user?.let(builder.fragment::openFollowing)
    }
}
