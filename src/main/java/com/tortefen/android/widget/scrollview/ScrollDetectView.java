/*
 * A ScrollView that reports each change of its scroll offsets to one optional listener.
 */
package com.tortefen.android.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollDetectView extends ScrollView {

  public interface OnScrollViewListener {
    void onScrollChanged(ScrollDetectView view, int x, int y, int oldX, int oldY);
  }

  private OnScrollViewListener scrollListener;

  public ScrollDetectView(Context context) {
    super(context);
  }

  public ScrollDetectView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ScrollDetectView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * The listener gets this view and the new and old offsets before the base class handles the
   * change, for programmatic scrolls as well as drags.
   */
  @Override
  protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    if (scrollListener != null) {
      scrollListener.onScrollChanged(this, scrollX, scrollY, oldScrollX, oldScrollY);
    }
    super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
  }

  /**
   * Holds one listener at a time: a new one replaces the old, and null stops the reporting.
   */
  public void setOnScrollViewListener(OnScrollViewListener listener) {
    this.scrollListener = listener;
  }

}
