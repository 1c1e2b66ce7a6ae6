/*
 * Adapts an optional lambda to a click listener for the follow button; a null action makes clicks
 * do nothing.
 */
package com.tortefen.android.feature.follows

import android.view.View

internal class FollowButtonClickListener(private val action: (() -> Unit)?) : View.OnClickListener {

    override fun onClick(v: View?) {
        action?.invoke()
    }

}
