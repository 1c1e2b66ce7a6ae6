/*
 * Binds the layout fragment_review_list, a FrameLayout root holding an EpoxyRecyclerView and a
 * ProgressBar. inflate creates the tree, optionally adds it to a parent and passes the root to
 * bind. bind finds both views by id, or throws naming the first one it cannot find.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;

public final class ReviewListBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    @NonNull public final EpoxyRecyclerView epoxyRecyclerView;

    @NonNull public final ProgressBar progressBar;

    private ReviewListBinding(@NonNull FrameLayout rootView,
            @NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.epoxyRecyclerView = epoxyRecyclerView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReviewListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so root is the layout's own FrameLayout
        // rather than parent.
        View root = inflater.inflate(R.layout.fragment_review_list, parent, false);
        if (attachToParent) {
            // This line needs a non-null parent, since it runs whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReviewListBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view, leaving its id in id.
        int id;
        missingId: {
            // epoxyRecyclerView is checked first, so if both views are absent the message names it
            // and progressBar is never searched.
            id = R.id.epoxyRecyclerView;
            EpoxyRecyclerView epoxyRecyclerView = rootView.findViewById(id);
            if (epoxyRecyclerView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException at this cast.
            return new ReviewListBinding((FrameLayout) rootView, epoxyRecyclerView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
