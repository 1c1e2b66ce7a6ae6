/*
 * Holds an icon image view and a label text view for a dropdown button, looked up beneath one root
 * view. bind checks both ids and throws on the first one absent. inflate attaches the layout to a
 * parent and binds that parent.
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

public final class DropdownButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView label;

    private DropdownButtonBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DropdownButtonBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // icon is checked before label, so a layout missing both reports icon's id.
            id = ViewIds.icon;
            AppCompatImageView icon = view.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.label;
            AppCompatTextView label = view.findViewById(id);
            if (label == null) {
                break missingId;
            }

            return new DropdownButtonBinding(view, icon, label);
        }
        // Runs only after a break. id still holds the failed lookup's identifier, which
        // getResourceName converts into a readable name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DropdownButtonBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.button_h50_dropdown_fixed, parent);
        // Because bind receives parent, lookups cover everything under parent, not only the views
        // just inflated.
        return bind(parent);
    }
}
