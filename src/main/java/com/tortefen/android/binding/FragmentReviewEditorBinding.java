/*
 * Gives typed access to R.layout.fragment_review_editor, whose root is a LinearLayout, and five of
 * its children, including a ProgressBar, a Toolbar and an EpoxyRecyclerView. inflate creates the
 * tree and always delegates to bind. bind finds each child by ID, stopping at the first one that
 * is absent and reporting it by resource name. An instance exists only when every view was found,
 * so its fields can be used without null checks.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;

public final class FragmentReviewEditorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView completeButton;

    @NonNull
    public final FrameLayout completeButtonFrame;

    @NonNull
    public final EpoxyRecyclerView epoxyRecyclerView;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private so that instances come only from bind, after each lookup has returned a view.
     */
    private FragmentReviewEditorBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView completeButton,
        @NonNull FrameLayout completeButtonFrame,
        @NonNull EpoxyRecyclerView epoxyRecyclerView,
        @NonNull ProgressBar loadingIndicator,
        @NonNull Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.completeButton = completeButton;
        this.completeButtonFrame = completeButtonFrame;
        this.epoxyRecyclerView = epoxyRecyclerView;
        this.loadingIndicator = loadingIndicator;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReviewEditorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, which may be null, supplies layout params for the root. The false flag keeps the
        // inflater from attaching it.
        View root = inflater.inflate(R.layout.fragment_review_editor, parent, false);
        // When attachToParent is true, a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReviewEditorBinding bind(@NonNull View rootView) {
        // id is set before each lookup so a missing view can be reported by name.
        int id;
        // The labeled block lets any missing view skip straight to the error path below. id then
        // holds the ID of the view that was not found.
        missingId: {
            id = R.id.completeButton;
            TextView completeButton = rootView.findViewById(id);
            if (completeButton == null) {
                break missingId;
            }

            // completeButtonFrame is looked up after completeButton. If both are missing,
            // completeButton's ID is the one named in the exception.
            id = R.id.completeButtonFrame;
            FrameLayout completeButtonFrame = rootView.findViewById(id);
            if (completeButtonFrame == null) {
                break missingId;
            }

            id = R.id.epoxyRecyclerView;
            EpoxyRecyclerView epoxyRecyclerView = rootView.findViewById(id);
            if (epoxyRecyclerView == null) {
                break missingId;
            }

            id = R.id.loadingIndicator;
            ProgressBar loadingIndicator = rootView.findViewById(id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The LinearLayout cast throws a ClassCastException when the root is some other view
            // type, even though all five children were found.
            return new FragmentReviewEditorBinding((LinearLayout) rootView, completeButton,
                    completeButtonFrame, epoxyRecyclerView, loadingIndicator, toolbar);
        }
        // Turns the int ID into a resource name for the message. getResourceName itself throws if
        // the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
