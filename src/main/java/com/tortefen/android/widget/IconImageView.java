/*
 * ImageView that stores two drawable resource ids and a position. showFirstImage and
 * showSecondImage switch between the two ids passed to setImages.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class IconImageView extends ImageView {
	int secondImageRes;
	int firstImageRes;

	public IconImageView(Context context) {
		super(context);
	}

	public IconImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IconImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Takes the second image first; the two ids are easy to swap by mistake.
	 */
	public void setImages(int secondImageRes, int firstImageRes, int position) {
		this.secondImageRes = secondImageRes;
		this.firstImageRes = firstImageRes;
		this.position = position;
	}

	/**
	 * Only stored and returned here; it does not affect drawing.
	 */
	int position;

	public int getPosition() {
		return position;
	}

	public void showFirstImage() {
		setImageResource(firstImageRes);
	}

	public void showSecondImage() {
		setImageResource(secondImageRes);

	}

}
