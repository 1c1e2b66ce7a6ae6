/*
 * Wraps a CardView root and the RecyclerView found under rv_menu. There is no inflate method, so
 * callers inflate the layout themselves and pass its root to bind.
 */
package com.tortefen.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class MenuRecyclerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvMenu;

  private MenuRecyclerBinding(@NonNull CardView rootView, @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_menu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      // The CardView cast runs only after rv_menu is found, so a missing id is reported first; a
      // root of another class throws ClassCastException.
      return new MenuRecyclerBinding((CardView) rootView, rvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
