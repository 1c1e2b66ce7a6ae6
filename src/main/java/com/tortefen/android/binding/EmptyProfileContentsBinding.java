/*
 * Exposes the button and label of an empty-state layout that is merged into a given parent.
 * inflate adds the layout's views into the parent and binds the parent as the root. bind finds the
 * button, then the label, and throws an exception naming the first one missing.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class EmptyProfileContentsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Looked up by the ID emptyViewHolderButton; the label likewise uses emptyViewHolderLabel. The
     * IDs do not match the field names.
     */
    @NonNull
    public final AppCompatTextView emptyButton;

    @NonNull
    public final AppCompatTextView emptyLabel;

    private EmptyProfileContentsBinding(@NonNull View rootView,
        @NonNull AppCompatTextView emptyButton, @NonNull AppCompatTextView emptyLabel) {
        this.rootView = rootView;
        this.emptyButton = emptyButton;
        this.emptyLabel = emptyLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyProfileContentsBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.emptyViewHolderButton;
        AppCompatTextView emptyButton = rootView.findViewById(R.id.emptyViewHolderButton);
        if (emptyButton != null) {
            id = R.id.emptyViewHolderLabel;
            AppCompatTextView emptyLabel = rootView.findViewById(R.id.emptyViewHolderLabel);
            if (emptyLabel != null) {
                return new EmptyProfileContentsBinding(rootView, emptyButton, emptyLabel);
            }
        }
        // If both views are missing, the message names the button's ID, because the button is
        // checked first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static EmptyProfileContentsBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // The parent is mandatory: the layout is inflated straight into it, and bind then searches
        // it, so the binding's root is the parent itself.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_empty_profile_activity_contents, parent);
        return bind(parent);
    }
}
