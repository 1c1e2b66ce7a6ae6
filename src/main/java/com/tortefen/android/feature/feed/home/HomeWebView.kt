/*
 * A web view that cannot take focus, reports each vertical scroll offset through onScrolled, and
 * can claim touch gestures from its children via onInterceptTouch.
 */
package com.tortefen.android.feature.feed.home

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.lifecycle.LifecycleOwner
import com.tortefen.android.feature.webview.StateDeliverWebView

class HomeWebView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
  StateDeliverWebView(context, attrs, defStyleAttr) {

  var homeUrl: String? = null

  var homeLifecycleOwner: LifecycleOwner? = null

  var updateAt: Long = 0

  var onError: ((errorCode: Int, description: String, failingUrl: String) -> Unit)? = null
  var onCollectionClick: ((collectionId: String) -> Unit)? = null
  var onInterceptTouch: ((Unit) -> Boolean)? = null
  var onScrolled: ((scrollY: Int) -> Unit)? = null

  init {
    // Both flags are cleared so the view takes focus neither by key navigation nor by touch.
    isFocusable = false
    isFocusableInTouchMode = false
  }

  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    return when {
      // A true here makes this view claim the gesture, the opposite of HomeEpoxyRecyclerView.
      onInterceptTouch?.invoke(Unit) == true -> true
      else -> super.onInterceptTouchEvent(event)
    }
  }

  override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    super.onScrollChanged(l, t, oldl, oldt)
    // Only the new top offset t is passed on, after super has run.
    onScrolled?.invoke(t)
  }
}
