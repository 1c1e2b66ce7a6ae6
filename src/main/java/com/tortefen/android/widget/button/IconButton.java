/*
 * An image button with a white background and a centered icon, which reads an active and an
 * inactive icon resource from Styleables.IconButton. When animated is set, a click plays a pop
 * from 0.2 to full scale with overshoot and shows the icon that matches toggled as the pop begins.
 * It then passes the click, with its style and list position, to a StyleClickListener when both
 * are set, before normal click handling.
 */
package com.tortefen.android.widget.button;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.tortefen.android.Styleables;
import com.tortefen.network.model.style.BaseStyle;

import java.util.HashMap;
import java.util.Map;

public class IconButton extends AppCompatImageButton {

    public IconButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    protected int activeIconRes;
    protected int inactiveIconRes;

    protected boolean animated = false;
    protected boolean toggled;

    /**
     * Entries are only ever keyed by this button, so a present key means a pop animation is
     * currently tracked as running.
     */
    private final Map<IconButton, AnimatorSet> animators = new HashMap<>();

    //*****************************************************************************
    // Initialization methods
    //*****************************************************************************

    private void removeAnimator(IconButton button) {
        animators.remove(button);
    }

    protected void initAttributes(AttributeSet attrs) {
        setBackgroundColor(Color.WHITE);
        setScaleType(ImageView.ScaleType.CENTER);

        if (attrs != null) {
            TypedArray a = getContext()
                    .obtainStyledAttributes(attrs, Styleables.IconButton);
            //Resource 연결하기
            activeIconRes = a.getResourceId(0, 0);
            inactiveIconRes = a.getResourceId(1, 0);
            a.recycle();
        }
    }

    @Override
    public boolean performClick() {
        if (animated) {
            // A click during a tracked animation only drops the entry and returns true: no new
            // pop, no style callback and no super.performClick, while the running animation keeps
            // playing. The click after that starts a new pop.
            if (animators.containsKey(this)) {
                removeAnimator(this);
                return true;
            }

            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", 0.2f, 1f);
            scaleX.setDuration(600);
            // A tension of 4 makes the scale pass 1 and settle back, which gives the bounce.
            scaleX.setInterpolator(new OvershootInterpolator(4f));

            ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", 0.2f, 1f);
            scaleY.setDuration(600);
            scaleY.setInterpolator(new OvershootInterpolator(4f));

            scaleY.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The icon follows toggled as it is when the scaleY animation starts, so it
                    // swaps while the view is still small.
                    if (toggled) {
                        setImageResource(activeIconRes);
                    } else {
                        setImageResource(inactiveIconRes);
                    }
                }
            });

            animators.put(this, animatorSet); //this는 IconButton
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Dropping the entry on end lets the next click start a new pop.
                    removeAnimator(IconButton.this);
                }
            });
            animatorSet.start();
        }

        if (styleClickListener != null && style != null) {
            // listPosition is whatever setListPosition last stored, 0 by default.
            styleClickListener.onStyleClick(this, style, listPosition);
        }

        return super.performClick();
    }


    //*****************************************************************************
    // Interface
    //*****************************************************************************

    public interface StyleClickListener {
        void onStyleClick(IconButton iconButton, BaseStyle style, int position);
    }

    //*****************************************************************************
// Fields
//*****************************************************************************

    protected BaseStyle style;
    protected StyleClickListener styleClickListener;
    int listPosition = 0;

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }
}
