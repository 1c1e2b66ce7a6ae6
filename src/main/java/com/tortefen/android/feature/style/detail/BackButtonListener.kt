/*
 * Handles a click as a back press on the given activity, passing 0 for both transition animations
 * first.
 */
package com.tortefen.android.feature.style.detail

import android.view.View
import androidx.appcompat.app.AppCompatActivity

internal class BackButtonListener(
    private val activity: AppCompatActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.overridePendingTransition(0, 0)
        activity.onBackPressed()
    }
}
