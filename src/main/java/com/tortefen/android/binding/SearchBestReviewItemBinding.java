/*
 * Gives typed access to the two text views and two image views of the item_search_best_review
 * layout. bind walks four ids in a fixed order under a root and builds the binding only when all
 * four resolve. Any gap ends the walk with a NullPointerException carrying the missing id's
 * resource name. inflate puts the item's views into a parent and binds that parent, so a parent
 * holding two such items would resolve to the first match for each id.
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

/**
 * A view binding class for the layout {@code R.layout.item_search_best_review}.
 */
public final class SearchBestReviewItemBinding implements ViewBinding {
  /**
   * The main root view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView nickname;

  @NonNull
  public final AppCompatImageView styleImage;

  @NonNull
  public final AppCompatImageView userProfileImage;

  private SearchBestReviewItemBinding(@NonNull View rootView, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView nickname, @NonNull AppCompatImageView styleImage,
      @NonNull AppCompatImageView userProfileImage) {
    this.rootView = rootView;
    this.description = description;
    this.nickname = nickname;
    this.styleImage = styleImage;
    this.userProfileImage = userProfileImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * description, nickname, styleImage and userProfileImage are checked in that order. If only
   * userProfileImage is missing, the first three lookups succeed and the message names
   * userProfileImage.
   */
  @NonNull
  public static SearchBestReviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.nickname;
      AppCompatTextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.styleImage;
      AppCompatImageView styleImage = rootView.findViewById(id);
      if (styleImage == null) {
        break missingId;
      }

      id = R.id.userProfileImage;
      AppCompatImageView userProfileImage = rootView.findViewById(id);
      if (userProfileImage == null) {
        break missingId;
      }

      return new SearchBestReviewItemBinding(rootView, description, nickname, styleImage,
          userProfileImage);
    }
    // This line is reached only through break, with id still holding the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchBestReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so the next line binds parent and getRoot later
    // returns it.
    inflater.inflate(R.layout.item_search_best_review, parent);
    return bind(parent);
  }
}
