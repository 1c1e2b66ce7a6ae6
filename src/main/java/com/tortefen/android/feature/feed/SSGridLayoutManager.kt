/*
 * Extends GridLayoutManager so that an IndexOutOfBoundsException thrown while laying out children
 * is caught and its stack trace printed, and the layout pass is skipped instead of crashing.
 */
package com.tortefen.android.feature.feed

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

// IndexOutOfBoundsException 처리를 위해 추가.
class SSGridLayoutManager : GridLayoutManager {
  constructor(context: Context, spanCount: Int) : super(context, spanCount) {}

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs,
      defStyleAttr, defStyleRes) {
  }

  override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
    try {
      super.onLayoutChildren(recycler, state)
    } catch (e: IndexOutOfBoundsException) {
      e.printStackTrace()
    }
  }

  /**
   * Returning false turns off predictive item animations.
   */
  override fun supportsPredictiveItemAnimations(): Boolean {
    return false
  }
}
