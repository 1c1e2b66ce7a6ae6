/*
 * Binds the two views of an empty-state layout, a description text and an icon, found by id under
 * a root view. bind looks up the text first, then the icon, and throws naming the first id it
 * cannot find. inflate attaches the layout to a parent and binds against that parent, which then
 * becomes the root.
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

public final class EmptyVideoBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView emptyDescription;

    @NonNull
    public final AppCompatImageView emptyIcon;

    /**
     * Called only from bind, after both lookups returned non-null.
     */
    private EmptyVideoBinding(@NonNull View rootView, @NonNull AppCompatTextView emptyDescription,
            @NonNull AppCompatImageView emptyIcon) {
        this.rootView = rootView;
        this.emptyDescription = emptyDescription;
        this.emptyIcon = emptyIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Tries the description id, then the icon id. A view of the wrong class fails its cast with a
     * ClassCastException, not with the missing-view message.
     */
    @NonNull
    public static EmptyVideoBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that was not found.
        int id;
        missingId: {
            id = ViewIds.emptyDescription;

            AppCompatTextView emptyDescription = rootView.findViewById(id);
            if (emptyDescription == null) {
                break missingId;
            }

            id = ViewIds.emptyIcon;

            AppCompatImageView emptyIcon = rootView.findViewById(id);
            if (emptyIcon == null) {
                break missingId;
            }

            return new EmptyVideoBinding(rootView, emptyDescription, emptyIcon);
        }
        // Resolves the id of whichever lookup failed, which was stored in id just before that
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EmptyVideoBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Attaches the inflated views to parent, and the next line binds against parent.
        inflater.inflate(LayoutIds.view_empty_video, parent);
        return bind(parent);
    }
}
