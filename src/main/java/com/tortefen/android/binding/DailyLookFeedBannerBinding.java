/*
 * Binds the daily look feed banner, a ControlScrollViewPager with a CircleIndicator, inside a
 * parent the caller supplies. inflate adds the inflated children straight into parent and then
 * binds parent itself, so getRoot returns that parent rather than a new view. bind looks up the
 * indicator, then the pager, and throws naming the first missing id.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.widget.viewpager.ControlScrollViewPager;

import java.util.Objects;

import me.relex.circleindicator.CircleIndicator;

public final class DailyLookFeedBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleIndicator bannerIndicator;

  @NonNull
  public final ControlScrollViewPager bannerViewPager;

  private DailyLookFeedBannerBinding(@NonNull View rootView,
      @NonNull CircleIndicator bannerIndicator,
      @NonNull ControlScrollViewPager bannerViewPager) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.bannerViewPager = bannerViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyLookFeedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required and there is no null overload, because the inflated content has nowhere
    // else to go.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_dailylook_feed_banner, parent);
    // Because parent is the root, both lookups search all of parent's children, including any it
    // held before this call.
    return bind(parent);
  }

  @NonNull
  public static DailyLookFeedBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerIndicator;
      CircleIndicator bannerIndicator = rootView.findViewById(id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.bannerViewPager;
      ControlScrollViewPager bannerViewPager = rootView.findViewById(id);
      if (bannerViewPager == null) {
        break missingId;
      }

      return new DailyLookFeedBannerBinding(rootView, bannerIndicator, bannerViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
