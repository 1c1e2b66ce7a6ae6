/*
 * Binds the brand detail information layout's child views to typed final fields so callers can
 * reach them without repeated lookups. inflate adds the layout's content straight into a
 * caller-supplied parent and hands that parent to bind. bind finds each required child by ID,
 * casts it to its declared type and passes all of them to the private constructor. If any ID is
 * absent, bind throws at the first one, so a built binding never holds a null field.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class BrandDetailInformationBinding implements ViewBinding {
  /**
   * Whatever view was given to bind. After inflate this is the caller's parent itself, not a new
   * view, because the inflated content is attached straight into it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView followingCount;

  @NonNull
  public final LinearLayout followingInfoButton;

  @NonNull
  public final TextView goodsCount;

  @NonNull
  public final LinearLayout goodsInfoButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView styleCount;

  @NonNull
  public final LinearLayout styleInfoButton;

  private BrandDetailInformationBinding(@NonNull View rootView,
      @NonNull TextView followingCount, @NonNull LinearLayout followingInfoButton,
      @NonNull TextView goodsCount, @NonNull LinearLayout goodsInfoButton,
      @NonNull ImageView logo, @NonNull TextView name, @NonNull TextView styleCount,
      @NonNull LinearLayout styleInfoButton) {
    this.rootView = rootView;
    this.followingCount = followingCount;
    this.followingInfoButton = followingInfoButton;
    this.goodsCount = goodsCount;
    this.goodsInfoButton = goodsInfoButton;
    this.logo = logo;
    this.name = name;
    this.styleCount = styleCount;
    this.styleInfoButton = styleInfoButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the new content to parent, so bind runs on parent and every
   * lookup searches all of parent's descendants.
   */
  @NonNull
  public static BrandDetailInformationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected up front with "parent" as the message, because the content has nowhere to
    // attach and bind would have no view to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    inflater.inflate(R.layout.view_brand_detail_information, parent);
    return bind(parent);
  }

  /**
   * id is set before each lookup, so an early exit from the labeled block leaves it holding the ID
   * that failed. For example, if every view up to name is found but styleCount is absent, id is
   * R.id.styleCount, styleInfoButton is never looked up, and the message names styleCount.
   */
  @NonNull
  public static BrandDetailInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.followingCount;
      // A view under this ID of a class other than TextView throws ClassCastException rather than
      // taking the missing-ID path.
      TextView followingCount = (TextView) rootView.findViewById(id);
      if (followingCount == null) {
        break missingId;
      }

      id = R.id.followingInfoButton;
      LinearLayout followingInfoButton = (LinearLayout) rootView.findViewById(id);
      if (followingInfoButton == null) {
        break missingId;
      }

      id = R.id.goodsCount;
      TextView goodsCount = (TextView) rootView.findViewById(id);
      if (goodsCount == null) {
        break missingId;
      }

      id = R.id.goodsInfoButton;
      LinearLayout goodsInfoButton = (LinearLayout) rootView.findViewById(id);
      if (goodsInfoButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.styleCount;
      TextView styleCount = (TextView) rootView.findViewById(id);
      if (styleCount == null) {
        break missingId;
      }

      id = R.id.styleInfoButton;
      LinearLayout styleInfoButton = (LinearLayout) rootView.findViewById(id);
      if (styleInfoButton == null) {
        break missingId;
      }

      return new BrandDetailInformationBinding(rootView, followingCount, followingInfoButton,
          goodsCount, goodsInfoButton, logo, name, styleCount, styleInfoButton);
    }
    // getResourceName gives the package:type/entry form, so the message shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
