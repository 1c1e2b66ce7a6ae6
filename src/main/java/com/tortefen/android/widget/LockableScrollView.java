/*
 * A ScrollView whose scrolling can be switched off; it starts locked, because scrollable stays
 * false until setScrollable(true).
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {
  private boolean scrollable = false;

  public LockableScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LockableScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * While locked it never intercepts, so its children receive every touch.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return scrollable ? super.onInterceptTouchEvent(ev) : false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Returning false for ACTION_DOWN while locked means the rest of that gesture is not
        // delivered to this view.
        return scrollable ? super.onTouchEvent(ev) : scrollable;
      default:
    }
    return super.onTouchEvent(ev);
  }

  public void setScrollable(boolean scrollable) {
    this.scrollable = scrollable;
  }
}
