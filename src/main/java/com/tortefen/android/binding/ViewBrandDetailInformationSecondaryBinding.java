/*
 * Binds three views of R.layout.view_brand_detail_information_secondary: a divider, a
 * ShowMoreTextView and a TextView. Unlike the usual pattern, inflate adds the layout's contents
 * directly to the caller's parent and then binds the parent itself. The parent becomes the
 * binding's root, and lookups run across the parent's whole subtree. bind returns a holder once
 * all three IDs resolve, or throws, naming the first that does not.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.ui.widgets.ShowMoreTextView;

import java.util.Objects;

public final class ViewBrandDetailInformationSecondaryBinding implements ViewBinding {
    /**
     * Holds the view given to bind. When the binding comes from inflate, this is the caller's
     * parent rather than a view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ShowMoreTextView description;

    @NonNull
    public final TextView followingButton;

    private ViewBrandDetailInformationSecondaryBinding(
        @NonNull View rootView,
        @NonNull View bottomDivider,
        @NonNull ShowMoreTextView description,
        @NonNull TextView followingButton
    ) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.description = description;
        this.followingButton = followingButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBrandDetailInformationSecondaryBinding inflate(
        @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException whose message is "parent". Both the attach step
        // and the binding depend on a real parent.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root and no flag, this inflate overload attaches the inflated views to
        // parent.
        inflater.inflate(R.layout.view_brand_detail_information_secondary, parent);
        // Binds parent, not the inflated root. If parent already held a view with one of these
        // IDs, the first match findViewById reaches is the one bound.
        return bind(parent);
    }

    @NonNull
    public static ViewBrandDetailInformationSecondaryBinding bind(@NonNull View rootView) {
        // id is set before each lookup so a missing view can be reported by name.
        int id;
        // The lookups run in order: bottomDivider, description, followingButton. A break leaves id
        // at the first ID that was not found.
        missingId: {
            id = R.id.bottomDivider;
            View bottomDivider = rootView.findViewById(id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.description;
            ShowMoreTextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            id = R.id.followingButton;
            TextView followingButton = rootView.findViewById(id);
            if (followingButton == null) {
                break missingId;
            }

            // No cast is needed because the root field is a plain View. Any view passes, as long
            // as all three children are found under it.
            return new ViewBrandDetailInformationSecondaryBinding(rootView, bottomDivider,
                    description, followingButton);
        }
        // Resolves the int ID to a resource name so the thrown message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
