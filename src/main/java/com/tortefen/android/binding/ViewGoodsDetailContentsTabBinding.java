/*
 * Binds four UnderlineTab views from view_goods_detail_contents_tab into fields after inflating
 * that layout into a parent the caller supplies. inflate attaches the layout's views to parent and
 * binds against parent, so getRoot is that parent. bind checks the tabs in order and throws a
 * NullPointerException naming the first missing id.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shared.components.UnderlineTab;

import java.util.Objects;

public final class ViewGoodsDetailContentsTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final UnderlineTab descriptionTab;

  @NonNull
  public final UnderlineTab policyTab;

  @NonNull
  public final UnderlineTab qnaTab;

  @NonNull
  public final UnderlineTab reviewTab;

  private ViewGoodsDetailContentsTabBinding(@NonNull View rootView,
      @NonNull UnderlineTab descriptionTab, @NonNull UnderlineTab policyTab,
      @NonNull UnderlineTab qnaTab, @NonNull UnderlineTab reviewTab) {
    this.rootView = rootView;
    this.descriptionTab = descriptionTab;
    this.policyTab = policyTab;
    this.qnaTab = qnaTab;
    this.reviewTab = reviewTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailContentsTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before the inflater is touched.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this inflate overload attaches the views to parent.
    inflater.inflate(R.layout.view_goods_detail_contents_tab, parent);
    // Lookups search the whole of parent, so a view with a matching id outside this layout can
    // also satisfy them.
    return bind(parent);
  }

  @NonNull
  public static ViewGoodsDetailContentsTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.descriptionTab;
      UnderlineTab descriptionTab = rootView.findViewById(id);
      if (descriptionTab == null) {
        break missingId;
      }

      id = R.id.policyTab;
      UnderlineTab policyTab = rootView.findViewById(id);
      if (policyTab == null) {
        break missingId;
      }

      id = R.id.qnaTab;
      UnderlineTab qnaTab = rootView.findViewById(id);
      if (qnaTab == null) {
        break missingId;
      }

      id = R.id.reviewTab;
      UnderlineTab reviewTab = rootView.findViewById(id);
      if (reviewTab == null) {
        break missingId;
      }

      // Only reached when all four tabs were found.
      return new ViewGoodsDetailContentsTabBinding(rootView, descriptionTab, policyTab, qnaTab,
          reviewTab);
    }
    // If only qnaTab is absent, the first two lookups pass and id still holds R.id.qnaTab here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
