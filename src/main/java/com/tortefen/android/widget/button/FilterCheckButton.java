/*
 * A CheckBox that shows a half-scale check icon as its right compound drawable. setChecked puts
 * the drawable that matches the state in that slot, then sets its level so the ScaleDrawable is
 * drawn.
 */
package com.tortefen.android.widget.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;

import com.tortefen.android.R;

public class FilterCheckButton extends CheckBox {

    ScaleDrawable checkIcon;
    ScaleDrawable uncheckIcon;

    public FilterCheckButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initIcons();
    }

    /**
     * Wraps the icon in a ScaleDrawable at 0.5 in both directions. Calling setChecked with the
     * current state places the icon at once, without waiting for a toggle.
     */
    private void initIcons() {
        checkIcon = new ScaleDrawable(getContext().getResources().getDrawable(R.drawable.icon_check_g), Gravity.NO_GRAVITY,0.5f,0.5f);
        setChecked(isChecked());
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if(checked) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, checkIcon, null);
        }
        else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, uncheckIcon, null);
        }
        // Index 2 is the right drawable, in left, top, right, bottom order. A ScaleDrawable at
        // level 0 draws nothing, so it is set to 5000, the middle of the 0 to 10000 level range.
        Drawable[] icons = getCompoundDrawables();
        if(icons != null) {
            if(icons[2] != null) {
                icons[2].setLevel(5000);
            }
        }
    }
}
