/*
 * Wraps a layout whose root is a FrameLayout holding a ProgressBar and a StateDeliverWebView, and
 * exposes both views as final fields next to the root. Callers either go through inflate, which
 * builds the view tree and hands its root to bind, or call bind on a tree they already have. Both
 * paths run the same lookups and fail the same way when a view is absent.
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

import com.tortefen.android.R;
import com.tortefen.android.feature.webview.StateDeliverWebView;

public final class CartFragmentBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    @NonNull public final ProgressBar pbLoadingIndicator;

    @NonNull public final StateDeliverWebView webView;

    private CartFragmentBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbLoadingIndicator,
            @NonNull StateDeliverWebView webView) {
        this.rootView = rootView;
        this.pbLoadingIndicator = pbLoadingIndicator;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root instead of parent, while a
        // non-null parent still supplies that root's layout params.
        View root = inflater.inflate(R.layout.fragment_cart, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, so that case needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartFragmentBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view, leaving its id in id.
        int id;
        missingId: {
            id = R.id.pbLoadingIndicator;
            ProgressBar pbLoadingIndicator = rootView.findViewById(id);
            if (pbLoadingIndicator == null) {
                break missingId;
            }

            id = R.id.wvCart;
            StateDeliverWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the bound view to be a FrameLayout; a root of any other type
            // throws ClassCastException here.
            return new CartFragmentBinding((FrameLayout) rootView, pbLoadingIndicator, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
