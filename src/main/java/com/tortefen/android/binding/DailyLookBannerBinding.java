/*
 * Binds a banner section inflated into a given parent, whose single required descendant is a
 * FeedBannerView found by ID.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.feed.dailylook.FeedBannerView;

import java.util.Objects;

public final class DailyLookBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FeedBannerView banner;

  private DailyLookBannerBinding(@NonNull View rootView, @NonNull FeedBannerView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyLookBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_dailylookfeed_banners, parent);
    // bind receives parent, not the inflated view, so getRoot returns the parent the layout was
    // added to.
    return bind(parent);
  }

  @NonNull
  public static DailyLookBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure here always reports the banner ID.
      id = R.id.banner;
      FeedBannerView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      return new DailyLookBannerBinding(rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
