/*
 * Binds the large 1:1 editorial card in its live-off variant: cover and avatar images, a gradient
 * mask, a badge made of background, icon and label views, and nickname and title texts. The layout
 * is inflated directly into a required parent, which then serves as the binding's root. bind
 * checks the eight children in declaration order and throws on the first one missing. Two fields
 * are typed as plain View, so callers get no widget-specific methods for them.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class ViewDesignEditorialCardLarge1to1LiveOffBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView avatarView;

    @NonNull
    public final AppCompatImageView coverView;

    @NonNull
    public final View gradientMaskView;

    @NonNull
    public final View liveOffBadgeBackgroundView;

    @NonNull
    public final AppCompatImageView liveOffBadgeIconView;

    @NonNull
    public final AppCompatTextView liveOffBadgeLabelView;

    @NonNull
    public final AppCompatTextView nickNameView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Private, so instances come only from bind after all eight views were found.
     */
    private ViewDesignEditorialCardLarge1to1LiveOffBinding(@NonNull View rootView,
            @NonNull AppCompatImageView avatarView, @NonNull AppCompatImageView coverView,
            @NonNull View gradientMaskView, @NonNull View liveOffBadgeBackgroundView,
            @NonNull AppCompatImageView liveOffBadgeIconView,
            @NonNull AppCompatTextView liveOffBadgeLabelView,
            @NonNull AppCompatTextView nickNameView, @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.coverView = coverView;
        this.gradientMaskView = gradientMaskView;
        this.liveOffBadgeBackgroundView = liveOffBadgeBackgroundView;
        this.liveOffBadgeIconView = liveOffBadgeIconView;
        this.liveOffBadgeLabelView = liveOffBadgeLabelView;
        this.nickNameView = nickNameView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDesignEditorialCardLarge1to1LiveOffBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        // id advances through all eight lookups. For example, if everything up to
        // liveOffBadgeIconView resolves but that view does not, id stays at
        // R.id.liveOffBadgeIconView and the label, nickname and title views are never searched.
        missingId: {
            id = R.id.avatarView;
            AppCompatImageView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.coverView;
            AppCompatImageView coverView = rootView.findViewById(id);
            if (coverView == null) {
                break missingId;
            }

            id = R.id.gradientMaskView;
            // The gradient mask and badge background are fetched as plain View, so these checks
            // pass for any view type carrying the id. Typed lookups such as avatarView instead
            // throw ClassCastException at assignment when the id belongs to a view of another
            // class.
            View gradientMaskView = rootView.findViewById(id);
            if (gradientMaskView == null) {
                break missingId;
            }

            id = R.id.liveOffBadgeBackgroundView;
            View liveOffBadgeBackgroundView = rootView.findViewById(id);
            if (liveOffBadgeBackgroundView == null) {
                break missingId;
            }

            id = R.id.liveOffBadgeIconView;
            AppCompatImageView liveOffBadgeIconView = rootView.findViewById(id);
            if (liveOffBadgeIconView == null) {
                break missingId;
            }

            id = R.id.liveOffBadgeLabelView;
            AppCompatTextView liveOffBadgeLabelView = rootView.findViewById(id);
            if (liveOffBadgeLabelView == null) {
                break missingId;
            }

            id = R.id.nickNameView;
            AppCompatTextView nickNameView = rootView.findViewById(id);
            if (nickNameView == null) {
                break missingId;
            }

            id = R.id.titleView;
            AppCompatTextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // rootView is passed through uncast, so getRoot returns whatever view was bound; after
            // inflate that is the parent.
            return new ViewDesignEditorialCardLarge1to1LiveOffBinding(rootView, avatarView,
                    coverView, gradientMaskView, liveOffBadgeBackgroundView, liveOffBadgeIconView,
                    liveOffBadgeLabelView, nickNameView, titleView);
        }
        // The message names only the first missing id, in the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewDesignEditorialCardLarge1to1LiveOffBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is mandatory because the layout is attached into it and it becomes the binding's
        // root.
        Objects.requireNonNull(parent, "parent");
        // The attaching inflate's return value is ignored; bind then searches all of parent,
        // including any views it held before this call.
        inflater.inflate(R.layout.view_design_editorial_card_large_1to1_live_off, parent);
        return bind(parent);
    }
}
