/*
 * Keeps typed references to a badge view and a label text view found under one root view, so
 * callers skip repeated lookups. bind resolves both ids beneath the given view and throws on the
 * first one missing; inflate adds the layout to a parent and then binds that parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

public final class BadgeLabelBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View badge;

    @NonNull
    public final TextView label;

    private BadgeLabelBinding(@NonNull View rootView, @NonNull View badge, @NonNull TextView label) {
        this.rootView = rootView;
        this.badge = badge;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BadgeLabelBinding bind(@NonNull View view) {
        // Set just before each lookup so that, after a break out of the labeled block, it still
        // holds the id that was not found.
        int id;
        missingId: {
            id = ViewIds.badge;
            View badge = view.findViewById(id);
            if (badge == null) {
                break missingId;
            }

            id = ViewIds.label;
            TextView label = view.findViewById(id);
            if (label == null) {
                break missingId;
            }

            return new BadgeLabelBinding(view, badge, label);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BadgeLabelBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // With a non-null root this inflate call attaches the new views to parent, which is why
        // bind then runs on parent and getRoot returns parent rather than a separate inflated
        // view.
        inflater.inflate(LayoutIds.view_chips_h32_select, parent);
        return bind(parent);
    }
}
