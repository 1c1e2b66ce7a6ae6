/*
 * Binds the goods bundle banner, a ViewPager with a CirclePageIndicator, into a caller-supplied
 * parent. inflate attaches the layout's content to parent and binds parent as the root. bind
 * requires the indicator and then the pager, and throws a NullPointerException naming whichever id
 * it reached first without a match.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortefen.android.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Objects;

public final class GoodsBundleBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  private GoodsBundleBannerBinding(@NonNull View rootView, @NonNull CirclePageIndicator indicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsBundleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null root by default, so the content joins parent
    // here and the return value is not needed.
    inflater.inflate(R.layout.view_goods_bundle_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsBundleBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      CirclePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // No cast is needed because the root is typed as View, so any parent type is accepted.
      return new GoodsBundleBannerBinding(rootView, indicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
