/*
 * Gives typed access to the thumbnail, its overlay and the two text views of the recently viewed
 * goods banner. inflate attaches the layout to the caller's parent and binds against that parent,
 * so getRoot returns the parent rather than the layout's own top view. bind resolves the four ids
 * in field order and stops at the first one absent, so a layout missing several views reports only
 * the earliest.
 */
package com.tortefen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.tortefen.android.R;
import java.util.Objects;

/**
 * Binds view_store_home_recently_viewed_goods_banner.
 */
public final class ViewStoreHomeRecentlyViewedGoodsBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView goodsThumbnail;

  @NonNull
  public final View goodsThumbnailOverlay;

  @NonNull
  public final AppCompatTextView brandName;

  @NonNull
  public final AppCompatTextView goodsName;

  private ViewStoreHomeRecentlyViewedGoodsBannerBinding(@NonNull View rootView, @NonNull AppCompatImageView goodsThumbnail, @NonNull View goodsThumbnailOverlay, @NonNull AppCompatTextView brandName, @NonNull AppCompatTextView goodsName) {
    this.rootView = rootView;
    this.goodsThumbnail = goodsThumbnail;
    this.goodsThumbnailOverlay = goodsThumbnailOverlay;
    this.brandName = brandName;
    this.goodsName = goodsName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreHomeRecentlyViewedGoodsBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Null is rejected up front with a NullPointerException naming parent, since the layout has
    // nowhere to attach without one.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_store_home_recently_viewed_goods_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStoreHomeRecentlyViewedGoodsBannerBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each failed lookup breaks out to the shared error path below, and a full
    // run returns from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.goodsThumbnail;
      AppCompatImageView goodsThumbnail = rootView.findViewById(id);
      if (goodsThumbnail == null) {
        break missingId;
      }

      id = R.id.goodsThumbnailOverlay;
      View goodsThumbnailOverlay = rootView.findViewById(id);
      if (goodsThumbnailOverlay == null) {
        break missingId;
      }

      id = R.id.brandName;
      AppCompatTextView brandName = rootView.findViewById(id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.goodsName;
      AppCompatTextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      return new ViewStoreHomeRecentlyViewedGoodsBannerBinding(rootView, goodsThumbnail, goodsThumbnailOverlay, brandName, goodsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
