/*
 * Gives typed access to a goods-description section inflated into a parent ViewGroup. The section
 * has a FrameLayout container, a gradient background view, a more-view FrameLayout, a WebView for
 * the description and a footer TextView. inflate attaches the layout to the parent and binds
 * against the parent itself, so getRoot returns that parent. bind resolves five ids in a fixed
 * order, and any gap stops construction with a NullPointerException built from the resource name
 * of the missing id.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class GoodsDetailDescriptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final View descriptionGradientBackground;

  @NonNull
  public final FrameLayout descriptionMoreViewButton;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final TextView footerText;

  private GoodsDetailDescriptionBinding(@NonNull View rootView,
      @NonNull FrameLayout descriptionContainer,
      @NonNull View descriptionGradientBackground,
      @NonNull FrameLayout descriptionMoreViewButton, @NonNull WebView descriptionWebView,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.descriptionGradientBackground = descriptionGradientBackground;
    this.descriptionMoreViewButton = descriptionMoreViewButton;
    this.descriptionWebView = descriptionWebView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is refused before inflating, because the two-argument inflate only attaches when it is
    // given a root, and bind needs that root.
    Objects.requireNonNull(parent, "parent");
    // The return value is dropped. The views are now children of parent, so bind finds them by
    // searching from parent down.
    inflater.inflate(R.layout.view_goods_detail_description, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsDetailDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the block so that its last value survives the break and feeds
    // getResourceName below.
    missingId: {
      id = R.id.descriptionContainer;
      FrameLayout descriptionContainer = rootView.findViewById(id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.descriptionGradientBackground;
      View descriptionGradientBackground = rootView.findViewById(id);
      if (descriptionGradientBackground == null) {
        break missingId;
      }

      id = R.id.descriptionMoreViewButton;
      FrameLayout descriptionMoreViewButton = rootView.findViewById(id);
      if (descriptionMoreViewButton == null) {
        break missingId;
      }

      id = R.id.descriptionWebView;
      WebView descriptionWebView = rootView.findViewById(id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which the NonNull field annotations
      // rely on.
      return new GoodsDetailDescriptionBinding(rootView, descriptionContainer,
          descriptionGradientBackground, descriptionMoreViewButton, descriptionWebView, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
