/*
 * Gives typed access to two tabs on a brand detail screen, each made of a ConstraintLayout
 * container, an indicator View and a TextView label. inflate adds the layout's views to a
 * caller-supplied parent and then binds that parent. bind can also be used on any view that
 * already contains the six ids. bind looks the views up in a fixed order and builds the binding
 * only when all six are found; otherwise it throws.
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

import java.util.Objects;

public final class BrandDetailTabLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout goodsTab;

  @NonNull
  public final View goodsTabIndicator;

  @NonNull
  public final TextView goodsTabText;

  @NonNull
  public final ConstraintLayout styleTab;

  @NonNull
  public final View styleTabIndicator;

  @NonNull
  public final TextView styleTabText;

  private BrandDetailTabLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout goodsTab, @NonNull View goodsTabIndicator,
      @NonNull TextView goodsTabText, @NonNull ConstraintLayout styleTab,
      @NonNull View styleTabIndicator, @NonNull TextView styleTabText) {
    this.rootView = rootView;
    this.goodsTab = goodsTab;
    this.goodsTabIndicator = goodsTabIndicator;
    this.goodsTabText = goodsTabText;
    this.styleTab = styleTab;
    this.styleTabIndicator = styleTabIndicator;
    this.styleTabText = styleTabText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandDetailTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated, because
    // both the inflation and the lookups depend on it.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument overload attaches the inflated views to parent. Its
    // return value is not kept because bind searches parent directly.
    inflater.inflate(R.layout.view_brand_detail_tab_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BrandDetailTabLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.goodsTab;
      // findViewById searches rootView and its descendants. If the id belongs to a view of another
      // class, the implicit cast throws ClassCastException before the null check runs.
      ConstraintLayout goodsTab = rootView.findViewById(id);
      if (goodsTab == null) {
        break missingId;
      }

      id = R.id.goodsTabIndicator;
      View goodsTabIndicator = rootView.findViewById(id);
      if (goodsTabIndicator == null) {
        break missingId;
      }

      id = R.id.goodsTabText;
      TextView goodsTabText = rootView.findViewById(id);
      if (goodsTabText == null) {
        break missingId;
      }

      id = R.id.styleTab;
      ConstraintLayout styleTab = rootView.findViewById(id);
      if (styleTab == null) {
        break missingId;
      }

      id = R.id.styleTabIndicator;
      View styleTabIndicator = rootView.findViewById(id);
      if (styleTabIndicator == null) {
        break missingId;
      }

      id = R.id.styleTabText;
      TextView styleTabText = rootView.findViewById(id);
      if (styleTabText == null) {
        break missingId;
      }

      return new BrandDetailTabLayoutBinding(rootView, goodsTab, goodsTabIndicator, goodsTabText,
          styleTab, styleTabIndicator, styleTabText);
    }
    // This is reached only through a break, so id is the first id in lookup order that was not
    // found. For example, if goodsTab exists but goodsTabIndicator does not, the message names
    // goodsTabIndicator and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
