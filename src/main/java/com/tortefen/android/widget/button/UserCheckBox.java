/*
 * A CheckBox that carries an int position which callers set and read. It stays 0 until
 * setUIPosition is called, and the view itself never reads it.
 */
package com.tortefen.android.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class UserCheckBox extends CheckBox {

    private int uiPosition;

    public UserCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UserCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserCheckBox(Context context) {
        super(context);
    }

    public int getUIPosition() {
        return uiPosition;
    }

    public void setUIPosition(int UIPosition) {
        this.uiPosition = UIPosition;
    }
}
