/*
 * Clickable FrameLayout holding one centered TextView built in code. setText and setTextAppearance
 * forward to that child, while click listeners attach to the frame, so the whole frame area
 * responds.
 */
package com.tortefen.android.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class RippleTextView extends FrameLayout {

    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RippleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    TextView textView;

    private void initViews() {
        setClickable(true);

        textView = new TextView(getContext());
        // Full width, wrap-content height and center gravity on both the params and the text keep
        // the label centered in both directions.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        addView(textView);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextAppearance(int styleRes) {
        // This form of setTextAppearance takes the context explicitly and applies the style only
        // to the inner TextView.
        textView.setTextAppearance(getContext(), styleRes);
    }

}
