/*
 * Attaches the new-goods empty state to a parent and returns a binding whose one typed child is
 * viewAllButton, a TextView used as the see-all button. inflate puts the layout into parent and
 * binds parent, so getRoot is that parent; bind throws a NullPointerException naming
 * R.id.viewAllButton when the view is absent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

/**
 * A view binding class for the layout {@code R.layout.view_new_goods_empty}, merged into its parent: the empty-state message and its see-all button.
 */
public final class ViewNewGoodsEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView viewAllButton;

  /**
   * Private: instances are created by bind only after viewAllButton was found, so the field is
   * never null once constructed.
   */
  private ViewNewGoodsEmptyBinding(@NonNull View rootView, @NonNull TextView viewAllButton) {
    this.rootView = rootView;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewGoodsEmptyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.view_new_goods_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNewGoodsEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewAllButton;
      TextView viewAllButton = rootView.findViewById(id);
      if (viewAllButton == null) {
        break missingId;
      }

      return new ViewNewGoodsEmptyBinding(rootView, viewAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
