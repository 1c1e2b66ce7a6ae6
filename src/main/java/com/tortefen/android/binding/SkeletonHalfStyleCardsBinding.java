/*
 * Builds a holder for a shimmer skeleton made of eight card placeholders under a
 * ShimmerFrameLayout root. bind has only this one entry point. It casts the root first, then, for
 * each of the eight card IDs in order, finds the card's view and wraps it in its own
 * StyleSkeletonBinding via that class's bind. If a card ID is missing, it throws with that ID's
 * resource name. The finished holder exposes each nested card binding as a field.
 */
package com.tortefen.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tortefen.android.R;

public final class SkeletonHalfStyleCardsBinding implements ViewBinding {
    /**
     * The same object as shimmerView. bind passes the one cast root view into both parameters.
     */
    @NonNull
    private final ShimmerFrameLayout rootView;

    /**
     * Each of these eight fields is a nested binding for one card view, not the view itself. The
     * card's children are reached through it.
     */
    @NonNull
    public final StyleSkeletonBinding halfStyleCard1;

    @NonNull
    public final StyleSkeletonBinding halfStyleCard2;

    @NonNull
    public final StyleSkeletonBinding halfStyleCard3;

    @NonNull
    public final StyleSkeletonBinding halfStyleCard4;

    @NonNull
    public final StyleSkeletonBinding halfStyleCard5;

    @NonNull
    public final StyleSkeletonBinding halfStyleCard6;

    @NonNull
    public final StyleSkeletonBinding halfStyleCard7;

    @NonNull
    public final StyleSkeletonBinding halfStyleCard8;

    /**
     * The root is the shimmer container itself, so this field and getRoot return the same
     * ShimmerFrameLayout.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerView;

    /**
     * Private, and called only from bind after all eight cards were found and each was wrapped in
     * a StyleSkeletonBinding.
     */
    private SkeletonHalfStyleCardsBinding(
        @NonNull ShimmerFrameLayout rootView,
        @NonNull StyleSkeletonBinding halfStyleCard1,
        @NonNull StyleSkeletonBinding halfStyleCard2,
        @NonNull StyleSkeletonBinding halfStyleCard3,
        @NonNull StyleSkeletonBinding halfStyleCard4,
        @NonNull StyleSkeletonBinding halfStyleCard5,
        @NonNull StyleSkeletonBinding halfStyleCard6,
        @NonNull StyleSkeletonBinding halfStyleCard7,
        @NonNull StyleSkeletonBinding halfStyleCard8,
        @NonNull ShimmerFrameLayout shimmerView
    ) {
        this.rootView = rootView;
        this.halfStyleCard1 = halfStyleCard1;
        this.halfStyleCard2 = halfStyleCard2;
        this.halfStyleCard3 = halfStyleCard3;
        this.halfStyleCard4 = halfStyleCard4;
        this.halfStyleCard5 = halfStyleCard5;
        this.halfStyleCard6 = halfStyleCard6;
        this.halfStyleCard7 = halfStyleCard7;
        this.halfStyleCard8 = halfStyleCard8;
        this.shimmerView = shimmerView;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SkeletonHalfStyleCardsBinding bind(@NonNull View rootView) {
        // Cast before any lookup, so a root that is not a ShimmerFrameLayout fails with a
        // ClassCastException before any card is searched for.
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;
        // id is set before each lookup so a missing view can be reported by name.
        int id;
        // Each step finds a card view, then wraps it. A missing card breaks out with id set to
        // that card's ID, and any cards after it are not looked up.
        missingId: {
            id = R.id.v_skeleton_half_style_card1;
            // Found as a plain View because it is only passed on to StyleSkeletonBinding.bind, not
            // kept in its own field.
            View halfStyleCard1 = rootView.findViewById(id);
            if (halfStyleCard1 == null) {
                break missingId;
            }
            // Binds the card as soon as it is found. This runs before the next card's ID is looked
            // up, so cards are wrapped one by one in order.
            StyleSkeletonBinding binding_halfStyleCard1 = StyleSkeletonBinding.bind(halfStyleCard1);

            id = R.id.v_skeleton_half_style_card2;
            View halfStyleCard2 = rootView.findViewById(id);
            if (halfStyleCard2 == null) {
                break missingId;
            }
            StyleSkeletonBinding binding_halfStyleCard2 = StyleSkeletonBinding.bind(halfStyleCard2);

            id = R.id.v_skeleton_half_style_card3;
            View halfStyleCard3 = rootView.findViewById(id);
            if (halfStyleCard3 == null) {
                break missingId;
            }
            StyleSkeletonBinding binding_halfStyleCard3 = StyleSkeletonBinding.bind(halfStyleCard3);

            id = R.id.v_skeleton_half_style_card4;
            View halfStyleCard4 = rootView.findViewById(id);
            if (halfStyleCard4 == null) {
                break missingId;
            }
            StyleSkeletonBinding binding_halfStyleCard4 = StyleSkeletonBinding.bind(halfStyleCard4);

            id = R.id.v_skeleton_half_style_card5;
            View halfStyleCard5 = rootView.findViewById(id);
            if (halfStyleCard5 == null) {
                break missingId;
            }
            StyleSkeletonBinding binding_halfStyleCard5 = StyleSkeletonBinding.bind(halfStyleCard5);

            id = R.id.v_skeleton_half_style_card6;
            View halfStyleCard6 = rootView.findViewById(id);
            if (halfStyleCard6 == null) {
                break missingId;
            }
            StyleSkeletonBinding binding_halfStyleCard6 = StyleSkeletonBinding.bind(halfStyleCard6);

            id = R.id.v_skeleton_half_style_card7;
            View halfStyleCard7 = rootView.findViewById(id);
            if (halfStyleCard7 == null) {
                break missingId;
            }
            StyleSkeletonBinding binding_halfStyleCard7 = StyleSkeletonBinding.bind(halfStyleCard7);

            id = R.id.v_skeleton_half_style_card8;
            View halfStyleCard8 = rootView.findViewById(id);
            if (halfStyleCard8 == null) {
                break missingId;
            }
            StyleSkeletonBinding binding_halfStyleCard8 = StyleSkeletonBinding.bind(halfStyleCard8);

            // rootView is cast again here and shimmerFrameLayout passed as shimmerView. Both refer
            // to the same view that was cast at the start.
            return new SkeletonHalfStyleCardsBinding((ShimmerFrameLayout) rootView,
                    binding_halfStyleCard1, binding_halfStyleCard2, binding_halfStyleCard3,
                    binding_halfStyleCard4, binding_halfStyleCard5, binding_halfStyleCard6,
                    binding_halfStyleCard7, binding_halfStyleCard8, shimmerFrameLayout);
        }
        // The ID of the first missing card, for example R.id.v_skeleton_half_style_card3, is
        // turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
