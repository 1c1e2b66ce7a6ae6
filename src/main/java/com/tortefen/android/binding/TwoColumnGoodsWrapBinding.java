/*
 * Binds the view_two_column_goods_wrap layout: two goods views and two guidelines. inflate
 * requires a parent, inflates the layout's views directly into it, and runs bind on that parent,
 * so the parent becomes the root. bind finds the four views by id in a fixed order and throws with
 * the resource name of the first one missing.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shop.components.GoodsWrapView;

public final class TwoColumnGoodsWrapBinding implements ViewBinding {
  /**
   * This field holds the parent given to inflate, or whatever view was passed to bind. It is not
   * cast, so the root may be any View type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GoodsWrapView goods1;

  @NonNull
  public final GoodsWrapView goods2;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLine2;

  private TwoColumnGoodsWrapBinding(@NonNull View rootView, @NonNull GoodsWrapView goods1,
      @NonNull GoodsWrapView goods2, @NonNull Guideline guideLine, @NonNull Guideline guideLine2) {
    this.rootView = rootView;
    this.goods1 = goods1;
    this.goods2 = goods2;
    this.guideLine = guideLine;
    this.guideLine2 = guideLine2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoColumnGoodsWrapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message parent, rather than later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent. bind then searches parent's
    // descendants, so goods1, goods2 and both guidelines are found inside parent.
    inflater.inflate(R.layout.view_two_column_goods_wrap, parent);
    return bind(parent);
  }

  @NonNull
  public static TwoColumnGoodsWrapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The first null stops the search. If goods2 and guideLine2 are both absent, only goods2 is
      // reported.
      id = R.id.goods1;
      GoodsWrapView goods1 = rootView.findViewById(id);
      if (goods1 == null) {
        break missingId;
      }

      id = R.id.goods2;
      GoodsWrapView goods2 = rootView.findViewById(id);
      if (goods2 == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guideLine2;
      Guideline guideLine2 = rootView.findViewById(id);
      if (guideLine2 == null) {
        break missingId;
      }

      return new TwoColumnGoodsWrapBinding(rootView, goods1, goods2, guideLine, guideLine2);
    }
    // id still holds the id of the lookup that returned null, which getResourceName converts into
    // the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
