/*
 * Binds the view_partner_brand_present layout: a NestedScrollView root holding a profile image,
 * nickname and brand labels, an information icon and a description text. inflate creates the tree
 * without attaching it, adds it to the parent only on request, and passes it to bind. bind finds
 * all five children by id and wraps them with the cast root. Binding fails with an exception that
 * names the first id it cannot find.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

/**
 * The binding class for the layout file res/layout/view_partner_brand_present.xml.
 */
public final class PartnerBrandPresentBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView so getRoot returns the scroll container without a further cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView descriptionWithLink;

  @NonNull
  public final AppCompatImageView informationIcon;

  @NonNull
  public final AppCompatTextView nicknameLabel;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final AppCompatTextView withBrandLabel;

  private PartnerBrandPresentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView descriptionWithLink,
      @NonNull AppCompatImageView informationIcon, @NonNull AppCompatTextView nicknameLabel,
      @NonNull AppCompatImageView profileImage, @NonNull AppCompatTextView withBrandLabel) {
    this.rootView = rootView;
    this.descriptionWithLink = descriptionWithLink;
    this.informationIcon = informationIcon;
    this.nicknameLabel = nicknameLabel;
    this.profileImage = profileImage;
    this.withBrandLabel = withBrandLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerBrandPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the parent's layout params available while deferring the add. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_partner_brand_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerBrandPresentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Lookups run descriptionWithLink, informationIcon, nicknameLabel, profileImage,
    // withBrandLabel. If profileImage and withBrandLabel are both absent, only profileImage is
    // reported.
    missingId: {
      id = R.id.descriptionWithLink;
      AppCompatTextView descriptionWithLink = rootView.findViewById(id);
      if (descriptionWithLink == null) {
        break missingId;
      }

      id = R.id.informationIcon;
      AppCompatImageView informationIcon = rootView.findViewById(id);
      if (informationIcon == null) {
        break missingId;
      }

      id = R.id.nicknameLabel;
      AppCompatTextView nicknameLabel = rootView.findViewById(id);
      if (nicknameLabel == null) {
        break missingId;
      }

      id = R.id.profileImage;
      AppCompatImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.withBrandLabel;
      AppCompatTextView withBrandLabel = rootView.findViewById(id);
      if (withBrandLabel == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, after all five
      // lookups have succeeded.
      return new PartnerBrandPresentBinding((NestedScrollView) rootView, descriptionWithLink,
          informationIcon, nicknameLabel, profileImage, withBrandLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
