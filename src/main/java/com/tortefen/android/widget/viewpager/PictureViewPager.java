/*
 * A ViewPager whose page swiping can be switched off through a lock flag set with setLocked, while
 * locked, both touch interception and touch handling report false so the parent never sees the
 * gestures.
 */
package com.tortefen.android.widget.viewpager;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PictureViewPager extends ViewPager {

  private boolean locked = false;

  public PictureViewPager(Context context) {
    super(context);
  }

  public PictureViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public boolean isLocked() {
    return locked;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // While locked, the pager neither intercepts nor handles touches, so swipes do not change
    // pages.
    if (!this.locked) {
      // An IllegalArgumentException from the parent's interception is printed and treated as not
      // intercepting.
      try {
        return super.onInterceptTouchEvent(event);
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Short-circuit evaluation means the parent's handler is never called while locked.
    return !this.locked && super.onTouchEvent(event);
  }

  public void setLocked(boolean locked) {
    this.locked = locked;
  }
}
