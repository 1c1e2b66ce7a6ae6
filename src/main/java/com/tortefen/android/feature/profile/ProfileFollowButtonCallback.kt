/*
 * Ties the toolbar title and the view model's flag to whether the follow button is on screen.
 * Epoxy visibility state 0 sets the flag true and state 1 sets it false.
 */
package com.tortefen.android.feature.profile

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.tortefen.android.binding.FragmentProfileBinding
import com.tortefen.android.feature.profile.epoxy.ProfileFollowButton
import com.tortefen.android.feature.profile.epoxy.ProfileFollowButtonModel_

internal class ProfileFollowButtonCallback(
    private val builder: ProfileEpoxyBuilder,
    private val state: ProfileState
) : OnModelVisibilityStateChangedListener<ProfileFollowButtonModel_, ProfileFollowButton> {

    // While the follow button is shown the toolbar has no title; otherwise it shows the nickname.
    override fun onVisibilityStateChanged(profileFollowButtonModel_: ProfileFollowButtonModel_, profileFollowButton: ProfileFollowButton, i: Int) {
        if (i == 0) {
            // The cast throws ClassCastException if the fragment's binding is not a
            // FragmentProfileBinding.
            val toolbar = (builder.fragment.binding as FragmentProfileBinding).toolbar
            toolbar.setTitle(null)
            builder.fragment.viewModel.setFlag(true)
        } else if (i == 1) {
            val toolbar = (builder.fragment.binding as FragmentProfileBinding).toolbar
            // The nickname comes from the ProfileState given at construction and is not read again
            // from the view model; a null user sets a null title.
            val user = state.user
            toolbar.setTitle(user?.nickname)
            builder.fragment.viewModel.setFlag(false)
        }
    }
}
