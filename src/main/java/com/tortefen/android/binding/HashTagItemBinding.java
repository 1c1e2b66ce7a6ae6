/*
 * Wraps an already inflated hashtag item, a ConstraintLayout holding a hashtag text and a detail
 * text, in typed fields. The class offers only bind, so callers inflate the layout themselves.
 * bind finds detail first and hashTag second, and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.tortefen.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class HashTagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView detail;

  @NonNull
  public final AppCompatTextView hashTag;

  private HashTagItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView detail,
      @NonNull AppCompatTextView hashTag) {
    this.rootView = rootView;
    this.detail = detail;
    this.hashTag = hashTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HashTagItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.detail;
      AppCompatTextView detail = (AppCompatTextView) rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.hashTag;
      AppCompatTextView hashTag = (AppCompatTextView) rootView.findViewById(id);
      if (hashTag == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after both texts have been found.
      return new HashTagItemBinding((ConstraintLayout) rootView, detail, hashTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
