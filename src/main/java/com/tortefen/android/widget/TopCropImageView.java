/*
 * An image view that scales its drawable to the view's width from the top-left corner and, when it
 * enlarges the image, may move the frame up a little.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tortefen.android.images.picasso.PicassoImageView;

public class TopCropImageView extends PicassoImageView {

    public TopCropImageView(Context context) {
        super(context);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    /**
     * Example: a 1000 px wide frame and a 500×800 drawable give scale 2, a scaled height of 1600
     * and a shift cap of 160; with a current height of 1200 the overflow is 400, so frameTop moves
     * up by 160. At scale 1 or below only the matrix changes. getHeight here is the height before
     * this frame is applied.
     */
    protected boolean setFrame(int frameLeft, int frameTop, int frameRight, int frameBottom) {
        Matrix matrix = getImageMatrix();
        float scaleFactor;
        Drawable d = getDrawable();
        if(d == null) return super.setFrame(frameLeft, frameTop, frameRight, frameBottom);
        scaleFactor = (float) (frameRight - frameLeft) / (float) d.getIntrinsicWidth();

        if (scaleFactor>1) {
            float scaledHeight = (d.getIntrinsicHeight()*scaleFactor); // scale the image by width
            float topCropMax = scaledHeight * 0.1f;

            // shift the frame up by the overflow, at most a tenth of the scaled height
            int finalY = (int)(scaledHeight-getHeight());
            if(finalY > 0) {
                if(finalY > topCropMax) {
                    frameTop -= (int)topCropMax;
                }
                else {
                    frameTop -= finalY;
                }
            }
        }

        matrix.setScale(scaleFactor, scaleFactor, 0, 0);
        setImageMatrix(matrix);

        return super.setFrame(frameLeft, frameTop, frameRight, frameBottom);
    }
}
