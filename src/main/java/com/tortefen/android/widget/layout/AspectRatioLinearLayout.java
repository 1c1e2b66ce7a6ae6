/*
 * Lets XML set a height-to-width ratio; while the ratio is nonzero, measuring caps the height at
 * width times ratio before normal LinearLayout measuring runs.
 */
package com.tortefen.android.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tortefen.android.Styleables;

public class AspectRatioLinearLayout extends LinearLayout {

    /**
     * Zero leaves measuring unchanged; it is the default when no attributes are given or the
     * attribute is absent.
     */
    float aspectRatio = 0;

    public AspectRatioLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public void loadAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, Styleables.AspectRatioLinearLayout, 0, 0);
            try {
                // Index 0 of the styleable array, read with a default of 0.
                this.aspectRatio = a.getFloat(0, 0);
            } finally {
                a.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        if (this.aspectRatio != 0) {
            // Width 400 with ratio 0.5 gives at most 200; the cast truncates, so 0.33 gives 132.
            // AT_MOST lets the content come out shorter than this.
            int heightSize = (int) (widthSize * aspectRatio);
            int heightMode = MeasureSpec.AT_MOST;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public AspectRatioLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs);
    }
}
