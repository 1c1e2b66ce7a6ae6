/*
 * Linear layout that catches the Back key before the input method sees it and sends it to one
 * activity, set through a static setter and shared by every instance. A key-down with no repeats
 * starts tracking and is consumed. The matching tracked, uncanceled key-up calls the activity's
 * onBackPressed. Without a registered activity, for repeated key-downs, or for other keys, the
 * event goes to normal dispatch.
 */
package com.tortefen.android.widget.layout;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;

public class KeyEventHookingLinearLayout extends LinearLayout {
	private static Activity hostActivity;

	public KeyEventHookingLinearLayout(Context context) {
		super(context);
	}

	public KeyEventHookingLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static void setActivity(Activity activity) {
		hostActivity = activity;
	}

	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		Log.d("KeyEventHookingLinear", "dispatchKeyEventPreIme(" + event + ")");
		if (hostActivity != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			KeyEvent.DispatcherState state = getKeyDispatcherState();
			if (state != null) {
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& event.getRepeatCount() == 0) {
					state.startTracking(event, this);
					return true;
				} else if (event.getAction() == KeyEvent.ACTION_UP
						&& !event.isCanceled() && state.isTracking(event)) {
					hostActivity.onBackPressed();
					return true;
				}
			}
		}

		return super.dispatchKeyEventPreIme(event);
	}
}
