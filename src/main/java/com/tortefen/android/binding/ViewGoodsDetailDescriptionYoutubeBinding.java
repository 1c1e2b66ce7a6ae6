/*
 * Wraps the YouTube web view of the goods description: inflate puts the layout into parent and
 * binds parent as the root, while bind alone wraps a view that already contains the web view.
 * Either way youtubeWebView is the one child reference, and a missing one throws a
 * NullPointerException with its resource name.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortefen.android.feature.shop.goods.detail.GoodsYoutubeWebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

/**
 * A view binding class for the layout {@code R.layout.view_goods_detail_description_youtube}, merged into its parent: the embedded YouTube player of the goods description.
 */
public final class ViewGoodsDetailDescriptionYoutubeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GoodsYoutubeWebView youtubeWebView;

  private ViewGoodsDetailDescriptionYoutubeBinding(@NonNull View rootView, @NonNull GoodsYoutubeWebView youtubeWebView) {
    this.rootView = rootView;
    this.youtubeWebView = youtubeWebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailDescriptionYoutubeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's views become children of parent and no separate root view is returned, so
    // bind(parent) looks them up from parent.
    inflater.inflate(R.layout.view_goods_detail_description_youtube, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGoodsDetailDescriptionYoutubeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.youtubeWebView;
      GoodsYoutubeWebView youtubeWebView = rootView.findViewById(id);
      if (youtubeWebView == null) {
        break missingId;
      }

      return new ViewGoodsDetailDescriptionYoutubeBinding(rootView, youtubeWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
