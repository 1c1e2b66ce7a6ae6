/*
 * A horizontal RecyclerView that shows one style card's pictures through a PictureAdapter, with
 * transparent spacing between thumbnails. bind reloads pictures only when the card's id differs
 * from the previously bound card. It creates the adapter on first use and reuses it afterwards.
 * Each bind records the label, position and editable flag. bindCard binds with no label and
 * position -1, and also marks the view pinned.
 */
package com.tortefen.android.widget.recyclerview;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.tortefen.android.R;
import com.tortefen.android.rest.model.StyleCard;

public class QnaRecyclerView extends RecyclerView {

    /**
     * Created lazily on the first bind that sees a new card, then reused for later cards.
     */
    PictureAdapter adapter;
    StyleCard card;
    String label;
    int position;
    boolean editable;
    boolean pinned;

    public QnaRecyclerView(Context context) {
        super(context);
        initLayout(context);
    }

    public QnaRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public QnaRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout(context);
    }

    private void initLayout(Context context) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        Resources resources = context.getResources();

        //Divider
        addItemDecoration(new DividerBuilder(context).color(context.getResources()
                .getColor(R.color.transparent))
                .size(context.getResources()
                        .getDimensionPixelSize(R.dimen.qna_thumbnail_divider))
                .startMargin(resources.getDimensionPixelOffset(R.dimen.thumbnail_start_left_margin)).build());

        setLayoutManager(layoutManager);
    }

    public void bind(StyleCard card, String label, int position, boolean editable) {
        // Needs a non-null card with a non-null id. Rebinding id "7" after "7" leaves the adapter
        // untouched, while "8" refills it.
        if (this.card == null || !card.id.equals(this.card.id)) {
            if (adapter == null) {
                adapter = new PictureAdapter(this);
                adapter.setPictures(card.getPictures());
                setAdapter(adapter);
            } else {
                adapter.setPictures(card.getPictures());
                // The existing adapter is refilled and redrawn instead of being replaced.
                adapter.notifyDataSetChanged();
            }
        }

        // Stored after the comparison, so the next bind compares against this card.
        this.card = card;
        this.label = label;
        this.position = position;
        this.editable = editable;
    }

    public void bindCard(StyleCard card, boolean editable) {
        bind(card, null, -1, editable);
        // pinned is only ever set to true here, and bind never clears it, so it stays true for
        // later binds.
        this.pinned = true;
    }
}
