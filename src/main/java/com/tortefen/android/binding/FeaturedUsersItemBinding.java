/*
 * Binds three views of view_featured_users_item, a profile image and two text labels, by inflating
 * the layout into a given parent and then searching that parent. The parent becomes the binding's
 * root, and bind throws a NullPointerException naming the first of the three IDs it cannot find.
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

public final class FeaturedUsersItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView nickNameText;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final AppCompatTextView tagsText;

  private FeaturedUsersItemBinding(@NonNull View rootView,
      @NonNull AppCompatTextView nickNameText, @NonNull AppCompatImageView profileImage,
      @NonNull AppCompatTextView tagsText) {
    this.rootView = rootView;
    this.nickNameText = nickNameText;
    this.profileImage = profileImage;
    this.tagsText = tagsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the layout's views to parent. The returned view is unused because bind is given
    // parent and finds the views among its descendants.
    inflater.inflate(R.layout.view_featured_users_item, parent);
    return FeaturedUsersItemBinding.bind(parent);
  }

  @NonNull
  public static FeaturedUsersItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order nickNameText, profileImage, tagsText. If the first two exist but
    // tagsText does not, id still equals R.id.tagsText when the block is left.
    missingId: {
      id = R.id.nickNameText;
      AppCompatTextView nickNameText = rootView.findViewById(id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.profileImage;
      AppCompatImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.tagsText;
      AppCompatTextView tagsText = rootView.findViewById(id);
      if (tagsText == null) {
        break missingId;
      }

      return new FeaturedUsersItemBinding(rootView, nickNameText, profileImage, tagsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
