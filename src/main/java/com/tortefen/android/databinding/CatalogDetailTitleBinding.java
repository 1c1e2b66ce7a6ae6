/*
 * Binds the catalog detail title area: title and description texts, and a promotion block made of
 * a container with a title and a subtitle. inflate checks parent, inflates the layout into it and
 * binds the parent as root, so getRoot returns that parent. bind looks up all five views in a
 * fixed order, stops at the first missing one and reports its resource name in a
 * NullPointerException; only when all are found does it call the private constructor.
 */
package com.tortefen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.tortefen.android.R;
import java.util.Objects;

/**
 * Binds catalog_detail_title: the catalog title and description, and its promotion title block.
 */
public final class CatalogDetailTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView detailTitleText;

  @NonNull
  public final AppCompatTextView detailDescriptionText;

  @NonNull
  public final LinearLayout promotionTitleContainer;

  @NonNull
  public final AppCompatTextView promotionTitleText;

  @NonNull
  public final AppCompatTextView promotionSubTitleText;

  private CatalogDetailTitleBinding(@NonNull View rootView, @NonNull AppCompatTextView detailTitleText, @NonNull AppCompatTextView detailDescriptionText, @NonNull LinearLayout promotionTitleContainer, @NonNull AppCompatTextView promotionTitleText, @NonNull AppCompatTextView promotionSubTitleText) {
    this.rootView = rootView;
    this.detailTitleText = detailTitleText;
    this.detailDescriptionText = detailDescriptionText;
    this.promotionTitleContainer = promotionTitleContainer;
    this.promotionTitleText = promotionTitleText;
    this.promotionSubTitleText = promotionSubTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent throws a NullPointerException with the message parent here, before the layout
    // is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.catalog_detail_title, parent);
    return bind(parent);
  }

  @NonNull
  public static CatalogDetailTitleBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the five lookups; if, say, promotionTitleText is missing,
    // the first three lookups succeed and its id is what getResourceName reports.
    int id;
    missingId: {
      id = R.id.detailTitleText;
      AppCompatTextView detailTitleText = rootView.findViewById(id);
      if (detailTitleText == null) {
        break missingId;
      }

      id = R.id.detailDescriptionText;
      AppCompatTextView detailDescriptionText = rootView.findViewById(id);
      if (detailDescriptionText == null) {
        break missingId;
      }

      id = R.id.promotionTitleContainer;
      LinearLayout promotionTitleContainer = rootView.findViewById(id);
      if (promotionTitleContainer == null) {
        break missingId;
      }

      id = R.id.promotionTitleText;
      AppCompatTextView promotionTitleText = rootView.findViewById(id);
      if (promotionTitleText == null) {
        break missingId;
      }

      id = R.id.promotionSubTitleText;
      AppCompatTextView promotionSubTitleText = rootView.findViewById(id);
      if (promotionSubTitleText == null) {
        break missingId;
      }

      return new CatalogDetailTitleBinding(rootView, detailTitleText, detailDescriptionText, promotionTitleContainer, promotionTitleText, promotionSubTitleText);
    }
    // getResourceName gives the id's full package:type/entry name, which becomes the end of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
