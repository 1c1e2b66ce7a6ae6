/*
 * Gives typed access to the five views of picture_full_view, whose root is a RelativeLayout: a
 * back button, a loading ProgressBar, a PictureViewPager, a CirclePageIndicator and a FrameLayout
 * under the id toolbar. Two inflate overloads exist. The one-argument form forwards with no parent
 * and no attaching. Both end in bind, which returns a complete binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.widget.viewpager.PictureViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public final class PictureFullViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final PictureViewPager pictureViewPager;

  @NonNull
  public final CirclePageIndicator styleIndicator;

  /**
   * Typed as FrameLayout, so the view found under R.id.toolbar must be a FrameLayout or subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout toolbar;

  private PictureFullViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull ProgressBar loadingProgress,
      @NonNull PictureViewPager pictureViewPager, @NonNull CirclePageIndicator styleIndicator,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.loadingProgress = loadingProgress;
    this.pictureViewPager = pictureViewPager;
    this.styleIndicator = styleIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureFullViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and false keeps the
    // overload below from calling addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureFullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching, if asked for, happens only through the addView that follows.
    View root = inflater.inflate(R.layout.picture_full_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureFullViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup sets id before it runs, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.pictureViewPager;
      PictureViewPager pictureViewPager = rootView.findViewById(id);
      if (pictureViewPager == null) {
        break missingId;
      }

      id = R.id.styleIndicator;
      CirclePageIndicator styleIndicator = rootView.findViewById(id);
      if (styleIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // All five lookups passed; the binding takes the root as a RelativeLayout, and any other
      // root type fails here with ClassCastException.
      return new PictureFullViewBinding((RelativeLayout) rootView, backButton, loadingProgress,
          pictureViewPager, styleIndicator, toolbar);
    }
    // For example, if pictureViewPager and toolbar are both missing, the pictureViewPager check
    // comes first, so its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
