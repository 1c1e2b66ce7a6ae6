/*
 * LinearLayout that catches the back key before the input method gets it and calls onBackPressed
 * on an Activity registered through setActivity. The Activity is held in a static field, so every
 * instance shares it, and nothing is caught until it is set.
 */
package com.tortefen.android.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;

public class KeyEventHookingLinearLayout extends LinearLayout {

	public KeyEventHookingLinearLayout(Context context) {
		super(context);
	}

	public KeyEventHookingLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Static, so the last Activity passed to setActivity is used by every instance until it is
	 * replaced.
	 */
	private static Activity activity;

	public static void setActivity(Activity a) {
		activity = a;
	}

	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		Log.d("KeyEventHookingLinear", "dispatchKeyEventPreIme(" + event + ")");
		if (activity != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			KeyEvent.DispatcherState state = getKeyDispatcherState();
			if (state != null) {
				// The first down is tracked so the matching up can be recognised; returning true
				// keeps the input method from handling the press.
				if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
					state.startTracking(event, this);
					return true;
				} else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled() && state.isTracking(event)) {
					activity.onBackPressed();
					return true;
				}
			}
		}
		// Other keys, or any key while no Activity is set, follow normal dispatch.
		return super.dispatchKeyEventPreIme(event);
	}
}
