/*
 * Adapts a Kotlin lambda to a View click listener that ignores the clicked view.
 */
package com.tortefen.android.feature.shoppablelive

import android.view.View

internal class ActionClickListener(val action: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View) {
        action.invoke()
    }
}
