/*
 * LinearLayout that caps its height at its measured width times a ratio read from XML. A ratio of
 * zero leaves measuring unchanged.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tortefen.android.R;

public class AspectRatioLinearLayout extends LinearLayout {

	/**
	 * Stays 0 when built from code or when the attribute is missing, which turns the height cap
	 * off.
	 */
	float aspectRatio = 0;

	public AspectRatioLinearLayout(Context context) {
		super(context);
	}

	public AspectRatioLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public void readAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {

			TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioLinearLayout, 0, 0);
			try {
				aspectRatio = arr.getFloat(0, 0);
			} finally {
				// Recycled in finally so the TypedArray is returned even if reading the float
				// throws.
				arr.recycle();
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int newHeightMeasureSpec = heightMeasureSpec;
		if (aspectRatio != 0) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			// Example: width 400 with ratio 0.5 gives a height of 200; AT_MOST lets the layout end
			// up shorter than that but never taller.
			int height = (int) (width * aspectRatio);
			newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
	}
}
