/*
 * Forwards any tap on the profile header to ProfileFragment.onHeaderClick, passing the fragment
 * held by the builder.
 */
package com.tortefen.android.feature.profile

import android.view.View

internal class ProfileHeaderClickListener(
    private val builder: ProfileEpoxyBuilder,
    private val state: ProfileState
) : View.OnClickListener {

    override fun onClick(view: View) {
        ProfileFragment.onHeaderClick(builder.fragment)
    }
}
