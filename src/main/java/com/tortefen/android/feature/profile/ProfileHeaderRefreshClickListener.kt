package com.tortefen.android.feature.profile

import android.view.View

internal class ProfileHeaderRefreshClickListener(
    private val builder: ProfileEpoxyBuilder,
    private val state: ProfileState
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Preparation runs before the refresh request, unlike the retry listener.
        ProfileFragment.prepareRefresh(builder.fragment)
        builder.fragment.viewModel.fetch()
    }
}
