/*
 * Binds the shoppable video screen, whose root is a FrameLayout, to its player view, loading
 * spinner and thumbnail. inflate creates the layout unattached, adds it to the parent when asked,
 * and binds that root. bind checks the thumbnail, the progress bar and then the player, breaking
 * out at the first missing view so that the throw after the block names it.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tortefen.android.R;

public final class ShoppableVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The layout IDs are pv_live, pb_loading_indicator and iv_thumbnail.
     */
    @NonNull
    public final PlayerView pvLive;

    @NonNull
    public final ProgressBar pbLoadingIndicator;

    @NonNull
    public final AppCompatImageView ivThumbnail;

    private ShoppableVideoBinding(@NonNull FrameLayout rootView, @NonNull PlayerView pvLive,
        @NonNull ProgressBar pbLoadingIndicator, @NonNull AppCompatImageView ivThumbnail) {
        this.rootView = rootView;
        this.pvLive = pvLive;
        this.pbLoadingIndicator = pbLoadingIndicator;
        this.ivThumbnail = ivThumbnail;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShoppableVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_shoppable_video, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShoppableVideoBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order differs from the field order: thumbnail first, player last. If several
        // views are missing, the thumbnail's ID is the one reported.
        missingId: {
            id = R.id.iv_thumbnail;
            AppCompatImageView ivThumbnail = rootView.findViewById(R.id.iv_thumbnail);
            if (ivThumbnail == null) {
                break missingId;
            }

            id = R.id.pb_loading_indicator;
            ProgressBar pbLoadingIndicator = rootView.findViewById(R.id.pb_loading_indicator);
            if (pbLoadingIndicator == null) {
                break missingId;
            }

            id = R.id.pv_live;
            PlayerView pvLive = rootView.findViewById(R.id.pv_live);
            if (pvLive == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root. The constructor takes the player first, so the
            // arguments are reordered from the lookup order.
            return new ShoppableVideoBinding((FrameLayout) rootView, pvLive, pbLoadingIndicator,
                ivThumbnail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
