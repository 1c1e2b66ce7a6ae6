package com.tortefen.android.feature.profile

import android.view.View

internal class ProfileRetryClickListener(
    private val builder: ProfileEpoxyBuilder,
    private val state: ProfileState
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Calls refresh directly, without prepareRefresh first.
        builder.fragment.viewModel.fetch()
    }
}
