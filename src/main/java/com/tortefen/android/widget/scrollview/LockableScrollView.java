/*
 * A ScrollView that scrolls only after setScrollable(true); while locked, it passes a copy of each
 * touch to its parent if that parent is a ShareBoxLayout.
 */
package com.tortefen.android.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.tortefen.android.widget.layout.ShareBoxLayout;

public class LockableScrollView extends ScrollView {
	private boolean scrollable = false;

	public LockableScrollView(Context context) {
		super(context);

	}

	public LockableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public LockableScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * While locked, it returns false so the event counts as unconsumed, whatever the parent type;
	 * a parent that is not a ShareBoxLayout receives nothing.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (scrollable)
			return super.onTouchEvent(ev);
		else {
			View parent = ((View) getParent());
			if (parent != null && parent instanceof ShareBoxLayout)
				parent.onTouchEvent(MotionEvent.obtain(ev));
			return scrollable;
		}
	}

	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}
}
