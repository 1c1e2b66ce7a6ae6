/*
 * Holds the views of the full-screen pictures layout: a loading ProgressBar, a PictureViewPager
 * and a Toolbar under a ConstraintLayout root. The one-argument inflate forwards to the
 * three-argument form with no parent. That form inflates the layout, optionally adds it to a
 * parent, and passes the root to bind. bind finds each child by id in a fixed order and builds the
 * binding, or throws naming the first id it cannot find.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.widget.viewpager.PictureViewPager;

public final class FullScreenPicturesBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ProgressBar loadingProgress;

    @NonNull public final PictureViewPager pictureViewPager;

    @NonNull public final Toolbar toolbar;

    private FullScreenPicturesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar loadingProgress, @NonNull PictureViewPager pictureViewPager,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
        this.pictureViewPager = pictureViewPager;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FullScreenPicturesBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout attributes are not applied at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FullScreenPicturesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so it returns the layout root itself
        // rather than parent.
        View root = inflater.inflate(R.layout.activity_full_screen_pictures, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, so that flag needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FullScreenPicturesBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view, leaving its id in id.
        int id;
        missingId: {
            id = R.id.loadingProgress;
            ProgressBar loadingProgress = rootView.findViewById(id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.pictureViewPager;
            PictureViewPager pictureViewPager = rootView.findViewById(id);
            if (pictureViewPager == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; binding a view of another type fails with
            // ClassCastException at this cast.
            return new FullScreenPicturesBinding((ConstraintLayout) rootView, loadingProgress,
                    pictureViewPager, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
