/*
 * A vertical list that installs its own SSLinearLayoutManager and a divider drawn in the
 * transparent color, with its size taken from the card_margin dimension.
 */
package com.tortefen.android.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortefen.android.R;
import com.tortefen.android.feature.shared.components.SSLinearLayoutManager;

public class FeaturedContentsVRecyclerView extends SSRecyclerView {

    public FeaturedContentsVRecyclerView(Context context) {
        super(context);
        setupLayout(context);
    }

    public FeaturedContentsVRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout(context);
    }

    public FeaturedContentsVRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLayout(context);
    }

    /**
     * The divider gets size card_margin and margin twice that; for example, a card_margin of 8px
     * passes size 8 and margin 16.
     */
    private void setupLayout(Context context) {
        SSLinearLayoutManager llm = new SSLinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        int sideMargin = context.getResources().getDimensionPixelOffset(R.dimen.card_margin);

        VerticalListDivider.Builder builder = new VerticalListDivider.Builder(context);
        builder.color(context.getResources().getColor(R.color.transparent));
        builder.margin(sideMargin * 2);
        builder.size(sideMargin);
        addItemDecoration(builder.build());

        setLayoutManager(llm);
        initLayoutManager(-1, llm);
    }

    /**
     * Casts to SSLinearLayoutManager, so it relies on the manager installed by setupLayout;
     * replacing that manager with another type makes this throw.
     */
    @Override
    public int getFirstVisiblePosition() {
        SSLinearLayoutManager llm = (SSLinearLayoutManager) getLayoutManager();
        return llm.findFirstVisibleItemPosition();
    }
}
