/*
 * Binds the icon and label views of the menu_h28_right_icon layout under one root. inflate
 * attaches the layout to a given parent and binds to that parent. bind needs both views and
 * throws, naming the first missing ID, if either is absent.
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

public final class MenuRightIconBinding implements ViewBinding {
    @NonNull private final View rootView;

    public final @NonNull AppCompatImageView icon;

    public final @NonNull AppCompatTextView label;

    private MenuRightIconBinding(
            @NonNull View rootView,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }

    /**
     * Requires a parent because the layout's views are added into it directly; the returned
     * binding's root is that parent.
     */
    public static @NonNull MenuRightIconBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.menu_h28_right_icon, parent);
        return bind(parent);
    }

    public static @NonNull MenuRightIconBinding bind(@NonNull View rootView) {
        int id;
        // icon is looked up before label, so if both are missing the error reports icon's ID.
        missingId: {
            id = ViewIds.icon;;
            AppCompatImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.label;;
            AppCompatTextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            return new MenuRightIconBinding(rootView, icon, label);
        }
        // Converts the ID still held in id into its resource name so the exception names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
