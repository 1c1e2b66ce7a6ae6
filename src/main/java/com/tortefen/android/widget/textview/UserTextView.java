/*
 * A text view that, when clicked, opens an ItemDialogFragment tagged "item_dialog", passing the
 * referrer string as its only argument.
 */
package com.tortefen.android.widget.textview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tortefen.android.feed.ItemDialogFragment;
import com.tortefen.network.model.StyleCard;

public class UserTextView extends AppCompatTextView {
    /**
     * Separate from the view's own context and set through setContext; it must be a
     * FragmentActivity for the dialog to open.
     */
    Context context;
    StyleCard card;
    String referrer;

    public void setContext(Context context) {
        this.context = context;
    }

    public UserTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until both card and context are set.
                if (card == null || UserTextView.this.context == null) return;
                try {
                    ItemDialogFragment dialog = new ItemDialogFragment();
                    FragmentManager fm = ((FragmentActivity) UserTextView.this.context).getSupportFragmentManager();

                    Bundle bundle = new Bundle();
                    bundle.putString("referrer", referrer);
                    dialog.setArguments(bundle);
                    dialog.show(fm.beginTransaction(), "item_dialog");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

}
