/*
 * A horizontal list with a default item animator and a divider between items in the gray50 color,
 * whose thickness comes from the horizontal_card_divider dimension.
 */
package com.tortefen.android.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortefen.android.R;

public class FollowingCollectionHRecyclerView extends DisableGNBMovRecyclerView {

    public FollowingCollectionHRecyclerView(Context context) {
        super(context);
        setupLayout();
    }

    public FollowingCollectionHRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout();
    }

    public FollowingCollectionHRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLayout();
    }

    private void setupLayout() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(llm);
        setItemAnimator(new DefaultItemAnimator());

        HorizontalListDivider.Builder builder = new HorizontalListDivider.Builder(getContext());
        builder.color(getContext().getResources().getColor(R.color.gray50));
        builder.size(getContext().getResources().getDimensionPixelSize(R.dimen.horizontal_card_divider));
        addItemDecoration(builder.build());
    }

    /**
     * Reports true for both directions, even at either end of the list, so a parent that checks
     * this before handling a horizontal swipe leaves the swipe to this view.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return true;
    }
}
