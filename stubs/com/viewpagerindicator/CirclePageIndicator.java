/*
 * Stand-in for ViewPagerIndicator's CirclePageIndicator (com.viewpagerindicator, not served here):
 * a row of dots under a ViewPager, the current page's dot filled. Only what the app calls.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * Unlike the library's indicator, this view handles no touches and always lays its dots in one
 * horizontal row centred in the view.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private float spacing;
    private boolean snap;
    private int currentPage;
    private float pageOffset;
    @Nullable private ViewPager viewPager;
    @Nullable private ViewPager.OnPageChangeListener listener;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, @Nullable AttributeSet attrs) {
        // No XML attribute or theme style is read here, while the library takes its radius,
        // colours, stroke width and snap from them.
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
        // By default, dot centres sit 2 * radius + spacing = 4 * radius apart here, where the
        // library spaces them 3 * radius apart.
        spacing = 2 * radius;
        strokePaint.setStyle(Paint.Style.STROKE);
        pagePaint.setColor(0x80FFFFFF);
        fillPaint.setColor(0xFFFFFFFF);
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = pager;
        // The library throws IllegalStateException when the pager has no adapter; this stub has no
        // such check.
        pager.addOnPageChangeListener(this);
        currentPage = pager.getCurrentItem();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public boolean isSnap() { return snap; }

    public void setSnap(boolean snap) { this.snap = snap; invalidate(); }

    public void setPageColor(int color) { pagePaint.setColor(color); invalidate(); }

    public void setFillColor(int color) { fillPaint.setColor(color); invalidate(); }

    public void setStrokeColor(int color) { strokePaint.setColor(color); invalidate(); }

    public float getStrokeWidth() { return strokePaint.getStrokeWidth(); }

    public void setStrokeWidth(float width) { strokePaint.setStrokeWidth(width); invalidate(); }

    public void setRadius(float radius) { this.radius = radius; invalidate(); }

    /** The dots' radius and the gap between two dots. */
    public void setRadiusAndSpacing(float radius, float spacing) {
        this.radius = radius;
        this.spacing = spacing;
        invalidate();
    }

    /** As wide as its dots (or the room given) and as high as one dot. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        int width = (int) Math.ceil(Math.max(0, count * (2 * radius + spacing) - spacing)) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius + strokePaint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        if (count == 0) return;
        float step = 2 * radius + spacing;
        float left = (getWidth() - (count * step - spacing)) / 2f + radius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, cy, radius, pagePaint);
            if (strokePaint.getStrokeWidth() > 0) canvas.drawCircle(left + i * step, cy, radius, strokePaint);
        }
        float filled = snap ? currentPage : currentPage + pageOffset;
        canvas.drawCircle(left + filled * step, cy, radius, fillPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
        if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
        if (listener != null) listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) listener.onPageScrollStateChanged(state);
    }
}
