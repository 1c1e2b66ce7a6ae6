/*
 * Gives typed access to the title and the goods RecyclerView of the related-goods section. inflate
 * attaches the layout to the caller's parent and binds against that parent, and bind resolves
 * title then goodsList, throwing a NullPointerException that names the first id not found.
 */
package com.tortefen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.tortefen.android.R;
import java.util.Objects;

/**
 * Binds view_style_detail_related_goods_list: title and the goods list.
 */
public final class ViewStyleDetailRelatedGoodsListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RecyclerView goodsList;

  private ViewStyleDetailRelatedGoodsListBinding(@NonNull View rootView, @NonNull AppCompatTextView title, @NonNull RecyclerView goodsList) {
    this.rootView = rootView;
    this.title = title;
    this.goodsList = goodsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStyleDetailRelatedGoodsListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_style_detail_related_goods_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStyleDetailRelatedGoodsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.goodsList;
      // The generic findViewById result is assigned straight to RecyclerView, so a view with this
      // id of another class would fail here with ClassCastException instead of reaching the
      // binding.
      RecyclerView goodsList = rootView.findViewById(id);
      if (goodsList == null) {
        break missingId;
      }

      return new ViewStyleDetailRelatedGoodsListBinding(rootView, title, goodsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
