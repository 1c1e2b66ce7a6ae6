/*
 * ViewPager that decides during a drag whether to take it or leave it to its children.
 * onInterceptTouchEvent and onTouchEvent share pagingEnabled and intercepting, and lastX/lastY
 * hold the previous move point used to compare distances.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class GnbViewPager extends ViewPager {

	public GnbViewPager(Context context) {
		super(context);
		requestDisallowInterceptTouchEvent(true);
	}

	public GnbViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * While false, moves are judged by distance. It becomes true on any action other than down or
	 * move, on up in onTouchEvent, or through setEnablePaging.
	 */
	boolean pagingEnabled;
	boolean intercepting;
	/**
	 * Zero means no previous point; the values are reset by any action other than down or move,
	 * and a real point at x or y 0 also counts as none.
	 */
	int lastX = 0;
	int lastY = 0;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		final int action = ev.getAction();
		final int x = (int) ev.getX();
		final int y = (int) ev.getY();
		final int oldX = lastX;
		final int oldY = lastY;

		boolean result = false;

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			break;

		case MotionEvent.ACTION_MOVE:
			lastX = x;
			lastY = y;
			if (pagingEnabled) {
				result = super.onInterceptTouchEvent(ev);
				return intercepting = result;
			} else if (oldX != 0 && oldY != 0) {
				// Example: (200,300) to (150,310) gives dx 50 > dy 10, so the move is not
				// intercepted. (300,300) to (150,120) gives dx 150 and dy 180, both over 100, so
				// paging turns on.
				final int dx = Math.abs(oldX - x);
				final int dy = Math.abs(oldY - y);
				if (dx > dy) {
					return intercepting = false;
				} else if (dx > 100 && dy > 100) {
					pagingEnabled = true;
					break;
				}
				return false;
			}
			break;

		default:
			lastX = 0;
			lastY = 0;
			pagingEnabled = true;
			break;
		}

		// Down events, the first move after a reset, and reset actions reach ViewPager here so it
		// keeps its own gesture state.
		result = super.onInterceptTouchEvent(ev);
		return intercepting = result;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// Moves are refused unless paging is on or this pager took the gesture; ACTION_UP
			// turns paging back on and falls through to super.
			if (pagingEnabled || intercepting) {
				break;
			}
			return false;
		case MotionEvent.ACTION_UP:
			pagingEnabled = true;
		}

		return super.onTouchEvent(ev);
	}

	public void setEnablePaging(boolean enable) {
		this.pagingEnabled = enable;
	}
}
