/*
 * Gives typed access to the two image views, image and imageAlpha, of a content banner layout.
 * inflate puts the layout's views directly into the given parent and binds against that parent, so
 * getRoot returns the caller's parent. bind checks image first, then imageAlpha, and throws a
 * NullPointerException naming the first id it could not find.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class ContentsBannerImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageAlpha;

  private ContentsBannerImageBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull ImageView imageAlpha) {
    this.rootView = rootView;
    this.image = image;
    this.imageAlpha = imageAlpha;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentsBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_contents_banner_image, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentsBannerImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageAlpha;
      ImageView imageAlpha = rootView.findViewById(id);
      if (imageAlpha == null) {
        break missingId;
      }

      return new ContentsBannerImageBinding(rootView, image, imageAlpha);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows the id's
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
