/*
 * Binds a two-view catalog item, an ImageView and a TextView, whose layout is inflated straight
 * into a caller-supplied parent rather than producing its own root. inflate therefore requires
 * parent, adds the layout's contents to it and binds parent itself, so getRoot returns that
 * parent. bind can also be used on a parent that already holds these views.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class ViewBrandDetailGoodsCatalogItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    private ViewBrandDetailGoodsCatalogItemBinding(@NonNull View rootView,
            @NonNull ImageView image, @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBrandDetailGoodsCatalogItemBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        // id holds R.id.image until the image is found, then R.id.title, so a break reports
        // whichever of the two was missing first.
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new ViewBrandDetailGoodsCatalogItemBinding(rootView, image, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewBrandDetailGoodsCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required because the layout is attached directly into it and parent itself is
        // what gets bound.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the content to parent, and its return value is dropped
        // because parent serves as the root. The lookups in bind therefore search the whole parent
        // subtree, not only the views just added.
        inflater.inflate(R.layout.view_brand_detail_goods_catalog_item, parent);
        return bind(parent);
    }
}
