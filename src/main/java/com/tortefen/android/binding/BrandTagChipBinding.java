/*
 * Wraps a chip layout that is merged into a caller's parent and exposes its brand label, category
 * label and remove button as typed fields. inflate adds the layout's views into the parent and
 * then passes that parent to bind, so the parent itself becomes the binding's root. bind looks
 * each view up by ID and stops at the first one it cannot find, throwing an exception that names
 * it.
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

public final class BrandTagChipBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView brandLabel;

    @NonNull
    public final AppCompatTextView categoryLabel;

    @NonNull
    public final AppCompatImageView removeButton;

    private BrandTagChipBinding(@NonNull View rootView, @NonNull AppCompatTextView brandLabel,
        @NonNull AppCompatTextView categoryLabel, @NonNull AppCompatImageView removeButton) {
        this.rootView = rootView;
        this.brandLabel = brandLabel;
        this.categoryLabel = categoryLabel;
        this.removeButton = removeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BrandTagChipBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so the exception below names the exact view
        // whose lookup returned null. The checks run brand label, then category label, then remove
        // button.
        int id;
        id = R.id.brandLabel;
        AppCompatTextView brandLabel = rootView.findViewById(R.id.brandLabel);
        if (brandLabel != null) {
            id = R.id.categoryLabel;
            AppCompatTextView categoryLabel = rootView.findViewById(R.id.categoryLabel);
            if (categoryLabel != null) {
                id = R.id.removeButton;
                AppCompatImageView removeButton = rootView.findViewById(R.id.removeButton);
                if (removeButton != null) {
                    return new BrandTagChipBinding(rootView, brandLabel, categoryLabel, removeButton);
                }
            }
        }
        // Reached only when a lookup returned null. The resource name of id points at the layout
        // entry to check, for example the category label when the brand label exists but the
        // category label does not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static BrandTagChipBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // The parent is required because the two-argument inflate attaches the layout's views
        // straight into it, and bind then searches the parent rather than a separate root.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_brand_tag_chip, parent);
        return bind(parent);
    }
}
