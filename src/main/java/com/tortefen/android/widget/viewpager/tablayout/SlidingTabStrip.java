/*
 * Horizontal LinearLayout holding the tab views that paints a colored underline under the selected
 * tab and a thin border along its full bottom edge. Indicator colors come from a TabColorizer: the
 * custom one when set, otherwise a built-in SimpleTabColorizer whose color arrays the setters
 * replace. onDraw splits the width evenly among the children, places the underline at
 * selectedPosition, and when selectionOffset is above zero slides and color-blends it toward the
 * next tab. Base colors come from the theme's colorForeground with a fixed alpha.
 */
package com.tortefen.android.widget.viewpager.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

class SlidingTabStrip extends LinearLayout {

    private static final byte DEFAULT_BOTTOM_BORDER_COLOR_ALPHA = 0x26;
    private static final byte SELECTED_INDICATOR_THICKNESS_DIPS = 8;

    private static final byte DEFAULT_DIVIDER_THICKNESS_DIPS = 1;
    private static final byte DEFAULT_DIVIDER_COLOR_ALPHA = 0x20;

    private static final float DEFAULT_DIVIDER_HEIGHT = 0.5f;

    private final int bottomBorderThickness;
    private final Paint bottomBorderPaint;
    private final int bottomBorderColor;

    private final int selectedIndicatorThickness;
    private final Paint selectedIndicatorPaint;

    private final float indicatorWeight;
    private final Paint dividerPaint;

    private final SimpleTabColorizer defaultTabColorizer;
    private SlidingTabLayout.TabColorizer customTabColorizer;

    private int tabWidth;

    /**
     * Index of the tab the underline starts from; onDraw reads it with selectionOffset.
     */
    private int selectedPosition;
    /**
     * Fraction of the way toward tab selectedPosition + 1; only values above 0 move the underline.
     */
    private float selectionOffset;

    private static class SimpleTabColorizer implements SlidingTabLayout.TabColorizer {
        private int[] indicatorColors;
        private int[] dividerColors;

        @Override
        public final int getIndicatorColor(int position) {
            // Colors repeat by position, e.g. 3 colors and position 4 give index 1; the array must
            // hold at least one color or the modulo throws ArithmeticException.
            return indicatorColors[position % indicatorColors.length];
        }

        void setDividerColors(int... colors) {
            dividerColors = colors;
        }

        void setIndicatorColors(int... colors) {
            indicatorColors = colors;
        }
    }

    SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout without a background skips onDraw unless this flag is cleared, so without
        // it neither the underline nor the border would be painted.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        // Resolves colorForeground through any references; its data is used as the base RGB whose
        // alpha withAlpha replaces.
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);

        // Bottom border
        bottomBorderColor = withAlpha(outValue.data, DEFAULT_BOTTOM_BORDER_COLOR_ALPHA);
        defaultTabColorizer = new SimpleTabColorizer();
        defaultTabColorizer.setIndicatorColors(Color.WHITE);
        defaultTabColorizer.setDividerColors(withAlpha(outValue.data, DEFAULT_DIVIDER_COLOR_ALPHA));

        bottomBorderThickness = DEFAULT_DIVIDER_THICKNESS_DIPS;
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(bottomBorderColor);

        // Selected Indicator
        selectedIndicatorThickness = (int) (SELECTED_INDICATOR_THICKNESS_DIPS * density);
        selectedIndicatorPaint = new Paint();

        indicatorWeight = DEFAULT_DIVIDER_HEIGHT;

        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth((int) (DEFAULT_DIVIDER_THICKNESS_DIPS * density));
    }

    /**
     * Set the alpha value of the {@code color} to be the given {@code alpha} value.
     */
    private static int withAlpha(int color, byte alpha) {
        // Keeps the RGB channels of color and swaps in the given alpha.
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Blend {@code color1} and {@code color2} using the given ratio.
     *
     * @param ratio of which to blend. 1.0 will return {@code color1}, 0.5 will give an even blend,
     *              0.0 will return {@code color2}.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        // Channels are truncated and alpha is dropped, so the result is opaque; e.g. reds 200 and
        // 100 at ratio 0.25 give 50 + 75 = 125.
        return Color.rgb((int) r, (int) g, (int) b);
    }

    void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        this.customTabColorizer = customTabColorizer;
        // Takes precedence over the default colorizer in onDraw; passing null falls back to the
        // default one.
        invalidate();
    }

    void setDividerColors(int... colors) {
        // Clearing the custom colorizer makes onDraw use the default one again, so these colors
        // take effect.
        customTabColorizer = null;
        defaultTabColorizer.setDividerColors(colors);
        invalidate();
    }

    void setSelectedIndicatorColors(int... colors) {
        customTabColorizer = null;
        defaultTabColorizer.setIndicatorColors(colors);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // All drawing uses the view's measured height.
        final int height = getHeight();
        final int childCount = getChildCount();
        final int dividerHeightPx = (int) (Math.min(Math.max(0f, indicatorWeight), 1f) * height);
        // Chosen on each draw, so a colorizer change shows on the next invalidate.
        final SlidingTabLayout.TabColorizer tabColorizer = customTabColorizer != null
                ? customTabColorizer
                : defaultTabColorizer;

        // Thick colored underline below the current selection
        if (childCount > 0) {
            // Every tab is treated as the same width regardless of each child's real width; e.g.
            // width 1000 with 4 children gives 250.
            tabWidth = getWidth() / childCount;
            int selectedLeft = tabWidth * selectedPosition;
            int selectedRight = selectedLeft + tabWidth;
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // The last tab has no next tab, so the underline never slides past it.
            if (selectionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // nextColor gets weight selectionOffset; at 0.4 the result is 40% next color,
                    // 60% current.
                    color = blendColors(nextColor, color, selectionOffset);
                }

                // Draw the selection partway between the tabs
                int nextSelectedLeft = tabWidth * (selectedPosition + 1);
                int nextSelectedRight = nextSelectedLeft + tabWidth;
                // Linear interpolation between the two tab spans; with tabWidth 250, position 1
                // and offset 0.4, left = 0.4*500 + 0.6*250 = 350 and right = 0.4*750 + 0.6*500 =
                // 600.
                selectedLeft = (int) (selectionOffset * nextSelectedLeft
                        + (1.0f - selectionOffset) * selectedLeft);
                selectedRight = (int) (selectionOffset * nextSelectedRight
                        + (1.0f - selectionOffset) * selectedRight);
            }

            selectedIndicatorPaint.setColor(color);
            // The underline fills the bottom selectedIndicatorThickness pixels of the view.
            canvas.drawRect(selectedLeft, height - selectedIndicatorThickness, selectedRight,
                    height, selectedIndicatorPaint);
        }

        // Bottom border
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
    }
}
