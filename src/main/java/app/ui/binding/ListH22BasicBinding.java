/*
 * Binds a two-child list row layout to typed references: a left text element and a right menu
 * icon, both custom widget types. Use bind for an existing tree, or inflate to inflate the layout
 * into a parent and bind that parent. The lookups run in a fixed order and stop at the first
 * missing child, which raises an exception naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;
import com.tortefen.ui.designsystem.list.iconlistitem.ListH22LeftText;
import com.tortefen.ui.designsystem.menu.h22.MenuH22RightIcon;

import java.util.Objects;

public final class ListH22BasicBinding implements ViewBinding {

    @NonNull
    private final View rootView;
    @NonNull
    public final ListH22LeftText leftText;
    @NonNull
    public final MenuH22RightIcon menu;

    private ListH22BasicBinding(@NonNull View rootView, @NonNull ListH22LeftText leftText,
            @NonNull MenuH22RightIcon menu) {
        this.rootView = rootView;
        this.leftText = leftText;
        this.menu = menu;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListH22BasicBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so the throw below can report which child was absent.
        int id;
        // If leftText is missing, the block exits before menu is searched for, and id still equals
        // ViewIds.leftText.
        missingId: {
            id = ViewIds.leftText;
            ListH22LeftText leftText = rootView.findViewById(id);
            if (leftText == null) {
                break missingId;
            }

            id = ViewIds.menu;
            MenuH22RightIcon menu = rootView.findViewById(id);
            if (menu == null) {
                break missingId;
            }

            return new ListH22BasicBinding(rootView, leftText, menu);
        }
        // getResourceName throws Resources.NotFoundException for an id these resources do not
        // contain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListH22BasicBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.list_h22_basic, parent);
        // parent, not the inflated layout root, becomes the root; the two-argument inflate has
        // already attached the new views to it.
        return bind(parent);
    }
}
