/*
 * CheckBox that shows one of two icons on its right side, chosen by the checked state.
 * initDrawables builds both icons as ScaleDrawables and then reapplies the current state; each
 * setChecked swaps the icon and sets its level so it is drawn at a reduced size.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.tortefen.android.R;

public class FilterCheckButton extends CheckBox {

	ScaleDrawable checkedDrawable;
	ScaleDrawable normalDrawable;

	public FilterCheckButton(Context context) {
		super(context);
		initDrawables();
	}

	public FilterCheckButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDrawables();
	}

	public FilterCheckButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initDrawables();
	}

	private void initDrawables() {

		// Scale 0.5 in both directions with gravity 0; the level set in setChecked decides how
		// much of that scale is applied.
		normalDrawable = new ScaleDrawable(getContext().getResources().getDrawable(R.drawable.icon_navi_next), 0, 0.5f, 0.5f);

		checkedDrawable = new ScaleDrawable(getContext().getResources().getDrawable(R.drawable.icon_check_g), 0, 0.5f, 0.5f);

		// A setChecked call made while the superclass was still being built ran with both
		// drawables null, so the current state is applied again now that they exist.
		setChecked(isChecked());

	}

	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		if (checked) {
			setCompoundDrawablesWithIntrinsicBounds(null, null, checkedDrawable, null);
		} else {
			setCompoundDrawablesWithIntrinsicBounds(null, null, normalDrawable, null);
		}

		Drawable[] currentDrawable = getCompoundDrawables();
		if (currentDrawable != null) {
			// Index 2 is the right-hand drawable. ScaleDrawable draws nothing at level 0, and at
			// level 5000 with scale 0.5 it shrinks by a quarter, so a 100 px icon is drawn at 75
			// px.
			if (currentDrawable[2] != null) {
				currentDrawable[2].setLevel(5000);
			}
		}
	}

}
