/*
 * Binds the three views of a list row layout, a confirm text, a description text and an image,
 * found by id under a root view. bind looks them up in that order and throws naming the first id
 * missing. inflate attaches the layout to a parent and binds against the parent, which becomes the
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

public final class ListImageViewerTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView confirm;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatImageView image;

    /**
     * confirm and description share a type, so a swap in the call from bind would still compile;
     * keep the argument order matching this list.
     */
    private ListImageViewerTextBinding(@NonNull View rootView, @NonNull AppCompatTextView confirm,
            @NonNull AppCompatTextView description, @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.description = description;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Each lookup first stores its id, so when the label block is left early, id names the view
     * that was not found. A found view of the wrong class fails its cast instead.
     */
    @NonNull
    public static ListImageViewerTextBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that was not found.
        int id;
        missingId: {
            id = ViewIds.confirm;

            AppCompatTextView confirm = rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = ViewIds.description;

            AppCompatTextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            id = ViewIds.image;

            AppCompatImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            return new ListImageViewerTextBinding(rootView, confirm, description, image);
        }
        // Resolves the id left by the failed lookup into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListImageViewerTextBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Attaches the new views to parent; binding then searches the whole parent tree, including
        // any earlier children.
        inflater.inflate(LayoutIds.list_h56_left_image_viewer_text, parent);
        return bind(parent);
    }
}
