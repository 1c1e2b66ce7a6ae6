/*
 * A Button carrying a public int userId, which callers set directly and getUserId reads back, with
 * no other added behaviour.
 */
package com.tortefen.android.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class UserButton extends Button {
    public int userId;

    public UserButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getUserId() {
        return userId;
    }
}
