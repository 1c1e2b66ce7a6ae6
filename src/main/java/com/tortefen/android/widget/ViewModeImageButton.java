/*
 * An image button that toggles between blog and thumbnail icons, both drawn at reduced size. init
 * builds the two scaled icons, then calls updateDrawable. updateDrawable flips mode and swaps the
 * icon. Each click runs updateDrawable again through performClick before normal click handling.
 * setBlogMode and setThumbnailMode set mode first and then let updateDrawable flip it.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.graphics.drawable.ScaleDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.tortefen.android.R;

/**
 * 이미지의 모양을 변경하기 위한 버튼
 *
 */
public class ViewModeImageButton extends ImageButton implements View.OnClickListener {

    ScaleDrawable blogDrawable;
    ScaleDrawable thumbnailDrawable;
    int mode = 1;

    public ViewModeImageButton(Context context) {
        super(context);
        init();
    }

    public ViewModeImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewModeImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Both icons are wrapped with width and height scale 0.5, so their drawn size depends on
        // the level set later.
        blogDrawable = new ScaleDrawable(getContext().getResources().getDrawable(
                R.drawable.view_blog), 0, 0.5f, 0.5f);
        thumbnailDrawable = new ScaleDrawable(getContext().getResources().getDrawable(
                R.drawable.view_thumnail), 0,  0.5f, 0.5f);

        mode = 1;
        updateDrawable();


        // The button listens to itself so clicks are dispatched. The toggle itself happens in
        // performClick.
        setOnClickListener(this);
    }

    // Toggles the mode and shows the drawable matching the previous one
    private void updateDrawable() {
        if (mode == 1) {
            mode = 0;
            setImageDrawable(thumbnailDrawable);
        } else {
            setImageDrawable(blogDrawable);
            mode = 1;
        }
        // A ScaleDrawable draws nothing at level 0. At level 1500 with scale 0.5, each side loses
        // 0.5 × 8500/10000 = 42.5% of the bounds.
        getDrawable().setLevel(1500);
    }

    public void setBlogMode() {
        mode = 1;
        // Trace: mode becomes 1, then updateDrawable changes it to 0 and shows the thumbnail icon.
        updateDrawable();
    }

    public void setThumbnailMode() {
        mode = 0;
        updateDrawable();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick means any listener it calls already sees the new mode
        // and icon.
        updateDrawable();
        return super.performClick();
    }
}
