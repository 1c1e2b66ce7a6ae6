/*
 * Binds the hero banner item layout: a banner image with main and sub text views. inflate requires
 * a non-null parent, attaches the layout's views to it and binds with parent as the root, which
 * getRoot returns. bind resolves bannerImage, mainText and subText in that order and throws a
 * NullPointerException naming the first missing id.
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
 * Binds view_store_home_hero_banner_item: banner image with its main and sub text.
 */
public final class ViewStoreHomeHeroBannerItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final AppCompatTextView mainText;

  @NonNull
  public final AppCompatTextView subText;

  private ViewStoreHomeHeroBannerItemBinding(@NonNull View rootView, @NonNull AppCompatImageView bannerImage, @NonNull AppCompatTextView mainText, @NonNull AppCompatTextView subText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.mainText = mainText;
    this.subText = subText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreHomeHeroBannerItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this form attaches the views; parent, not the return value, becomes
    // the root.
    inflater.inflate(R.layout.view_store_home_hero_banner_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStoreHomeHeroBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break carries the failed id past the constructor to the
    // error below.
    missingId: {
      id = R.id.bannerImage;
      AppCompatImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.mainText;
      AppCompatTextView mainText = rootView.findViewById(id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.subText;
      AppCompatTextView subText = rootView.findViewById(id);
      if (subText == null) {
        break missingId;
      }

      return new ViewStoreHomeHeroBannerItemBinding(rootView, bannerImage, mainText, subText);
    }
    // Example: bannerImage present but mainText absent stops at mainText, and subText is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
