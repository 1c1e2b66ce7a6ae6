/*
 * Sizes the drawable so it covers the padded view area, anchored at the top so any extra height is
 * cropped off the bottom, and centers it horizontally when alignType is 1. The matrix is
 * recomputed from setFrame and onLayout, so it follows every size change.
 */
package com.tortefen.android.widget.imageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TopCropImageView extends GlideImageView {
    private int alignType;

    public TopCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // MATRIX scale type is what makes the ImageView draw with the matrix set in
        // updateImageMatrix.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public void updateImageMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        Matrix matrix = getImageMatrix();
        float scale;
        int parentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int parentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();

        // Cross-multiplied aspect comparison: for a 100x100 area and a 200x100 image, 200*100 >
        // 100*100, so scale = 100/100 = 1 and the width overflows.
        if (intrinsicWidth * parentHeight > intrinsicHeight * parentWidth) {
            scale = parentHeight / (float) intrinsicHeight;
        } else {
            scale = parentWidth / (float) intrinsicWidth;
        }

        matrix.setScale(scale, scale);
        // Centers the overflowing width; in the example above the shift is (100 - 200*1)/2 = -50.
        // Any other alignType keeps the left edge.
        if(alignType == 1){
            matrix.postTranslate((parentWidth - intrinsicWidth * scale) / 2, 0);
        }
        setImageMatrix(matrix);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateImageMatrix();
    }

    public void setAlignType(int alignType){
        this.alignType = alignType;
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Runs before super.setFrame, so it still sees the old width and height; onLayout repeats
        // it with the new size.
        updateImageMatrix();
        return super.setFrame(l, t, r, b);
    }
}
