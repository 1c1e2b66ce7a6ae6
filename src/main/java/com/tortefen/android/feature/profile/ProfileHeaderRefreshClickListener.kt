package com.tortefen.android.feature.profile

import android.view.View

internal class ProfileHeaderRefreshClickListener(
    private val builder: ProfileEpoxyBuilder,
    private val state: ProfileState
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The follow is tracked before the request, as the toolbar's follow button does.
        ProfileFragment.prepareRefresh(builder.fragment)
        builder.fragment.viewModel.toggleFollow()
    }
}
