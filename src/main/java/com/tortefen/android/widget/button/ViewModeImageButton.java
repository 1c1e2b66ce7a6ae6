/*
 * An image button that switches between a thumbnail icon and a blog icon on every click. viewMode
 * records which icon is shown, 0 for thumbnail and 1 for blog, and toggleViewMode flips it.
 * showThumbnail and showBlog set the opposite value first, so the toggle lands on the wanted icon.
 */
package com.tortefen.android.widget.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.tortefen.android.R;

public class ViewModeImageButton extends ImageButton implements View.OnClickListener {

    int viewMode = 1;

    ScaleDrawable blogDrawable;
    ScaleDrawable thumbnailDrawable;

    public ViewModeImageButton (Context context) {
        super(context);
        initialize();
    }

    public ViewModeImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ViewModeImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        // With scale 0.5 on both axes and the level set to 1500 of 10000, each side shrinks by 0.5
        // × 8500/10000, so the icon draws at 57.5% of its size.
        blogDrawable = new ScaleDrawable(getContext().getResources().getDrawable(R.drawable.view_blog), 0, 0.5f, 0.5f);
        thumbnailDrawable = new ScaleDrawable(getContext().getResources().getDrawable(R.drawable.view_thumnail), 0, 0.5f, 0.5f);

        // toggle view mode
        viewMode = 1;
        // Starting from 1, the toggle leaves viewMode at 0 with the thumbnail shown.
        toggleViewMode();

        this.setOnClickListener(this);
    }

    private void toggleViewMode() {
        if (viewMode == 1) {
            viewMode = 0;
            this.setImageDrawable(thumbnailDrawable);

        } else {
            this.setImageDrawable(blogDrawable);
            viewMode = 1;
        }
        Drawable drawable = this.getDrawable();
        // The level is set on whichever drawable is now shown, because a ScaleDrawable at level 0
        // draws nothing.
        drawable.setLevel(1500);
    }

    public void showThumbnail() {
        viewMode = 1;
        toggleViewMode();
    }

    public void showBlog() {
        viewMode = 0;
        toggleViewMode();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick means the icon has already changed when click
        // listeners run.
        toggleViewMode();
        return super.performClick();
    }
}
