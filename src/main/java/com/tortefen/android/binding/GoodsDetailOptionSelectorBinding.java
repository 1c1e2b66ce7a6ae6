/*
 * Binds the view_goods_detail_option_selector layout to typed fields: a ConstraintLayout with buy
 * and cart buttons, a close button, an inner container and an option list. Both inflate forms end
 * in bind. bind checks six ids in field order and throws on the first one absent, so all six
 * fields are set whenever an instance exists.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.ui.component.MaxHeightEpoxyRecyclerView;

public final class GoodsDetailOptionSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper and draws nothing, yet bind still requires it to be
   * present.
   */
  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final AppCompatTextView buyButton;

  @NonNull
  public final AppCompatTextView cartButton;

  @NonNull
  public final CardView closeButton;

  /**
   * Looked up by R.id.container rather than taken from rootView, so the layout must give a view
   * that id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaxHeightEpoxyRecyclerView optionRecyclerView;

  private GoodsDetailOptionSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier buttonBarrier, @NonNull AppCompatTextView buyButton,
      @NonNull AppCompatTextView cartButton, @NonNull CardView closeButton,
      @NonNull ConstraintLayout container, @NonNull MaxHeightEpoxyRecyclerView optionRecyclerView) {
    this.rootView = rootView;
    this.buttonBarrier = buttonBarrier;
    this.buyButton = buyButton;
    this.cartButton = cartButton;
    this.closeButton = closeButton;
    this.container = container;
    this.optionRecyclerView = optionRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailOptionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that passes a null parent and no attach, so the tree is built detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailOptionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value at the layout root. Attaching, if requested, is
    // done with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_goods_detail_option_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailOptionSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if buttonBarrier, buyButton and cartButton are present but closeButton is
    // absent, id is R.id.closeButton at the break. The later ids are never looked up.
    missingId: {
      id = R.id.buttonBarrier;
      Barrier buttonBarrier = rootView.findViewById(id);
      if (buttonBarrier == null) {
        break missingId;
      }

      id = R.id.buyButton;
      AppCompatTextView buyButton = rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.cartButton;
      AppCompatTextView cartButton = rootView.findViewById(id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      CardView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.optionRecyclerView;
      MaxHeightEpoxyRecyclerView optionRecyclerView = rootView.findViewById(id);
      if (optionRecyclerView == null) {
        break missingId;
      }

      // Casts rootView, so a root that is not a ConstraintLayout throws ClassCastException here.
      return new GoodsDetailOptionSelectorBinding((ConstraintLayout) rootView, buttonBarrier,
          buyButton, cartButton, closeButton, container, optionRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
