/*
 * Binds a review editor guide tab layout that holds two parallel tabs, beauty and fashion, each
 * made of a ConstraintLayout container, an indicator view and a text label. inflate merges the
 * layout's views into the caller's parent and binds against that parent, so getRoot returns the
 * parent. bind resolves all six views in a fixed order, beauty first and then fashion, and the
 * first missing id aborts the binding.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class GuideTabLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout beautyGuideTab;

  @NonNull
  public final View beautyGuideTabIndicator;

  @NonNull
  public final TextView beautyGuideTabText;

  @NonNull
  public final ConstraintLayout fashionGuideTab;

  @NonNull
  public final View fashionGuideTabIndicator;

  @NonNull
  public final TextView fashionGuideTabText;

  private GuideTabLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout beautyGuideTab, @NonNull View beautyGuideTabIndicator,
      @NonNull TextView beautyGuideTabText, @NonNull ConstraintLayout fashionGuideTab,
      @NonNull View fashionGuideTabIndicator, @NonNull TextView fashionGuideTabText) {
    this.rootView = rootView;
    this.beautyGuideTab = beautyGuideTab;
    this.beautyGuideTabIndicator = beautyGuideTabIndicator;
    this.beautyGuideTabText = beautyGuideTabText;
    this.fashionGuideTab = fashionGuideTab;
    this.fashionGuideTabIndicator = fashionGuideTabIndicator;
    this.fashionGuideTabText = fashionGuideTabText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the views to parent and returns it, so a null parent would
    // leave nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_review_editor_guide_tab_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GuideTabLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.beautyGuideTab;
      ConstraintLayout beautyGuideTab = rootView.findViewById(id);
      if (beautyGuideTab == null) {
        break missingId;
      }

      // The indicators are bound as plain View, so any view type under these ids is accepted. The
      // containers and text labels must be a ConstraintLayout and a TextView, or the assignment
      // throws ClassCastException.
      id = R.id.beautyGuideTabIndicator;
      View beautyGuideTabIndicator = rootView.findViewById(id);
      if (beautyGuideTabIndicator == null) {
        break missingId;
      }

      id = R.id.beautyGuideTabText;
      TextView beautyGuideTabText = rootView.findViewById(id);
      if (beautyGuideTabText == null) {
        break missingId;
      }

      // Fashion lookups run only after all three beauty views resolved, so a layout lacking both
      // tabs is reported as missing beautyGuideTab.
      id = R.id.fashionGuideTab;
      ConstraintLayout fashionGuideTab = rootView.findViewById(id);
      if (fashionGuideTab == null) {
        break missingId;
      }

      id = R.id.fashionGuideTabIndicator;
      View fashionGuideTabIndicator = rootView.findViewById(id);
      if (fashionGuideTabIndicator == null) {
        break missingId;
      }

      id = R.id.fashionGuideTabText;
      TextView fashionGuideTabText = rootView.findViewById(id);
      if (fashionGuideTabText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Swapping two same-typed
      // arguments, such as the two indicators, would still compile but bind the wrong views to the
      // fields.
      return new GuideTabLayoutBinding(rootView, beautyGuideTab, beautyGuideTabIndicator,
          beautyGuideTabText, fashionGuideTab, fashionGuideTabIndicator, fashionGuideTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
