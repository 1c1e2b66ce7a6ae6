/*
 * Binds the web-style search result layout: a SearchResultWebView, a loading ProgressBar and a
 * WhiteToastView under a ConstraintLayout root. inflate always inflates detached, optionally adds
 * the root to parent, then calls bind. bind looks the three children up in order and throws on the
 * first one absent, so a returned binding never holds null views.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.search.searchresult.SearchResultWebView;
import com.tortefen.android.feature.shared.components.WhiteToastView;

public final class FragmentWebStyleSearchResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SearchResultWebView nwvSearchStyleWeb;

    @NonNull
    public final ProgressBar pbLoadingIndicator;

    @NonNull
    public final WhiteToastView toast;

    private FragmentWebStyleSearchResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull SearchResultWebView nwvSearchStyleWeb, @NonNull ProgressBar pbLoadingIndicator,
            @NonNull WhiteToastView toast) {
        this.rootView = rootView;
        this.nwvSearchStyleWeb = nwvSearchStyleWeb;
        this.pbLoadingIndicator = pbLoadingIndicator;
        this.toast = toast;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebStyleSearchResultBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        // Example: if the web view and progress bar resolve but wtv_toast does not, id is left at
        // R.id.wtv_toast when the block is exited, and that id is the one reported below.
        missingId: {
            id = R.id.nwv_search_style_web;
            SearchResultWebView nwvSearchStyleWeb = rootView.findViewById(id);
            if (nwvSearchStyleWeb == null) {
                break missingId;
            }

            id = R.id.pb_loading_indicator;
            ProgressBar pbLoadingIndicator = rootView.findViewById(id);
            if (pbLoadingIndicator == null) {
                break missingId;
            }

            id = R.id.wtv_toast;
            // The toast field is filled from the wtv_toast id, not an id named toast.
            WhiteToastView toast = rootView.findViewById(id);
            if (toast == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; any other root
            // type throws ClassCastException here.
            return new FragmentWebStyleSearchResultBinding((ConstraintLayout) rootView,
                    nwvSearchStyleWeb, pbLoadingIndicator, toast);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentWebStyleSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent only for layout params and does not attach, so the layout's own
        // root is what bind receives.
        View root = inflater.inflate(R.layout.fragment_web_style_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
