package com.tortefen.android.feature.profile

import android.view.View

internal class ProfileRetryClickListener(
    private val builder: ProfileEpoxyBuilder,
    private val state: ProfileState
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Unfollows at once; only a follow is tracked first.
        builder.fragment.viewModel.toggleFollow()
    }
}
