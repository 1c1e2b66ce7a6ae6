/*
 * An ImageButton that adds no behaviour, whose one constructor passes context, attributes and
 * default style straight to ImageButton.
 */
package com.tortefen.android.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class UserImageButton extends ImageButton {
    public UserImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
