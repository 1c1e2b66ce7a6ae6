/*
 * FrameLayout that wraps a ViewPager as its first child. It turns off child clipping, and on
 * Honeycomb and newer uses a software layer, so pages can draw outside the pager's bounds. It
 * redraws itself while a scroll is in progress, forwards its own touches to the pager, and reports
 * each selected page with the previous one to an optional listener.
 */
package com.tortefen.android.uicommon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {
  private ViewPager viewPager;
  ScrollChangeListener scrollChangeListener;

  public interface ScrollChangeListener {
    void onPageChanged(int position, int previousPosition, ViewPager viewPager);
  }

  boolean scrolling = false;
  /**
   * Starts at -1, so the first onPageChanged call receives -1 as its previous position.
   */
  public int currentPage = -1;

  public PagerContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  /**
   * Set in onSizeChanged to half the size; for example, 720x400 gives (360, 200).
   */
  private Point center = new Point();
  private Point offset = new Point();


  @SuppressLint("NewApi")
  private void initView() {

    // Disable clipping of children
    setClipChildren(false);

    // Use a software layer on Honeycomb and newer
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
  }

  public ViewPager getViewPager() {
    return viewPager;
  }

  @Override
  protected void onFinishInflate() {
    try {
      // A missing first child (NullPointerException) or a non-ViewPager child (ClassCastException)
      // is rethrown as IllegalStateException.
      viewPager = (ViewPager) getChildAt(0);
      // setOnPageChangeListener holds a single listener, so this replaces any listener set earlier
      // on the pager.
      viewPager.setOnPageChangeListener(this);
    } catch (Exception e) {
      throw new IllegalStateException("The root child of PagerContainer must be a ViewPager");
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // True while the pager is being dragged or is settling.
    this.scrolling = (state != ViewPager.SCROLL_STATE_IDLE);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset,
                             int positionOffsetPixels) {
    if (this.scrolling) {
      // Redraws the container on each scroll callback during a scroll, so content the pager draws
      // outside its own bounds stays current.
      invalidate();
    }
  }

  @Override public void onPageSelected(int position) {
    if (scrollChangeListener != null) {
      // The listener runs before currentPage is updated, so a swipe from page 2 to page 3 reports
      // (3, 2).
      this.scrollChangeListener.onPageChanged(position, this.currentPage, this.viewPager);
    }
    this.currentPage = position;
  }


  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    center.x = w / 2;
    center.y = h / 2;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    event.getAction();

    // Touches on the container, including areas outside the pager, are passed to the pager so
    // swipes there also move it.
    return viewPager.dispatchTouchEvent(event);
  }

  public void setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
    this.scrollChangeListener = scrollChangeListener;
  }
}
