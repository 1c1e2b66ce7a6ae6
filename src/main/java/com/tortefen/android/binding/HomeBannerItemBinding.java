/*
 * Wraps one home banner item: a ConstraintLayout root holding an image, a gradient view, a
 * subtitle and a title. inflate builds the layout detached, adds it to parent only if asked, and
 * hands the new root to bind. bind requires all four children and casts the root to
 * ConstraintLayout.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class HomeBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final View gradient;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private HomeBannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerImage,
      @NonNull View gradient, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.gradient = gradient;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent without
    // being added to it. When attachToParent is true and parent is null, addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_home_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // A miss on any of the four lookups jumps past the constructor. For example, a layout lacking
    // subTitle breaks with id equal to R.id.subTitle, and title is never looked up.
    missingId: {
      id = R.id.bannerImage;
      ImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = rootView.findViewById(id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Any other root type throws ClassCastException here.
      return new HomeBannerItemBinding((ConstraintLayout) rootView, bannerImage, gradient, subTitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
