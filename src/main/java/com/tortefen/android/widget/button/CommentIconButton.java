/*
 * A comment icon button that sets both its selected and unselected drawables to the same resource,
 * then shows the unselected state as soon as it is built.
 */
package com.tortefen.android.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import com.tortefen.android.R;

public class CommentIconButton extends IconButton {
    public CommentIconButton(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        setUpIcons();
    }

    private void setUpIcons() {
        selectedIconRes = R.drawable.ic_card_2commnet_grey;
        unselectedIconRes = R.drawable.ic_card_2commnet_grey;
        setIconSelected(false);
    }
}
