/*
 * A SwipeRefreshLayout that decides whether the pull-to-refresh gesture may start by checking a
 * child registered through setChildView, rather than its own children. It also stops intercepting
 * once a drag moves sideways beyond the touch slop, so the horizontal gesture stays with the
 * child.
 */
package com.tortefen.android.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortefen.android.R;

public class RefreshLayout extends SwipeRefreshLayout {

    /**
     * Set only through setChildView; while null, canChildScrollUp returns false and the pull can
     * always start.
     */
    View childView;

    private int touchSlop;
    private float lastTouchX;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        this.touchSlop = vc.getScaledTouchSlop();
    }

    // true when the first item of the RecyclerView is not shown at the top
    private boolean isRecyclerViewAtTop(RecyclerView mView) {
        RecyclerView.LayoutManager layoutManager = mView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // A return of -1, when no item is completely visible, also counts as not at top.
            return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() != 0;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // With several spans, a single span whose first completely visible item is 0 is enough
            // for the top.
            int[] firstVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPositions(null);
            for (int i = 0; i < firstVisibleItemPositions.length; i++)
                if (firstVisibleItemPositions[i] == 0) return false;
            return true;
        }
        // Any other layout manager reports that it can scroll up, which keeps the refresh from
        // starting.
        return true;
    }

    private boolean isViewScrolled(View mView) {
        return mView == null || mView.getScrollY() != 0;
    }

    @Override
    public boolean canChildScrollUp() {
        if (childView == null) {
            return false;
        } else if (childView instanceof RecyclerView) {
            return isRecyclerViewAtTop((RecyclerView) childView);
        } else {
            // Views other than RecyclerView are judged only by their own scrollY.
            return isViewScrolled(childView);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The DOWN x position is the reference for every later MOVE in the same gesture.
                lastTouchX = ev.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                float evX = ev.getX();
                float xDiff = Math.abs(evX - lastTouchX);
                // Returning false leaves the event with the child. Below the slop,
                // SwipeRefreshLayout's own handling decides.
                if (xDiff > this.touchSlop) return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setChildView(View view) {
        this.childView = view;
        // The colors are reset whenever a child is registered.
        setColorSchemeResources(R.color.gray800, R.color.gray800, R.color.gray50, R.color.gray50);
    }

}
