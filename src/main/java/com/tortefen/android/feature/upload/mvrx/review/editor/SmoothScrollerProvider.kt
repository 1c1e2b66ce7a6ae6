/*
 * Supplies a new LinearSmoothScroller on each call, with SNAP_TO_START as its vertical snap
 * preference, so a targeted item settles aligned with the list's top edge.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class SmoothScrollerProvider(private val fragment: ReviewEditorFragment) : () -> SmoothScrollerProvider.TopSnapScroller  {

    override fun invoke(): TopSnapScroller {
        return TopSnapScroller(fragment.context)
    }

    inner class TopSnapScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }
}
