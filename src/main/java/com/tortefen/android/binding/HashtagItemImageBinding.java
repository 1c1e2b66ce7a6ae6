/*
 * Binds two AppCompatImageViews, image1 and image2, from a layout that is inflated directly into a
 * caller's parent, which then serves as the root. bind looks up both by ID, image1 first, and
 * throws a NullPointerException naming whichever one is absent first.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

/**
 * A view binding class for view_fashion_feed_hashtag_item_image_1to1.xml
 */
public final class HashtagItemImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  private HashtagItemImageBinding(@NonNull View rootView, @NonNull AppCompatImageView image1,
      @NonNull AppCompatImageView image2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HashtagItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_fashion_feed_hashtag_item_image_1to1, parent);
    // findViewById searches the whole subtree of parent. If the parent already held a view with
    // image1 or image2 as its ID, the first match in traversal order is bound, and that may not be
    // the view just inflated.
    return bind(parent);
  }

  @NonNull
  public static HashtagItemImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.image1;
      AppCompatImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      AppCompatImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      return new HashtagItemImageBinding(rootView, image1, image2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
