/*
 * TextView that draws its text struck through, because every constructor adds
 * STRIKE_THRU_TEXT_FLAG to its paint flags.
 */
package com.tortefen.android.widget.button;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class StrikeThroughTextView extends TextView {


    public StrikeThroughTextView(Context context) {
        super(context);
        applyStrikeThrough();
    }

    private void applyStrikeThrough() {
        // OR keeps the flags already set and adds only the strike flag.
        this.setPaintFlags(this.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public StrikeThroughTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStrikeThrough();
    }

    public StrikeThroughTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStrikeThrough();
    }
}
