/*
 * A LinearLayout that routes its own touch events to the listener passed to setOnTouchListener;
 * LockableScrollView forwards touches here while it is locked.
 */
package com.tortefen.android.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class ShareBoxLayout extends LinearLayout {

    View.OnTouchListener touchListener;

    public ShareBoxLayout(Context context) {
        super(context);
    }

    public ShareBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Once a listener is set, every event goes to it and is reported as consumed, whatever the
     * listener returns.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(this, event);
            return true;
        } else
            return super.onTouchEvent(event);
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        super.setOnTouchListener(l);
        touchListener = l;
    }
}
