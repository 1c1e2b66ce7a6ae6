/*
 * Binds a layout made of a plain View, an AppCompatImageView and an AppCompatTextView. inflate
 * puts the layout's views straight into the given parent and binds against that parent, so getRoot
 * returns the parent itself. bind looks up the three views by id in order and throws, naming the
 * id, on the first that is absent.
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

public final class EmptyUserProfileStylesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View placeHolderTopLine;

  @NonNull
  public final AppCompatImageView styleEmptyPlaceHolderIcon;

  @NonNull
  public final AppCompatTextView styleEmptyPlaceHolderTitle;

  private EmptyUserProfileStylesBinding(@NonNull View rootView, @NonNull View placeHolderTopLine,
      @NonNull AppCompatImageView styleEmptyPlaceHolderIcon,
      @NonNull AppCompatTextView styleEmptyPlaceHolderTitle) {
    this.rootView = rootView;
    this.placeHolderTopLine = placeHolderTopLine;
    this.styleEmptyPlaceHolderIcon = styleEmptyPlaceHolderIcon;
    this.styleEmptyPlaceHolderTitle = styleEmptyPlaceHolderTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyUserProfileStylesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected before inflating, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Attaches the inflated views to parent and drops the returned view; bind then searches parent
    // and all its descendants.
    inflater.inflate(R.layout.view_empty_user_profile_styles, parent);
    return bind(parent);
  }

  @NonNull
  public static EmptyUserProfileStylesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with placeHolderTopLine present but styleEmptyPlaceHolderIcon absent, id is
    // R.id.styleEmptyPlaceHolderIcon and the title is not searched.
    missingId: {
      id = R.id.placeHolderTopLine;
      View placeHolderTopLine = rootView.findViewById(id);
      if (placeHolderTopLine == null) {
        break missingId;
      }

      id = R.id.styleEmptyPlaceHolderIcon;
      AppCompatImageView styleEmptyPlaceHolderIcon = rootView.findViewById(id);
      if (styleEmptyPlaceHolderIcon == null) {
        break missingId;
      }

      id = R.id.styleEmptyPlaceHolderTitle;
      AppCompatTextView styleEmptyPlaceHolderTitle = rootView.findViewById(id);
      if (styleEmptyPlaceHolderTitle == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any root type works as long as all three
      // ids are found beneath it.
      return new EmptyUserProfileStylesBinding(rootView, placeHolderTopLine,
          styleEmptyPlaceHolderIcon, styleEmptyPlaceHolderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
