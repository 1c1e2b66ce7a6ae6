/*
 * Binds the view_partner_brand_tag_chip layout, a label text view plus a remove image view, to
 * typed fields. bind checks for both under a root and throws, naming the first missing id. inflate
 * adds the chip's views into a parent and binds that parent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

/**
 * A view binding class for the layout {@code R.layout.view_partner_brand_tag_chip}.
 */
public final class PartnerBrandTagChipBinding implements ViewBinding {
  /**
   * The main root view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView partnerBrandLabel;

  @NonNull
  public final AppCompatImageView removeButton;

  private PartnerBrandTagChipBinding(@NonNull View rootView,
      @NonNull AppCompatTextView partnerBrandLabel, @NonNull AppCompatImageView removeButton) {
    this.rootView = rootView;
    this.partnerBrandLabel = partnerBrandLabel;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * partnerBrandLabel is looked up before removeButton, so a chip lacking both reports
   * partnerBrandLabel. A removeButton of a class other than AppCompatImageView raises
   * ClassCastException at its lookup.
   */
  @NonNull
  public static PartnerBrandTagChipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.partnerBrandLabel;
      AppCompatTextView partnerBrandLabel = rootView.findViewById(id);
      if (partnerBrandLabel == null) {
        break missingId;
      }

      id = R.id.removeButton;
      AppCompatImageView removeButton = rootView.findViewById(id);
      if (removeButton == null) {
        break missingId;
      }

      return new PartnerBrandTagChipBinding(rootView, partnerBrandLabel, removeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PartnerBrandTagChipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // After this call the chip's views are children of parent, and parent, rather than a newly
    // created view, becomes the binding's root.
    inflater.inflate(R.layout.view_partner_brand_tag_chip, parent);
    return bind(parent);
  }
}
