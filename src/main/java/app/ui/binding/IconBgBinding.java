/*
 * Binds the single icon image of a layout, found by id under a root view. bind throws with the
 * resource name if the icon id is absent. inflate attaches the layout to a non-null parent and
 * binds against that parent, so the parent is the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

public final class IconBgBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * Called only from bind once the icon lookup has succeeded.
     */
    private IconBgBinding(@NonNull View rootView, @NonNull AppCompatImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The icon is the only required view. A missing id produces the NullPointerException below,
     * and a view of the wrong class produces a ClassCastException at the assignment.
     */
    @NonNull
    public static IconBgBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that was not found.
        int id;
        missingId: {
            id = ViewIds.icon;

            AppCompatImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            return new IconBgBinding(rootView, icon);
        }
        // Resolves the stored id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IconBgBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.icon_bg_140, parent);
        // parent holds the inflated views, so findViewById searches everything under it.
        return bind(parent);
    }
}
