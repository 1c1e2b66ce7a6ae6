/*
 * Binds a cover image and a title that the view_unwrap_collection layout adds straight into a
 * given parent. inflate attaches the layout's views to parent and then binds against parent, so
 * the parent becomes the root; bind alone works on any view that already contains both IDs.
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

public final class UnwrapCollectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatTextView title;

  private UnwrapCollectionBinding(@NonNull View rootView, @NonNull AppCompatImageView coverImage,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UnwrapCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If coverImage is missing, id stays R.id.coverImage and title is never searched, so the
      // message names the cover image.
      id = R.id.coverImage;
      AppCompatImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new UnwrapCollectionBinding(rootView, coverImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UnwrapCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is mandatory since the two-argument inflate attaches the new views to it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_unwrap_collection, parent);
    // getRoot therefore returns parent, and findViewById searches all of parent, including views
    // that were there before.
    return UnwrapCollectionBinding.bind(parent);
  }
}
