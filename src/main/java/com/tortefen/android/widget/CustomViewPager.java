/*
 * ViewPager that treats PagerContainer and ControlScrollViewPager descendants as always
 * scrollable, so drags over them go to them instead of turning pages. The other overrides only
 * defer to ViewPager, and the two setters do nothing.
 */
package com.tortefen.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tortefen.android.ControlScrollViewPager;
import com.tortefen.android.uicommon.PagerContainer;

public class CustomViewPager extends ViewPager {

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		// Returning true tells ViewPager a nested view can scroll at this point, so it leaves the
		// drag alone. Direction and coordinates are not checked, and the pager itself is excluded.
		if (v != this && (v instanceof PagerContainer || v instanceof ControlScrollViewPager)) {
			return true;
		}
		return super.canScroll(v, checkV, dx, x, y);
	}

	@SuppressLint("NewApi")
	@Override
	public boolean canScrollHorizontally(int i) {
		return super.canScrollHorizontally(i);
	}

	public void setListViewId(int resId) {
	}

	public void setChildId(int resId) {
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return super.onInterceptTouchEvent(event);
	}
}
