/*
 * A LinearLayoutManager whose onMeasure sizes the RecyclerView to its content. It measures every
 * item once, sums their sizes along the orientation and takes the cross size from the first item.
 */
package com.tortefen.android.widget.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrappableLinearLayoutManager extends LinearLayoutManager {

    /**
     * A scratch {width, height} pair that each measureChild call overwrites; onMeasure reads it
     * right after each call.
     */
    private int[] childSize = new int[2];

    protected WrappableLinearLayoutManager() {
        super(null);
    }

    /**
     * Measures one item against the given specs minus this manager's padding, writes its size
     * including margins into childSize, then hands the view back to the recycler. If no view comes
     * back, childSize keeps the previous item's values.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int width, int height, int[] childSize) {
        View childView = recycler.getViewForPosition(position);
        if (null != childView) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) childView.getLayoutParams();
            int hPadding = getPaddingLeft() + getPaddingRight();
            int vPadding = getPaddingTop() + getPaddingBottom();
            int childHeightSpec = ViewGroup.getChildMeasureSpec(height, vPadding, p.height);
            int childWidthSpec = ViewGroup.getChildMeasureSpec(width, hPadding, p.width);
            childView.measure(childWidthSpec, childHeightSpec);
            childSize[0] = childView.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            childSize[1] = childView.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            recycler.recycleView(childView);
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        // For example, with vertical items 40, 50 and 60px tall and no margins, height becomes 150
        // and width is item 0's width; with zero items both stay 0.
        for (int i = 0; i < getItemCount(); i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.UNSPECIFIED), childSize);
            if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
                width = width + childSize[0];
                if (i == 0)
                    height = childSize[1];
            } else {
                height = height + childSize[1];
                if (i == 0)
                    width = childSize[0];
            }
        }
        // Only EXACTLY replaces the content size; AT_MOST and UNSPECIFIED keep it, so a 150px
        // content height stays 150 even under AT_MOST 100.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        setMeasuredDimension(width, height);
    }

}
