/*
 * An ImageView subclass that carries a package-visible int position, exposed read-only through
 * getPosition.
 */
package com.tortefen.android.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class IconImageView extends ImageView {

    int position;

	public IconImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

    public int getPosition() {
        return this.position;
    }
}
