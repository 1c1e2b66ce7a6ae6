/*
 * Binds a header layout holding one AppCompatTextView, headerText. With a single child, bind skips
 * the labeled block used for several lookups and throws directly when headerText is absent.
 * inflate adds the layout into a required parent and binds that parent, so getRoot is the parent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class ViewGoodsDetailDescriptionHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView headerText;

    private ViewGoodsDetailDescriptionHeaderBinding(@NonNull View rootView,
            @NonNull AppCompatTextView headerText) {
        this.rootView = rootView;
        this.headerText = headerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGoodsDetailDescriptionHeaderBinding bind(@NonNull View rootView) {
        int id = R.id.headerText;
        // A view with this id whose type is not AppCompatTextView fails on this assignment with
        // ClassCastException instead of the missing-view error.
        AppCompatTextView headerText = rootView.findViewById(id);
        if (headerText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ViewGoodsDetailDescriptionHeaderBinding(rootView, headerText);
    }

    @NonNull
    public static ViewGoodsDetailDescriptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The content is attached into parent and the inflate return value ignored; bind then
        // searches the whole parent for headerText.
        inflater.inflate(R.layout.view_goods_detail_description_header, parent);
        return bind(parent);
    }
}
