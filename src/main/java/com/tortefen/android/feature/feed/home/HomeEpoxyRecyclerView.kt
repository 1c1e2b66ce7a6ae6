/*
 * An EpoxyRecyclerView whose own touch handling callers can turn off through two callbacks,
 * checked on every event.
 */
package com.tortefen.android.feature.feed.home

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.airbnb.epoxy.EpoxyRecyclerView

class HomeEpoxyRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  EpoxyRecyclerView(context, attrs, defStyleAttr) {

  var onInterceptTouch: ((Unit) -> Boolean)? = null
  var onTouch: ((Unit) -> Boolean)? = null

  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    // A true from onInterceptTouch makes the list decline interception, so children keep the
    // gesture.
    return if (onInterceptTouch?.invoke(Unit) == true) false else super.onInterceptTouchEvent(event)
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    // A true from onTouch short-circuits, skipping super, so the list neither scrolls nor consumes
    // the event.
    return !(onTouch?.invoke(Unit) == true) && super.onTouchEvent(event)
  }
}
