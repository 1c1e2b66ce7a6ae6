/*
 * Binds a goods list item, merged into a caller's parent, to its name, image, overlay and price
 * views. inflate adds the layout's views into the parent and hands that parent to bind as the
 * root. bind looks up four views by ID in order and throws an exception naming the first missing
 * one.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class GoodsListItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView brandGoodsName;

    /**
     * Bound from the layout ID iv_goods_image. goodsOverlay and price likewise come from
     * tv_goods_overlay and tv_price, while brandGoodsName uses its own name as its ID.
     */
    @NonNull
    public final AppCompatImageView goodsImage;

    @NonNull
    public final AppCompatTextView goodsOverlay;

    @NonNull
    public final AppCompatTextView price;

    private GoodsListItemBinding(@NonNull View rootView, @NonNull AppCompatTextView brandGoodsName,
        @NonNull AppCompatImageView goodsImage, @NonNull AppCompatTextView goodsOverlay,
        @NonNull AppCompatTextView price) {
        this.rootView = rootView;
        this.brandGoodsName = brandGoodsName;
        this.goodsImage = goodsImage;
        this.goodsOverlay = goodsOverlay;
        this.price = price;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsListItemBinding bind(@NonNull View rootView) {
        // The lookups run name, image, overlay, then price. For example, if the image is missing,
        // id is iv_goods_image when the nesting falls through, and the overlay and price are never
        // searched.
        int id;
        id = R.id.brandGoodsName;
        AppCompatTextView brandGoodsName = rootView.findViewById(R.id.brandGoodsName);
        if (brandGoodsName != null) {
            id = R.id.iv_goods_image;
            AppCompatImageView goodsImage = rootView.findViewById(R.id.iv_goods_image);
            if (goodsImage != null) {
                id = R.id.tv_goods_overlay;
                AppCompatTextView goodsOverlay = rootView.findViewById(R.id.tv_goods_overlay);
                if (goodsOverlay != null) {
                    id = R.id.tv_price;
                    AppCompatTextView price = rootView.findViewById(R.id.tv_price);
                    if (price != null) {
                        return new GoodsListItemBinding(rootView, brandGoodsName, goodsImage, goodsOverlay, price);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static GoodsListItemBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // The parent is required because the layout is inflated directly into it. The inflate
        // return value is ignored, since the parent is what bind searches.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.item_goods_list, parent);
        return bind(parent);
    }
}
