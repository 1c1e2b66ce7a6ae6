package com.tortefen.android.feature.profile

import android.view.View

/**
 * The follow button uses this while initialRequest is Loading, so taps do nothing.
 */
object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) = Unit
}
