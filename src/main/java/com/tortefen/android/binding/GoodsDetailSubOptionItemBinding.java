/*
 * Binds the stock and sub-option name text views of a layout merged into a given parent. bind
 * checks stockText before subOptionNameText and throws a NullPointerException that names the first
 * id it cannot find.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class GoodsDetailSubOptionItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView stockText;

  @NonNull
  public final AppCompatTextView subOptionNameText;

  private GoodsDetailSubOptionItemBinding(@NonNull View rootView,
      @NonNull AppCompatTextView stockText, @NonNull AppCompatTextView subOptionNameText) {
    this.rootView = rootView;
    this.stockText = stockText;
    this.subOptionNameText = subOptionNameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailSubOptionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Both lookups expect AppCompatTextView. A view under either id of another type throws
    // ClassCastException at the assignment, before the null check runs.
    missingId: {
      id = R.id.stockText;
      AppCompatTextView stockText = rootView.findViewById(id);
      if (stockText == null) {
        break missingId;
      }

      id = R.id.subOptionNameText;
      AppCompatTextView subOptionNameText = rootView.findViewById(id);
      if (subOptionNameText == null) {
        break missingId;
      }

      return new GoodsDetailSubOptionItemBinding(rootView, stockText, subOptionNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GoodsDetailSubOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here with the message "parent" rather than later inside the inflater.
    // This is the only run-time guard, since @NonNull is just an annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_goods_detail_sub_option_item, parent);
    return bind(parent);
  }
}
