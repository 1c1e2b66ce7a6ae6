/*
 * Holds typed references to the image view and animation view of a layout that is inflated
 * straight into a caller-supplied parent. inflate adds the layout's views to parent and then calls
 * bind on parent, so the parent becomes the root this binding reports. bind looks up each view by
 * id and throws a NullPointerException naming the first id it cannot find.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tortefen.android.R;

public final class BottomNavigationItemLottieBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  private BottomNavigationItemLottieBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationItemLottieBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in field order, so when both views are absent the message names imageView,
    // the first one tried.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      return new BottomNavigationItemLottieBinding(rootView, imageView, lottieAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomNavigationItemLottieBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_bottom_navigation_item_lottie, parent);
    return bind(parent);
  }
}
