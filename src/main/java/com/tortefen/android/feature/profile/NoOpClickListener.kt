package com.tortefen.android.feature.profile

import android.view.View

/**
 * The follow button uses this while initialRequest is i_2, so taps do nothing.
 */
object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) = Unit
}
