/*
 * Makes a RecyclerView snap to item positions when its layout manager implements
 * SnapPositionProvider; other layout managers keep the stock fling and touch behavior. A fling
 * becomes a smooth scroll to the position the provider picks from the velocity. A touch that ends
 * while the list is idle smooth-scrolls to the provider's snap position.
 */
package com.tortefen.android.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class DisableGNBMovRecyclerView extends RecyclerView {
	public interface SnapPositionProvider{
		int getSnapPosition();
		int getFlingPosition(int velocityX, int velocityY);
	}
	public DisableGNBMovRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public DisableGNBMovRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void smoothScrollToTarget (int velocityX, int velocityY){
		// The cast is unchecked: fling only calls this after an instanceof test, so any other
		// caller must ensure the layout manager is a SnapPositionProvider.
		super.smoothScrollToPosition(((SnapPositionProvider)getLayoutManager()).getFlingPosition(velocityX,velocityY));
	}
	
	@Override
    public boolean fling(int velocityX, int velocityY) {
        if (getLayoutManager() instanceof SnapPositionProvider) {
        	smoothScrollToTarget(velocityX,  velocityY);
            // Returning true marks the fling as handled, so RecyclerView starts no momentum scroll
            // of its own.
            return true;
        }
        return super.fling(velocityX, velocityY);
    }
	
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		boolean res = super.onTouchEvent(e);
		LayoutManager lm = getLayoutManager();
		if(lm instanceof  SnapPositionProvider) {
			if(e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL){
				// A release that began a fling has already put the list into the settling state,
				// so the snap happens only when the finger lifts without a fling.
				if (getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
					this.smoothScrollToPosition(((SnapPositionProvider) lm).getSnapPosition());
				}
			}
		}
		return res;
	}	
}
