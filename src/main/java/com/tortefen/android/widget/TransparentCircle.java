/*
 * Draws a gray800 fill over the whole view with a see-through circle cut out at its center.
 * onSizeChanged allocates an offscreen ARGB bitmap and a canvas over it, so the bitmap exists only
 * after the first size change; onDraw wipes that bitmap, fills it, clears the circle and copies
 * the result onto the view. setR sets the radius used by the next draw.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.tortefen.android.R;

public class TransparentCircle extends View {
    Paint paint;
    Bitmap bitmap;
    Canvas canvas;
    int radius = 0;

    public TransparentCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        //init Paint
        initPaint();
    }

    //init Paint
    private void initPaint() {
        paint = new Paint();
        // CLEAR makes the circle write fully transparent pixels into the offscreen bitmap,
        // removing the gray fill there instead of painting over it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setAntiAlias(true);
    }

    @Override protected void onDraw(Canvas canvas) {
        int x = getWidth();
        int y = getHeight();

        bitmap.eraseColor(0x00000000);
        // The fill and the circle go to the field canvas backed by the bitmap, not to the onDraw
        // parameter.
        this.canvas.drawColor(getResources().getColor(R.color.gray800));
        this.canvas.drawCircle((x / 2), (y / 2), radius, paint);
        canvas.drawBitmap(bitmap, 0, 0, null);

        super.onDraw(canvas);
    }

    @Override protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (width != oldWidth || height != oldHeight) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    public void setR(int radius) {
        this.radius = radius;
    }
}
