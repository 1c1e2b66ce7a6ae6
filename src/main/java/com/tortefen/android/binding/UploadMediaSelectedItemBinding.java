/*
 * Collects the deleteButton, label, overlay and thumbnail views of the layout
 * view_upload_media_selected_item. inflate requires a parent: it attaches the layout's views to
 * that parent and then binds the parent, so the parent becomes the root. bind can also be called
 * on any view whose subtree already holds the four ids.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class UploadMediaSelectedItemBinding implements ViewBinding {
    @NonNull private final View rootView;

    @NonNull public final ImageView deleteButton;

    @NonNull public final TextView label;

    /**
     * Typed as plain View, so the overlay lookup succeeds for a view of any class at that id.
     */
    @NonNull public final View overlay;

    @NonNull public final ImageView thumbnail;

    private UploadMediaSelectedItemBinding(@NonNull View rootView,
            @NonNull ImageView deleteButton, @NonNull TextView label, @NonNull View overlay,
            @NonNull ImageView thumbnail) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.label = label;
        this.overlay = overlay;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Checks deleteButton, label, overlay and thumbnail in that order. It needs no particular root
     * type, since rootView is passed on uncast.
     */
    @NonNull
    public static UploadMediaSelectedItemBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view, leaving its id in id.
        int id;
        missingId: {
            id = R.id.deleteButton;
            ImageView deleteButton = rootView.findViewById(id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            id = R.id.overlay;
            View overlay = rootView.findViewById(id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = rootView.findViewById(id);
            if (thumbnail == null) {
                break missingId;
            }

            return new UploadMediaSelectedItemBinding(rootView, deleteButton, label, overlay, thumbnail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UploadMediaSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Throws a NullPointerException with the message parent before inflating.
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent and no attach flag, the inflater attaches the views to parent.
        inflater.inflate(R.layout.view_upload_media_selected_item, parent);
        // getRoot of the result is parent itself, not the inflated layout.
        return bind(parent);
    }
}
