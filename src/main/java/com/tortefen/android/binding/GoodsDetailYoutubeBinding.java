/*
 * Binds the goods-detail video view by inflating its layout directly into a given parent and then
 * finding the single GoodsYoutubeWebView under that parent. The parent becomes the binding's root,
 * and a missing web view stops binding with an exception naming its resource ID.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shop.goods.detail.GoodsYoutubeWebView;

import java.util.Objects;

public final class GoodsDetailYoutubeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GoodsYoutubeWebView youtubeWebView;

  private GoodsDetailYoutubeBinding(@NonNull View rootView,
      @NonNull GoodsYoutubeWebView youtubeWebView) {
    this.rootView = rootView;
    this.youtubeWebView = youtubeWebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root this overload attaches the inflated views to parent, which is why bind
    // searches parent rather than a returned view.
    inflater.inflate(R.layout.view_goods_detail_description_youtube, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsDetailYoutubeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.youtubeWebView;
      GoodsYoutubeWebView youtubeWebView = rootView.findViewById(id);
      if (youtubeWebView == null) {
        break missingId;
      }

      return new GoodsDetailYoutubeBinding(rootView, youtubeWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
