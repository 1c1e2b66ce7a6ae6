/*
 * Holds the views of the layout fragment_manage_address under a ConstraintLayout root: a
 * ProgressBar, a Toolbar and a StateDeliverWebView. inflate creates the tree, optionally adds it
 * to a parent, and passes its root to bind. bind looks up each child by id and builds the binding,
 * throwing a NullPointerException that names the resource when one is absent.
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
import com.tortefen.android.feature.webview.StateDeliverWebView;

public final class ManageAddressBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ProgressBar loadingProgress;

    @NonNull public final Toolbar toolbar;

    @NonNull public final StateDeliverWebView webView;

    private ManageAddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar loadingProgress, @NonNull Toolbar toolbar,
            @NonNull StateDeliverWebView webView) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ManageAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so root is the layout's own view rather
        // than parent.
        View root = inflater.inflate(R.layout.fragment_manage_address, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, which requires parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ManageAddressBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view, leaving its id in id.
        int id;
        missingId: {
            id = R.id.loadingProgress;
            ProgressBar loadingProgress = rootView.findViewById(id);
            if (loadingProgress == null) {
                break missingId;
            }

            // Example: if loadingProgress is found but toolbar is not, id now holds R.id.toolbar.
            // The break skips the webView lookup, and the exception message ends with the
            // toolbar's resource name.
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webView;
            StateDeliverWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException at this cast.
            return new ManageAddressBinding((ConstraintLayout) rootView, loadingProgress, toolbar,
                    webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
