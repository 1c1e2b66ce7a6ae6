/*
 * Binds the single view-all text view of the empty new-goods layout. inflate merges that layout
 * into a caller-supplied parent before binding against that parent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class NewGoodsEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView viewAllButton;

  private NewGoodsEmptyBinding(@NonNull View rootView, @NonNull TextView viewAllButton) {
    this.rootView = rootView;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewGoodsEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    missingId: {
      // Only one view is required, so a failed lookup always reports viewAllButton.
      id = R.id.viewAllButton;
      TextView viewAllButton = (TextView) rootView.findViewById(id);
      if (viewAllButton == null) {
        break missingId;
      }

      return new NewGoodsEmptyBinding(rootView, viewAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewGoodsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before the inflater runs.
    Objects.requireNonNull(parent, "parent");
    // The views are attached to parent, and parent, not a new view, becomes the root that getRoot
    // returns.
    inflater.inflate(R.layout.view_new_goods_empty, parent);
    return NewGoodsEmptyBinding.bind(parent);
  }
}
