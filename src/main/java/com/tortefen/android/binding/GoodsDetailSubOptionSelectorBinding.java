/*
 * Gives typed access to the sub-option selector card, whose root is a CardView. The card holds a
 * LinearLayout container, a title text and an Epoxy option list. inflate loads the layout
 * view_goods_detail_sub_option_selector, whose name differs from this class's name, and passes the
 * root to bind. bind resolves the three children in order and throws on the first one missing.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;

public final class GoodsDetailSubOptionSelectorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EpoxyRecyclerView optionRecyclerView;

  @NonNull
  public final AppCompatTextView subOptionTitle;

  private GoodsDetailSubOptionSelectorBinding(@NonNull CardView rootView,
      @NonNull LinearLayout container, @NonNull EpoxyRecyclerView optionRecyclerView,
      @NonNull AppCompatTextView subOptionTitle) {
    this.rootView = rootView;
    this.container = container;
    this.optionRecyclerView = optionRecyclerView;
    this.subOptionTitle = subOptionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailSubOptionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailSubOptionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is view_goods_detail_sub_option_selector; renaming that file requires
    // changing this reference.
    View root = inflater.inflate(R.layout.view_goods_detail_sub_option_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailSubOptionSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is required like the other children; if it is missing, the error names
      // id/container.
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.optionRecyclerView;
      EpoxyRecyclerView optionRecyclerView = rootView.findViewById(id);
      if (optionRecyclerView == null) {
        break missingId;
      }

      id = R.id.subOptionTitle;
      AppCompatTextView subOptionTitle = rootView.findViewById(id);
      if (subOptionTitle == null) {
        break missingId;
      }

      // The root must be a CardView; findViewById also matches the root itself, so ids are
      // resolved within this card only.
      return new GoodsDetailSubOptionSelectorBinding((CardView) rootView, container,
          optionRecyclerView, subOptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
