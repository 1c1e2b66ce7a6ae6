/*
 * Tracks whether a LinearLayoutManager list rests at its content edge, checked only when scrolling
 * stops. The edge is the first item for a reversed layout and the last item otherwise. Any drag
 * clears the flag, and the flag starts as true.
 */
package com.tortefen.android.feature.shared

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EdgeScrollListener : RecyclerView.OnScrollListener() {
  private var edgeCallback: ((Boolean) -> Unit)? = null

  var atEdge: Boolean = true
    /**
     * The callback fires only when the value actually changes, so repeated idle states at the same
     * edge do not notify twice.
     */
    private set(value) {
      if (field == value) {
        return
      }
      field = value
      edgeCallback?.invoke(value)
    }

  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    when (newState) {
      RecyclerView.SCROLL_STATE_IDLE -> {
        if (recyclerView.layoutManager is LinearLayoutManager) {
          // Example: with 10 items and the last visible position at 9, atEdge becomes true. With
          // an empty adapter, itemCount - 1 is -1, which equals RecyclerView.NO_POSITION, so an
          // empty list also counts as at the edge.
          val atEdge: Boolean = if ((recyclerView.layoutManager as? LinearLayoutManager)?.reverseLayout == true) {
            (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() == 0
          } else {
            (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ==
              (recyclerView.adapter?.itemCount ?: 0) - 1
          }
          this.atEdge = atEdge
        }
      }
      // SCROLL_STATE_SETTLING matches neither branch and leaves the flag unchanged until the next
      // idle state.
      RecyclerView.SCROLL_STATE_DRAGGING -> {
        atEdge = false
      }
    }
  }
}
