/*
 * Adds a paging lock to a ViewPager: while pagingEnabled is false, touch moves are judged by the
 * change since the previous move, and the pager declines those that are mostly horizontal or too
 * small. A move of more than 100 on both axes turns paging back on. lastX and lastY carry the
 * previous move's position between calls, and intercepting keeps the last interception result so
 * that onTouchEvent can refuse moves too.
 */
package com.tortefen.android.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class GnbViewPager extends ViewPager {

    int lastX = 0;

    int lastY = 0;

    boolean intercepting;

    boolean pagingEnabled;

    public GnbViewPager(Context context) {
        super(context);
        this.requestDisallowInterceptTouchEvent(true);
    }

    public GnbViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        // Keep the previous move's position before ACTION_MOVE overwrites lastX and lastY below.
        int prevX = lastX;
        int prevY = lastY;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_MOVE:
                lastX = x;
                lastY = y;

                // 페이징이 꺼져 있을 때: 가로 이동이 더 크면 가로채지 않고,
                // 두 축 모두 100 넘게 움직이면 페이징을 다시 켠다.
                if (pagingEnabled == false && prevX != 0 && prevY != 0) {
                    int diffX = Math.abs(prevX - x);
                    int diffY = Math.abs(prevY - y);
                    // Example: previous (200,300), now (260,310) gives diffX 60 > diffY 10, so the
                    // move is not intercepted.
                    if (diffX > diffY) {
                        intercepting = false;
                        return false;
                    } else if (diffX > 100 && diffY > 100) {
                        pagingEnabled = true;
                    } else {
                        // Example: diffs (20,50) are neither mostly horizontal nor over 100 on
                        // both axes, so the move is still refused.
                        return false;
                    }
                }
                break;

            default:
                // Any action other than down or move clears the stored position and unlocks
                // paging.
                lastX = 0;
                lastY = 0;
                pagingEnabled = true;
                break;
        }

        intercepting = super.onInterceptTouchEvent(ev);
        return intercepting;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                pagingEnabled = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Drop moves only when paging is locked and the last interception check declined
                // the gesture.
                if (pagingEnabled == false && intercepting == false) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setEnablePaging(boolean enable) {
        pagingEnabled = enable;
    }
}
