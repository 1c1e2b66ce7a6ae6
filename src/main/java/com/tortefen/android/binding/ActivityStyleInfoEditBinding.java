/*
 * Gives typed access to twelve views of the style info edit screen, whose root is a
 * ConstraintLayout. These are the toolbar, confirm and add buttons, a FlowLayout, the partner
 * brand texts, a PartnerBrandTagChip and a Barrier. Both inflate methods finish in bind, which
 * checks each id in field order and stops at the first one it cannot find. Construction happens
 * only inside bind, so every field of an instance holds a view that exists.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.upload.PartnerBrandTagChip;
import com.tortefen.ui.widgets.FlowLayout;

public final class ActivityStyleInfoEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addItemButton;

  @NonNull
  public final AppCompatTextView addPartnerBrand;

  @NonNull
  public final AppCompatImageView confirmButton;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final AppCompatTextView partnerBrandSeeMore;

  @NonNull
  public final Barrier partnerBrandTagBarrier;

  @NonNull
  public final PartnerBrandTagChip partnerBrandTagChip;

  @NonNull
  public final AppCompatTextView partnerBrandTagDescription;

  @NonNull
  public final AppCompatTextView partnerBrandTitle;

  @NonNull
  public final AppCompatTextView styleTagLabel;

  @NonNull
  public final Toolbar toolbar;

  private ActivityStyleInfoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addItemButton, @NonNull AppCompatTextView addPartnerBrand,
      @NonNull AppCompatImageView confirmButton, @NonNull ConstraintLayout containerView,
      @NonNull FlowLayout flowLayout, @NonNull AppCompatTextView partnerBrandSeeMore,
      @NonNull Barrier partnerBrandTagBarrier, @NonNull PartnerBrandTagChip partnerBrandTagChip,
      @NonNull AppCompatTextView partnerBrandTagDescription,
      @NonNull AppCompatTextView partnerBrandTitle, @NonNull AppCompatTextView styleTagLabel,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addItemButton = addItemButton;
    this.addPartnerBrand = addPartnerBrand;
    this.confirmButton = confirmButton;
    this.containerView = containerView;
    this.flowLayout = flowLayout;
    this.partnerBrandSeeMore = partnerBrandSeeMore;
    this.partnerBrandTagBarrier = partnerBrandTagBarrier;
    this.partnerBrandTagChip = partnerBrandTagChip;
    this.partnerBrandTagDescription = partnerBrandTagDescription;
    this.partnerBrandTitle = partnerBrandTitle;
    this.styleTagLabel = styleTagLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStyleInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyleInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params during inflation, and the root is added
    // afterwards only when attachToParent is true; attachToParent true with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.activity_style_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStyleInfoEditBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a lookup fails it still holds that lookup's id
    // for the error message below.
    int id;
    missingId: {
      // Lookups run in the same order as the fields; if several views are missing, only the first
      // one in this order is reported.
      id = R.id.addItemButton;
      AppCompatTextView addItemButton = rootView.findViewById(id);
      if (addItemButton == null) {
        break missingId;
      }

      id = R.id.addPartnerBrand;
      AppCompatTextView addPartnerBrand = rootView.findViewById(id);
      if (addPartnerBrand == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      AppCompatImageView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.containerView;
      ConstraintLayout containerView = rootView.findViewById(id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.partnerBrandSeeMore;
      AppCompatTextView partnerBrandSeeMore = rootView.findViewById(id);
      if (partnerBrandSeeMore == null) {
        break missingId;
      }

      id = R.id.partnerBrandTagBarrier;
      // The Barrier is a ConstraintLayout helper, but it is found and required like any other
      // view, so removing it from the layout makes bind throw.
      Barrier partnerBrandTagBarrier = rootView.findViewById(id);
      if (partnerBrandTagBarrier == null) {
        break missingId;
      }

      id = R.id.partnerBrandTagChip;
      PartnerBrandTagChip partnerBrandTagChip = rootView.findViewById(id);
      if (partnerBrandTagChip == null) {
        break missingId;
      }

      id = R.id.partnerBrandTagDescription;
      AppCompatTextView partnerBrandTagDescription = rootView.findViewById(id);
      if (partnerBrandTagDescription == null) {
        break missingId;
      }

      id = R.id.partnerBrandTitle;
      AppCompatTextView partnerBrandTitle = rootView.findViewById(id);
      if (partnerBrandTitle == null) {
        break missingId;
      }

      id = R.id.styleTagLabel;
      AppCompatTextView styleTagLabel = rootView.findViewById(id);
      if (styleTagLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another root type throws ClassCastException even
      // when every child is present.
      return new ActivityStyleInfoEditBinding((ConstraintLayout) rootView, addItemButton,
          addPartnerBrand, confirmButton, containerView, flowLayout, partnerBrandSeeMore,
          partnerBrandTagBarrier, partnerBrandTagChip, partnerBrandTagDescription,
          partnerBrandTitle, styleTagLabel, toolbar);
    }
    // getResourceName turns the numeric id back into a readable name of the form package:id/entry,
    // so a missing toolbar is reported with a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
