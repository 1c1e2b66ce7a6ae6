/*
 * A frame that stacks a centred title over a centred spinner and keeps exactly one of them
 * visible, switched by setInProgress. The title text comes from the layout's android:text when
 * inflated, and setTitleRes can replace it later. Both setters only change the child views and the
 * matching field, so the getters report what was last set.
 */
package com.tortefen.android.feature.shared.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.widget.TextViewCompat;

import com.tortefen.android.R;

/**
 * The sign-up screens' next/done button: a title (android:text until a step sets titleRes), replaced by
 * a spinner while a request is in progress.
 */
public class ProgressButton extends FrameLayout {
    private final TextView title;
    private final ProgressBar progressBar;
    private boolean inProgress;
    @StringRes
    private int titleRes;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        TextViewCompat.setTextAppearance(title, R.style.H5BoldWhite);
        // Only android:text is read, at index 0 of this one-entry array; with no text attribute
        // the title starts empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        title.setText(a.getText(0));
        a.recycle();
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public boolean getInProgress() {
        return inProgress;
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
        // INVISIBLE rather than GONE keeps the title measured, so the button keeps its height
        // while the spinner shows.
        title.setVisibility(inProgress ? View.INVISIBLE : View.VISIBLE);
        progressBar.setVisibility(inProgress ? View.VISIBLE : View.GONE);
    }

    public int getTitleRes() {
        return titleRes;
    }

    public void setTitleRes(@StringRes int titleRes) {
        // titleRes is 0 until set; it must name a string resource, because the TextView resolves
        // it at once.
        this.titleRes = titleRes;
        title.setText(titleRes);
    }
}
