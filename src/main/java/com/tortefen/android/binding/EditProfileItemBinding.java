/*
 * Collects the label, userImage and userName views of a settings row into one object. Its inflate
 * adds the row layout into a caller-supplied parent and then binds that parent, so the parent
 * becomes the binding's root and the three views are found among its descendants. bind alone works
 * on any view whose subtree carries the three ids.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.widget.imageview.GlideImageView;

import java.util.Objects;

public final class EditProfileItemBinding implements ViewBinding {
    @NonNull private final View rootView;

    @NonNull public final AppCompatTextView label;

    @NonNull public final GlideImageView userImage;

    @NonNull public final AppCompatTextView userName;

    private EditProfileItemBinding(@NonNull View rootView, @NonNull AppCompatTextView label,
            @NonNull GlideImageView userImage, @NonNull AppCompatTextView userName) {
        this.rootView = rootView;
        this.label = label;
        this.userImage = userImage;
        this.userName = userName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * No cast is applied to rootView, so any View type can serve as the root. Lookups run label,
     * userImage, userName, and the first absent one is the id reported.
     */
    @NonNull
    public static EditProfileItemBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view, leaving its id in id.
        int id;
        missingId: {
            id = R.id.label;
            AppCompatTextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            id = R.id.userImage;
            GlideImageView userImage = rootView.findViewById(id);
            if (userImage == null) {
                break missingId;
            }

            id = R.id.userName;
            AppCompatTextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            return new EditProfileItemBinding(rootView, label, userImage, userName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EditProfileItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Throws a NullPointerException with the message parent before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent and no attach flag, the inflater attaches the new views to parent
        // itself, so no addView follows.
        inflater.inflate(R.layout.view_setting_item_edit_profile, parent);
        // Binding parent rather than the inflated result makes getRoot return the caller's
        // container.
        return bind(parent);
    }
}
