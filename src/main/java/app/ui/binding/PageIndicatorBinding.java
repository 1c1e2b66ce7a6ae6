/*
 * Holds a page indicator text view and a plus icon image view found beneath one root view. bind
 * resolves both ids in order and throws on the first one absent. inflate attaches the layout to a
 * parent and then binds that parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

public final class PageIndicatorBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView pageIndicator;

    @NonNull
    public final ImageView plusIcon;

    private PageIndicatorBinding(@NonNull View rootView, @NonNull TextView pageIndicator,
            @NonNull ImageView plusIcon) {
        this.rootView = rootView;
        this.pageIndicator = pageIndicator;
        this.plusIcon = plusIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PageIndicatorBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // pageIndicator is looked up first, so a layout missing both views reports its id
            // rather than plusIcon's.
            id = ViewIds.pageIndicator;
            TextView pageIndicator = view.findViewById(id);
            if (pageIndicator == null) {
                break missingId;
            }

            id = ViewIds.plusIcon;
            ImageView plusIcon = view.findViewById(id);
            if (plusIcon == null) {
                break missingId;
            }

            // Reached only when both lookups returned views, so both fields are non-null.
            return new PageIndicatorBinding(view, pageIndicator, plusIcon);
        }
        // After a break, id still holds the failed identifier, which becomes the resource name in
        // the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Attaches the layout to parent, so the following bind searches parent and its
        // descendants.
        inflater.inflate(LayoutIds.button_carousel_goods_tag_more, parent);
        return bind(parent);
    }
}
