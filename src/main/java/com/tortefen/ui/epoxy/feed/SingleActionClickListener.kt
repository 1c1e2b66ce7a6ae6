/*
 * Wraps a no-argument lambda as a click listener that ignores the view.
 */
package com.tortefen.ui.epoxy.feed

import android.view.View

private class SingleActionClickListener(
    private val onSingleAction: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onSingleAction()
    }
}
