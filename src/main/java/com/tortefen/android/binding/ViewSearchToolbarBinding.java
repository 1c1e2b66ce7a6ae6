/*
 * Binds a search toolbar made of back and clear image buttons and an AppCompatEditText for the
 * query. inflate adds the layout's contents into a required parent and binds that parent as root.
 * bind finds backButton, clearButton and searchInput in that order and throws a
 * NullPointerException naming the first one missing, so no field of a returned binding is null.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class ViewSearchToolbarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final AppCompatEditText searchInput;

    private ViewSearchToolbarBinding(@NonNull View rootView,
            @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView clearButton,
            @NonNull AppCompatEditText searchInput) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.searchInput = searchInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchToolbarBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        // backButton and clearButton share a type, so only the id tells them apart. id is updated
        // before each lookup so the error reports exactly which one was missing.
        missingId: {
            id = R.id.backButton;
            AppCompatImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.clearButton;
            AppCompatImageView clearButton = rootView.findViewById(id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.searchInput;
            AppCompatEditText searchInput = rootView.findViewById(id);
            if (searchInput == null) {
                break missingId;
            }

            // The root is stored as a plain View, so no cast can fail here, unlike the
            // ConstraintLayout-rooted bindings.
            return new ViewSearchToolbarBinding(rootView, backButton, clearButton, searchInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked first because the layout is inflated into parent and parent itself is what bind
        // receives.
        Objects.requireNonNull(parent, "parent");
        // The attaching inflate's return value is discarded; the lookups in bind run across all of
        // parent, including any children it held before this call.
        inflater.inflate(R.layout.view_search_toolbar, parent);
        return bind(parent);
    }
}
