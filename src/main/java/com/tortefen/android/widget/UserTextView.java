/*
 * A TextView that, once given a style card, opens an item dialog for that card when tapped, and
 * also holds a user id. setStyle stores the card and attaches the click listener. The listener
 * reads the stored card only at tap time, so a later setStyle changes what the next tap opens.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tortefen.android.feed.ItemDialogFragment;
import com.tortefen.android.rest.model.StyleCard;

public class UserTextView extends TextView {

    int userId;

    public UserTextView(Context context) {
        super(context);
    }

    public UserTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getUseId() {
        return userId;
    }

    StyleCard style;

    public void setStyle(StyleCard style) {
        this.style = style;
        // The listener is attached only here, so a view that never gets a card has no tap
        // behaviour from this class.
        setOnClickListener(clickListener);
    }

    public void setUseId(int userId) {
        this.userId = userId;
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Covers a null card passed to setStyle: the tap then does nothing.
            if (style == null) {
                return;
            }
            ItemDialogFragment fragment = new ItemDialogFragment();
            // The view must live in a FragmentActivity; any other context makes this cast throw.
            FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
            Bundle args = new Bundle();
            // For a card id of 42 the dialog receives the path "/anyone/42/items".
            args.putString("item_url", String.format("/anyone/%1$s/items", style.id));
            fragment.setArguments(args);
            fragment.show(fm, "item_dialog");
        }
    };
}
