/*
 * Gives typed access to the three child views of the carousel indicator layout. inflate adds the
 * layout into the caller's parent and passes that parent to bind, which finds each child by id
 * under the root and throws at the first id not found. The constructor is private, so every
 * binding comes from bind and holds all three views.
 */
package com.tortefen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.tortefen.android.R;
import java.util.Objects;

/**
 * Binds view_store_home_main_banner_carousel_indicator: current position / total count.
 */
public final class ViewStoreHomeMainBannerCarouselIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView currentPosition;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView totalCount;

  private ViewStoreHomeMainBannerCarouselIndicatorBinding(@NonNull View rootView, @NonNull AppCompatTextView currentPosition, @NonNull View divider, @NonNull AppCompatTextView totalCount) {
    this.rootView = rootView;
    this.currentPosition = currentPosition;
    this.divider = divider;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreHomeMainBannerCarouselIndicatorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because the layout is always attached to it, and the parent itself
    // becomes the root that bind searches and getRoot returns.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_store_home_main_banner_carousel_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStoreHomeMainBannerCarouselIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.currentPosition;
      AppCompatTextView currentPosition = rootView.findViewById(id);
      if (currentPosition == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.totalCount;
      AppCompatTextView totalCount = rootView.findViewById(id);
      if (totalCount == null) {
        break missingId;
      }

      return new ViewStoreHomeMainBannerCarouselIndicatorBinding(rootView, currentPosition, divider, totalCount);
    }
    // id still holds the id of the lookup that failed, so the message names that view;
    // getResourceName renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
