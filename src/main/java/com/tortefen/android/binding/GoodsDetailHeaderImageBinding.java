/*
 * Binds an indicator and a ViewPager from the goods-detail header image layout. inflate adds the
 * layout into a required parent and binds that parent, so getRoot returns the parent. bind can
 * also be called on any view that already contains both IDs, and throws naming the first one not
 * found.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortefen.android.R;
import com.tortefen.android.feature.shop.goods.detail.InfiniteViewPagerIndicatorView;

import java.util.Objects;

public final class GoodsDetailHeaderImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final InfiniteViewPagerIndicatorView indicator;

  @NonNull
  public final ViewPager viewPager;

  private GoodsDetailHeaderImageBinding(@NonNull View rootView,
      @NonNull InfiniteViewPagerIndicatorView indicator, @NonNull ViewPager viewPager) {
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
  public static GoodsDetailHeaderImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent"; without a parent the two-argument inflate would
    // attach nothing for bind to find.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_goods_detail_header_image, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsDetailHeaderImageBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so the throw after the block reports whichever of
    // indicator or viewPager was missing, checking indicator first.
    missingId: {
      id = R.id.indicator;
      InfiniteViewPagerIndicatorView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new GoodsDetailHeaderImageBinding(rootView, indicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
