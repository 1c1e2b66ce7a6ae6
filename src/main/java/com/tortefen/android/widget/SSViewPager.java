/*
 * A ViewPager that shows a StyleCard through a StyleCardAdapter, optionally starting at a given
 * page, and turns off taps app-wide whenever a drag passes through it. Its gesture detector
 * decides, once per gesture, whether the pager keeps the touch from its parent.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import com.tortefen.android.TorteFenApp;
import com.tortefen.android.feed.StyleCardAdapter;
import com.tortefen.android.rest.model.StyleCard;

public class SSViewPager extends ViewPager {

  private PagerAdapter adapter;
  private GestureDetector gestureDetector;
  private int startPosition = -1;
  private boolean consumingTouch = false;

  public SSViewPager(Context context) {
    super(context);
    initGestureDetector();
  }

  public SSViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    initGestureDetector();
  }

  private void initGestureDetector() {
    this.gestureDetector = new GestureDetector(getContext(), new PagerGestureListener(this));
  }

  /**
   * The pending startPosition goes to the new adapter and is then reset to -1, so a later call
   * without a position does not reuse it.
   */
  public void setStyleCard(StyleCard styleCard, String source) {
    this.adapter = new StyleCardAdapter(LayoutInflater.from(getContext()), styleCard, source, startPosition);
    this.startPosition = -1;
    setAdapter(adapter);
  }

  public void setStyleCard(StyleCard styleCard, String source, int startPosition) {
    this.startPosition = startPosition;
    setStyleCard(styleCard, source);
  }

  /**
   * Returns 0 before any adapter is set.
   */
  public int getItemCount() {
    return adapter != null ? adapter.getCount() : 0;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        break;
      case MotionEvent.ACTION_MOVE:
        // Any drag across the pager turns off taps app-wide through TorteFenApp. Nothing in this
        // class turns them back on.
        TorteFenApp.getInstance().setTapEnabled(false);
        break;
    }
    return super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent evt) {
    // Once the detector returns true, consumingTouch stays set until ACTION_UP, and during that
    // time the parent is asked not to intercept.
    if (!consumingTouch) this.consumingTouch = gestureDetector.onTouchEvent(evt);
    if (evt.getAction() == MotionEvent.ACTION_UP) this.consumingTouch = false;
    getParent().requestDisallowInterceptTouchEvent(consumingTouch);
    switch (evt.getAction()) {
      case MotionEvent.ACTION_DOWN:
        break;
      case MotionEvent.ACTION_MOVE:
        TorteFenApp.getInstance().setTapEnabled(false);
        break;
    }
    return super.onTouchEvent(evt);
  }

}
