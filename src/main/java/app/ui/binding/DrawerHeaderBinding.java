/*
 * Wraps a drawer header that exposes one image view, icon, found beneath a root view. bind returns
 * the binding or throws, naming the id when it is absent. inflate attaches the layout to a parent
 * and binds that parent.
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

public final class DrawerHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView icon;

    private DrawerHeaderBinding(@NonNull View rootView, @NonNull AppCompatImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerHeaderBinding bind(@NonNull View view) {
        // Keeps the id of the lookup in progress, so after the break the message names icon's id.
        int id;
        missingId: {
            id = ViewIds.icon;
            AppCompatImageView icon = view.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            return new DrawerHeaderBinding(view, icon);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Views are added under parent, and getRoot on the result returns parent rather than the
        // inflated layout.
        inflater.inflate(LayoutIds.drawer_header_h40, parent);
        return bind(parent);
    }
}
