/*
 * A LinearLayoutManager that supplies snap and fling target positions and smooth-scrolls so the
 * target aligns with the list's start edge. getSnapPosition picks the first attached item, or the
 * next one if more than half of it is off screen. getFlingPosition picks the first or last visible
 * item by the velocity along the orientation.
 */
package com.tortefen.android.widget.recyclerview;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SnappyLinearLayoutManager extends LinearLayoutManager implements DisableGNBMovRecyclerView.SnapPositionProvider{

    private static double scrollFactor = 0.84;
    private static float scrollDecayExponent = (float)(Math.log(0.78) / Math.log(0.9));
    private double flingScale;

    public SnappyLinearLayoutManager(Context context) {
        super(context);
        initScale(context);
    }

    private void initScale(Context context) {
        // Scales with the display density, so the value differs between screens of different
        // density.
        flingScale = context.getResources().getDisplayMetrics().density * 386.0885886511961 * 160.0 * scrollFactor;
    }

    private int getEdgePosition(int velocity) {
        if(velocity < 0)
            return findFirstVisibleItemPosition();
        else
            return findLastVisibleItemPosition();
    }

    @Override
    public int getSnapPosition() {

        // With no attached children it returns 0.
        int count = this.getChildCount();
        if(count == 0)
            return 0;
        View child = this.getChildAt(0);
        int index = this.getPosition(child);

        if(this.getOrientation() == HORIZONTAL) {
            // A child whose off-screen part exceeds half its size yields the next position. For
            // example, width 400 and left -250 gives 250 > 200, so the result is index+1.
            if(Math.abs(child.getLeft()) > child.getMeasuredWidth()/2) {
                return index + 1;
            }
        }
        else if(this.getOrientation() == VERTICAL) {
            if(Math.abs(child.getTop()) > child.getMeasuredHeight()/2) {
                return index + 1;
            }
        }

        return index;
    }

    @Override
    public int getFlingPosition(int velocityX, int velocityY) {
        // With no children it returns 0, before any visible-position lookup.
        if(getChildCount() == 0)
            return 0;

        if(getOrientation() == HORIZONTAL){
            // Only the velocity along the layout orientation counts. A negative value picks the
            // first visible item, and zero or positive picks the last visible one.
            return getEdgePosition(velocityX);
        }

        return getEdgePosition(velocityY);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        RecyclerView.SmoothScroller smoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {

                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        return SnappyLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                    }

                    @Override
                    protected int getHorizontalSnapPreference() {
                        // SNAP_TO_START aligns the target's start edge with the list's start, so
                        // snapping to the last visible item brings it to the front.
                        return SNAP_TO_START;
                    }

                    @Override
                    protected int getVerticalSnapPreference() {
                        return SNAP_TO_START;
                    }
                };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
