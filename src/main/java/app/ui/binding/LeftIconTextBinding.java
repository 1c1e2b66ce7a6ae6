/*
 * Binds the single label text view of a list row layout beneath a root view. bind throws, naming
 * the id when the label is absent. inflate attaches the layout to a parent and then binds the
 * parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

public final class LeftIconTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView label;

    private LeftIconTextBinding(@NonNull View rootView, @NonNull AppCompatTextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LeftIconTextBinding bind(@NonNull View view) {
        // Carries the id of the lookup in progress, so the message after the break names label.
        int id;
        missingId: {
            id = ViewIds.label;
            AppCompatTextView label = view.findViewById(id);
            if (label == null) {
                break missingId;
            }

            return new LeftIconTextBinding(view, label);
        }
        // getResourceName converts the numeric id into its resource name, giving a readable
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LeftIconTextBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.list_h56_left_icon_text, parent);
        // Runs on parent, so the label found is the first match anywhere under parent, not
        // necessarily the one just inflated.
        return bind(parent);
    }
}
