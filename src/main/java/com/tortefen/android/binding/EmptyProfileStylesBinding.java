/*
 * Binds an empty-state placeholder layout by inflating it straight into a caller-given parent and
 * then finding five required child views under that parent. The parent becomes the binding's root,
 * so getRoot returns the container passed to inflate, not a new view. bind walks the ids in a
 * fixed order and stops at the first absent one, throwing a NullPointerException whose message
 * names it. The binding is built only once every view is found.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class EmptyProfileStylesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View placeHolderTopLine;

  @NonNull
  public final AppCompatTextView styleEmptyPlaceHolderButton;

  @NonNull
  public final AppCompatImageView styleEmptyPlaceHolderIcon;

  @NonNull
  public final AppCompatTextView styleEmptyPlaceHolderSubTitle;

  @NonNull
  public final AppCompatTextView styleEmptyPlaceHolderTitle;

  private EmptyProfileStylesBinding(@NonNull View rootView, @NonNull View placeHolderTopLine,
      @NonNull AppCompatTextView styleEmptyPlaceHolderButton,
      @NonNull AppCompatImageView styleEmptyPlaceHolderIcon,
      @NonNull AppCompatTextView styleEmptyPlaceHolderSubTitle,
      @NonNull AppCompatTextView styleEmptyPlaceHolderTitle) {
    this.rootView = rootView;
    this.placeHolderTopLine = placeHolderTopLine;
    this.styleEmptyPlaceHolderButton = styleEmptyPlaceHolderButton;
    this.styleEmptyPlaceHolderIcon = styleEmptyPlaceHolderIcon;
    this.styleEmptyPlaceHolderSubTitle = styleEmptyPlaceHolderSubTitle;
    this.styleEmptyPlaceHolderTitle = styleEmptyPlaceHolderTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into {@code parent} and binds its children.
   *
   * @throws NullPointerException if the parent view is null
   */
  @NonNull
  public static EmptyProfileStylesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to a non-null parent and returns
    // parent; the result is ignored because bind searches parent itself.
    inflater.inflate(R.layout.view_empty_profile_styles, parent);
    return bind(parent);
  }

  @NonNull
  public static EmptyProfileStylesBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    missingId: {
      id = R.id.placeHolderTopLine;
      // findViewById searches rootView and all its descendants, so if parent already held a view
      // with one of these ids, that earlier view may be the one returned.
      View placeHolderTopLine = rootView.findViewById(id);
      if (placeHolderTopLine == null) {
        break missingId;
      }

      id = R.id.styleEmptyPlaceHolderButton;
      AppCompatTextView styleEmptyPlaceHolderButton = rootView.findViewById(id);
      if (styleEmptyPlaceHolderButton == null) {
        break missingId;
      }

      id = R.id.styleEmptyPlaceHolderIcon;
      AppCompatImageView styleEmptyPlaceHolderIcon = rootView.findViewById(id);
      if (styleEmptyPlaceHolderIcon == null) {
        break missingId;
      }

      id = R.id.styleEmptyPlaceHolderSubTitle;
      AppCompatTextView styleEmptyPlaceHolderSubTitle = rootView.findViewById(id);
      if (styleEmptyPlaceHolderSubTitle == null) {
        break missingId;
      }

      id = R.id.styleEmptyPlaceHolderTitle;
      AppCompatTextView styleEmptyPlaceHolderTitle = rootView.findViewById(id);
      if (styleEmptyPlaceHolderTitle == null) {
        break missingId;
      }

      return new EmptyProfileStylesBinding(rootView, placeHolderTopLine, styleEmptyPlaceHolderButton,
          styleEmptyPlaceHolderIcon, styleEmptyPlaceHolderSubTitle, styleEmptyPlaceHolderTitle);
    }
    // Reached only by a break, with id left at the lookup that failed. For example, a missing
    // title gives a message ending in the full resource name of styleEmptyPlaceHolderTitle, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
