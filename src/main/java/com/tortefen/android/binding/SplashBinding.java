/*
 * Binds the splash layout, whose root must be a ConstraintLayout. Its required children are a
 * notice area of three text views plus a LinearLayout, an image and a RetryGuideView. inflate
 * creates a fresh tree that can stand alone or be added to a parent, and the one-argument form
 * leaves it detached. bind then finds the six required children, casts the root and throws a
 * NullPointerException naming the first missing id.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.ui.widgets.RetryGuideView;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView serverStatusNoticeDescription;

  @NonNull
  public final LinearLayout serverStatusNoticeLayout;

  @NonNull
  public final AppCompatTextView serverStatusNoticeTimeTable;

  @NonNull
  public final AppCompatTextView serverStatusNoticeTitle;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final RetryGuideView splashRetry;

  private SplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView serverStatusNoticeDescription,
      @NonNull LinearLayout serverStatusNoticeLayout,
      @NonNull AppCompatTextView serverStatusNoticeTimeTable,
      @NonNull AppCompatTextView serverStatusNoticeTitle, @NonNull ImageView splashImage,
      @NonNull RetryGuideView splashRetry) {
    this.rootView = rootView;
    this.serverStatusNoticeDescription = serverStatusNoticeDescription;
    this.serverStatusNoticeLayout = serverStatusNoticeLayout;
    this.serverStatusNoticeTimeTable = serverStatusNoticeTimeTable;
    this.serverStatusNoticeTitle = serverStatusNoticeTitle;
    this.splashImage = splashImage;
    this.splashRetry = splashRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is accepted only because attachToParent is false, so the tree gets no parent
    // layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, which is the
    // view bind needs for the cast below.
    View root = inflater.inflate(R.layout.splash, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    missingId: {
      id = R.id.serverStatusNoticeDescription;
      AppCompatTextView serverStatusNoticeDescription = rootView.findViewById(id);
      if (serverStatusNoticeDescription == null) {
        break missingId;
      }

      id = R.id.serverStatusNoticeLayout;
      LinearLayout serverStatusNoticeLayout = rootView.findViewById(id);
      if (serverStatusNoticeLayout == null) {
        break missingId;
      }

      id = R.id.serverStatusNoticeTimeTable;
      AppCompatTextView serverStatusNoticeTimeTable = rootView.findViewById(id);
      if (serverStatusNoticeTimeTable == null) {
        break missingId;
      }

      id = R.id.serverStatusNoticeTitle;
      AppCompatTextView serverStatusNoticeTitle = rootView.findViewById(id);
      if (serverStatusNoticeTitle == null) {
        break missingId;
      }

      id = R.id.splashImage;
      ImageView splashImage = rootView.findViewById(id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.splashRetry;
      RetryGuideView splashRetry = rootView.findViewById(id);
      if (splashRetry == null) {
        break missingId;
      }

      // The cast runs after all six lookups, so a layout missing a child reports that child first.
      // Otherwise, a root that is not a ConstraintLayout throws ClassCastException here.
      return new SplashBinding((ConstraintLayout) rootView, serverStatusNoticeDescription,
          serverStatusNoticeLayout, serverStatusNoticeTimeTable, serverStatusNoticeTitle,
          splashImage, splashRetry);
    }
    // For example, when splashRetry alone is missing, the message ends with its resource name in
    // package:id/splashRetry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
