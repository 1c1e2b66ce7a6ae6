/*
 * Sets up a horizontal list with snapping and even gaps between items. Spacing and side padding
 * come from two styled attributes, with dimension resources as defaults. A transparent divider
 * decoration supplies the gaps, and a SnappyLinearLayoutManager lays out the items.
 */
package com.tortefen.android.widget.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortefen.android.R;
import com.tortefen.android.Styleables;

public class HorizontalRecyclerView extends RecyclerView {
    private float itemSpacing = 0;
    private float sidePadding = 0;

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Reports horizontal scrollability in both directions at all times, whatever the content
        // or position, so parents treat the view as horizontally scrollable.
        return true;
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if(attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.HorizontalRecyclerView, defStyleAttr, 0);
            // Styleable indexes 0 and 1 hold the item spacing and the side padding. Each falls
            // back to its resource when the attribute is absent.
            itemSpacing = a.getDimensionPixelSize(0, context.getResources().getDimensionPixelSize(R.dimen.card_margin));
            sidePadding = a.getDimensionPixelSize(1, context.getResources().getDimensionPixelOffset(R.dimen.material_side_padding));
            a.recycle();
        }

        // Runs even when attrs is null, in which case spacing and padding stay 0.
        setLayoutManager(context);
    }

    private void setLayoutManager(Context context) {
        LinearLayoutManager linearLayoutManager = new SnappyLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The divider is transparent, so it draws nothing visible. Its size gives the gap between
        // items and its margin gives the side padding.
        DividerDecoration.Builder itemDecoration = new DividerDecoration.Builder(context)
                    .color(context.getResources().getColor(R.color.transparent))
                    .margin((int)sidePadding)
                    .size((int) itemSpacing);

        addItemDecoration(itemDecoration.build());

        this.setLayoutManager(linearLayoutManager);
    }
}
