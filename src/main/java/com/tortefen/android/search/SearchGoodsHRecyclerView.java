/*
 * A RecyclerView that lays out goods horizontally. Each of its three constructors calls
 * initLayout, so creation from XML and from code is set up the same way. initLayout installs a
 * horizontal layout manager and a transparent divider decoration sized from the card margin and
 * side padding resources.
 */
package com.tortefen.android.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.tortefen.android.R;
import com.tortefen.android.widget.recyclerview.DividerBuilder;
import com.tortefen.android.widget.recyclerview.HorizontalLayoutManager;

public class SearchGoodsHRecyclerView extends RecyclerView {

    public SearchGoodsHRecyclerView(Context context) {
        super(context);

        initLayout(context);
    }

    public SearchGoodsHRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayout(context);
    }

    public SearchGoodsHRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initLayout(context);
    }

    private void initLayout(Context context) {
        setLayoutManager(context);
    }

    private void setLayoutManager(Context context) {
        HorizontalLayoutManager hManager = new HorizontalLayoutManager(context);
        hManager.setOrientation(RecyclerView.HORIZONTAL);
        // The transparent color means the divider only leaves space between items, sized by
        // card_margin, with material_side_padding passed as side padding.
        DividerBuilder db = new DividerBuilder(context)
                .setColor(context.getResources().getColor(R.color.transparent))
                .setSidePadding(context.getResources().getDimensionPixelOffset(R.dimen.material_side_padding))
                .setSize(context.getResources().getDimensionPixelSize(R.dimen.card_margin));
        RecyclerView.ItemDecoration itemDecoration = db.build();
        // The decoration is added before the manager is set; calling initLayout again would stack
        // a second decoration.
        this.addItemDecoration(itemDecoration);
        setLayoutManager(hManager);
    }

}
