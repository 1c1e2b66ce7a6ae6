/*
 * Binds a list row layout with a left label and a right icon, both custom widget types, to typed
 * final fields. bind searches a given tree in a fixed order and throws on the first missing child.
 * inflate first inflates the layout into the parent, attaching it, and then binds the parent
 * itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;
import com.tortefen.ui.designsystem.list.h28.ListH28LeftTextText;
import com.tortefen.ui.designsystem.menu.h28.MenuH28RightIcon;

import java.util.Objects;

public final class ListH28BasicBinding implements ViewBinding {

    @NonNull
    private final View rootView;
    @NonNull
    public final ListH28LeftTextText leftLabel;
    @NonNull
    public final MenuH28RightIcon rightIcon;

    private ListH28BasicBinding(@NonNull View rootView, @NonNull ListH28LeftTextText leftLabel,
            @NonNull MenuH28RightIcon rightIcon) {
        this.rootView = rootView;
        this.leftLabel = leftLabel;
        this.rightIcon = rightIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A view found under an id but of another class fails the typed assignment with a
     * ClassCastException, not with the missing-view error.
     */
    @NonNull
    public static ListH28BasicBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still identifies the failing view.
        int id;
        // Both lookups must succeed to construct the binding. For example, a missing rightIcon
        // breaks with id equal to ViewIds.rightIcon after leftLabel was already found.
        missingId: {
            id = ViewIds.leftLabel;
            ListH28LeftTextText leftLabel = rootView.findViewById(id);
            if (leftLabel == null) {
                break missingId;
            }

            id = ViewIds.rightIcon;
            MenuH28RightIcon rightIcon = rootView.findViewById(id);
            if (rightIcon == null) {
                break missingId;
            }

            return new ListH28BasicBinding(rootView, leftLabel, rightIcon);
        }
        // Reports the missing view by resource name; an id unknown to these resources makes this
        // call throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListH28BasicBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected before inflation with a NullPointerException.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.list_h28_basic, parent);
        return bind(parent);
    }
}
