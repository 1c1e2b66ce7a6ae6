/*
 * Wraps a single AppCompatTextView with id optionButton. inflate attaches the layout to the
 * supplied non-null parent and binds that parent, so the returned root is the parent itself.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class GoodsDetailOptionButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView optionButton;

  private GoodsDetailOptionButtonBinding(@NonNull View rootView,
      @NonNull AppCompatTextView optionButton) {
    this.rootView = rootView;
    this.optionButton = optionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailOptionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_goods_detail_option_button, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsDetailOptionButtonBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that, if the view is absent, the exception can name it
    // through getResourceName.
    int id;
    missingId: {
      id = R.id.optionButton;
      // If a view with this id exists but is not an AppCompatTextView, the implicit cast throws
      // ClassCastException instead of the missing-view error below.
      AppCompatTextView optionButton = rootView.findViewById(id);
      if (optionButton == null) {
        break missingId;
      }

      return new GoodsDetailOptionButtonBinding(rootView, optionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
