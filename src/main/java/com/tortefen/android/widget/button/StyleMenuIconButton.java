/*
 * IconButton variant whose constructor runs initAttributes a second time, after the IconButton
 * constructor has already run it.
 */
package com.tortefen.android.widget.button;

import android.content.Context;
import android.util.AttributeSet;

public class StyleMenuIconButton extends IconButton {
    public StyleMenuIconButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

}
