/*
 * Binds a layout whose root is a FrameLayout and exposes its close ImageView, CardView,
 * LinearLayout container, ScrollView, title TextView, a plain View with id line and a ProgressBar
 * as typed fields. The one-argument inflate delegates with no parent and no attachment. The
 * three-argument form inflates without attaching, adds the result to parent only when asked, then
 * hands it to bind. bind resolves the seven views by id in a fixed order, stopping at the first
 * that is absent and throwing with its resource name.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class CouponPopupListBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the view it receives; getRoot returns this same
     * object.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final CardView couponCard;

    @NonNull
    public final LinearLayout couponContainer;

    @NonNull
    public final ScrollView couponScroll;

    @NonNull
    public final TextView couponTitle;

    @NonNull
    public final View line;

    @NonNull
    public final ProgressBar loadingProgress;

    private CouponPopupListBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
            @NonNull CardView couponCard, @NonNull LinearLayout couponContainer,
            @NonNull ScrollView couponScroll, @NonNull TextView couponTitle, @NonNull View line,
            @NonNull ProgressBar loadingProgress) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.couponCard = couponCard;
        this.couponContainer = couponContainer;
        this.couponScroll = couponScroll;
        this.couponTitle = couponTitle;
        this.line = line;
        this.loadingProgress = loadingProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponPopupListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater cannot build layout parameters for the root, so it comes
        // back unattached and without parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponPopupListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that attaching depends only on attachToParent; parent is still
        // passed so the root gets layout parameters suited to it.
        View root = inflater.inflate(R.layout.coupon_popup_list, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; otherwise this call throws
            // NullPointerException after the view has been inflated.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponPopupListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Example: if closeButton and couponCard are found but couponContainer is not, id is left
        // as R.id.couponContainer and the remaining four lookups are skipped.
        missingId: {
            id = R.id.closeButton;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.couponCard;
            CardView couponCard = rootView.findViewById(id);
            if (couponCard == null) {
                break missingId;
            }

            id = R.id.couponContainer;
            LinearLayout couponContainer = rootView.findViewById(id);
            if (couponContainer == null) {
                break missingId;
            }

            id = R.id.couponScroll;
            ScrollView couponScroll = rootView.findViewById(id);
            if (couponScroll == null) {
                break missingId;
            }

            id = R.id.couponTitle;
            TextView couponTitle = rootView.findViewById(id);
            if (couponTitle == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.loadingProgress;
            ProgressBar loadingProgress = rootView.findViewById(id);
            if (loadingProgress == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root; any other root type throws ClassCastException
            // even when all seven views were found.
            return new CouponPopupListBinding((FrameLayout) rootView, closeButton, couponCard,
                    couponContainer, couponScroll, couponTitle, line, loadingProgress);
        }
        // Converts the id saved by the last lookup tried into its package:id/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
