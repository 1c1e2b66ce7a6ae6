/*
 * Binds the collection-detail screen, whose root is a RelativeLayout, to typed references for its
 * toolbar, style list and content area. Callers either use inflate, which builds the layout
 * unattached and can add it to a parent, or pass an existing root to bind. bind finds each
 * required child by ID in a fixed order and throws an exception naming the first missing one.
 * rootContainer and getRoot return the same RelativeLayout.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.widget.recyclerview.SSRecyclerView;

public final class CollectionDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SSRecyclerView collectionStyleList;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Same object as rootView, because bind assigns the cast root to both fields.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final Toolbar toolbar;

    private CollectionDetailBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar,
        @NonNull SSRecyclerView collectionStyleList, @NonNull RelativeLayout contentLayout,
        @NonNull RelativeLayout rootContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.collectionStyleList = collectionStyleList;
        this.contentLayout = contentLayout;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a root with no parent: nothing is attached, and the addView branch is never
        // taken.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent only supplies layout
        // params. This keeps the returned view as the layout's own root, which bind needs;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.collection_detail, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true; otherwise this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollectionDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the view that
        // was missing. Control then falls to the single throw after the block. The lookups run
        // toolbar, style list, then content layout.
        missingId: {
            // The field is named toolbar, but the layout ID is collectionDetailViewToolbar.
            id = R.id.collectionDetailViewToolbar;
            Toolbar toolbar = rootView.findViewById(R.id.collectionDetailViewToolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.collectionStyleList;
            SSRecyclerView collectionStyleList = rootView.findViewById(R.id.collectionStyleList);
            if (collectionStyleList == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            RelativeLayout contentLayout = rootView.findViewById(R.id.contentLayout);
            if (contentLayout == null) {
                break missingId;
            }

            // Requires the layout root to be a RelativeLayout. Any other root type throws
            // ClassCastException here, after all child lookups have already succeeded.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            return new CollectionDetailBinding((RelativeLayout) rootView, toolbar,
                collectionStyleList, contentLayout, rootContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
