/*
 * A SwipeRefreshLayout that lets a pull-to-refresh start only when its registered ListView,
 * RecyclerView or ScrollView is at the top, and that leaves mostly horizontal drags to its
 * children. canChildScrollUp checks the list first, then the recycler, then the scroll view, so
 * only one target counts. With no target registered it reports that the child can scroll up, so a
 * refresh never starts. Each setter also applies the same spinner colours.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.ScrollView;

import com.tortefen.android.R;

public class RefreshLayout extends SwipeRefreshLayout {

  private int touchSlop;
  private float lastX;

  public RefreshLayout(Context context) {
    super(context);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public RefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  /**
   * With a LinearLayoutManager the view is at the top only when item 0 is fully visible; with a
   * StaggeredGridLayoutManager it is at the top if any span shows item 0 fully. Any other layout
   * manager counts as scrollable.
   */
  private boolean canScrollRecyclerUp() {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager instanceof LinearLayoutManager) {
      LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
      return linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0;
    }
    if (layoutManager instanceof StaggeredGridLayoutManager) {
      StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
      int[] positions = staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(null);
      for (int i = 0; i < positions.length; i++) {
        if (positions[i] == 0) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * At the top means item 0 comes first and its top edge sits at 0; an empty list counts as
   * scrollable.
   */
  private boolean canScrollListUp() {
    boolean ret = true;
    if (listView == null || listView.getChildCount() == 0) {
      ret = true;
    } else {
      int firstVisiblePosition = listView.getFirstVisiblePosition();
      View firstVisibleView = listView.getChildAt(0);
      if (firstVisibleView.getTop() == 0 && firstVisiblePosition == 0) {
        ret = false;
      }
    }
    return ret;
  }

  private boolean canScrollViewUp() {
    boolean ret = true;
    if (scrollView != null && scrollView.getScrollY() == 0) ret = false;
    return ret;
  }

  @Override
  public boolean canChildScrollUp() {
    if (listView != null) {
      return canScrollListUp();
    } else if (recyclerView != null) {
      return canScrollRecyclerUp();
    } else {
      return canScrollViewUp();
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        MotionEvent activeMotion = MotionEvent.obtain(event);
        lastX = activeMotion.getX();
        activeMotion.recycle();
        break;
      // Horizontal travel since ACTION_DOWN beyond the touch slop stops interception: with a slop
      // of 16 px, a 20 px sideways move returns false here and leaves the gesture to the child.
      case MotionEvent.ACTION_MOVE:
        float movementX = event.getX() - lastX;
        if (Math.abs(movementX) > touchSlop) {
          return false;
        }
        return super.onInterceptTouchEvent(event);
    }
    return super.onInterceptTouchEvent(event);
  }

  ListView listView;
  ScrollView scrollView;
  RecyclerView recyclerView;

  public void setListView(ListView listView) {
    this.listView = listView;
    setColorSchemeResources(R.color.gnb_bg, R.color.gnb_bg, R.color.body_bg, R.color.body_bg);
  }

  public void setRecyclerView(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    setColorSchemeResources(R.color.gnb_bg, R.color.gnb_bg, R.color.body_bg, R.color.body_bg);
  }

  public void setScrollView(ScrollView scrollView) {
    this.scrollView = scrollView;
    setColorSchemeResources(R.color.gnb_bg, R.color.gnb_bg, R.color.body_bg, R.color.body_bg);
  }

}
