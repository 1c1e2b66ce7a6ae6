/*
 * Binds the main toolbar layout to four views: a constraint Barrier, the cart button, the settings
 * image and the search text. bind resolves these ids in a fixed order and throws naming the first
 * one it cannot find. inflate merges the layout into a caller's parent and binds from it, so the
 * toolbar's views share that parent with whatever else it already holds.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.ui.component.CartButton;

import java.util.Objects;

public final class MainToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The Barrier is a constraint helper and takes part in findViewById like any other view, so it
   * is a required view here too.
   */
  @NonNull
  public final Barrier brSearchBarrier;

  @NonNull
  public final CartButton cartButton;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AppCompatTextView tvSearch;

  private MainToolbarBinding(@NonNull View rootView, @NonNull Barrier brSearchBarrier,
      @NonNull CartButton cartButton, @NonNull AppCompatImageView ivSettings,
      @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.brSearchBarrier = brSearchBarrier;
    this.cartButton = cartButton;
    this.ivSettings = ivSettings;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The lookup order is br_search_barrier, cartButton, iv_settings, tv_search. Field names are
   * written in camel case even where the resource ids use underscores.
   */
  @NonNull
  public static MainToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.br_search_barrier;
      Barrier brSearchBarrier = (Barrier) rootView.findViewById(id);
      if (brSearchBarrier == null) {
        break missingId;
      }

      id = R.id.cartButton;
      // cartButton must be exactly the project's CartButton class, or the cast throws
      // ClassCastException.
      CartButton cartButton = (CartButton) rootView.findViewById(id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      AppCompatImageView ivSettings = (AppCompatImageView) rootView.findViewById(id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = (AppCompatTextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // This return is reached only after all four lookups returned non-null.
      return new MainToolbarBinding(rootView, brSearchBarrier, cartButton, ivSettings,
          tvSearch);
    }
    // For example, when tv_search alone is missing, id still holds that id from the last
    // assignment, and it is the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent must be non-null. Because the two-argument inflate attaches the views, bind searches
   * parent for the four ids.
   */
  @NonNull
  public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_main_toolbar, parent);
    return bind(parent);
  }
}
