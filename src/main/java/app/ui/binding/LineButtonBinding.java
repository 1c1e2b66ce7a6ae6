/*
 * Binds the single label text view of a line-style button beneath a root view. bind resolves it or
 * throws, naming the id. inflate attaches the layout to a parent and binds the parent.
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

public final class LineButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView label;

    private LineButtonBinding(@NonNull View rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LineButtonBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // The field type is TextView, so any TextView subclass with this id satisfies the
            // lookup.
            id = ViewIds.label;
            TextView label = view.findViewById(id);
            if (label == null) {
                break missingId;
            }

            return new LineButtonBinding(view, label);
        }
        // A missing label is reported as NullPointerException carrying the id's resource name,
        // never as a null field.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LineButtonBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.button_h34_line, parent);
        // The inflated views are children of parent, and getRoot on the result returns parent.
        return bind(parent);
    }
}
