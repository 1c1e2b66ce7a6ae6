/*
 * Binds the two TextViews of the review danchu guide button layout, inflating into a required
 * parent and treating that parent as the binding's root.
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

public final class ReviewDanchuGuideButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView maxDanchu;

  @NonNull
  public final TextView title;

  private ReviewDanchuGuideButtonBinding(@NonNull View rootView, @NonNull TextView maxDanchu,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.maxDanchu = maxDanchu;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewDanchuGuideButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with the message "parent" before inflating, so a null parent
    // never reaches inflate.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_review_danchu_guide_button, parent);
    // The result's getRoot() is parent itself, including any children it had before this call.
    return bind(parent);
  }

  @NonNull
  public static ReviewDanchuGuideButtonBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the order maxDanchu, then title; the first null breaks out with id
    // still set to that view's ID, which is turned into its resource name for the exception.
    missingId: {
      id = R.id.maxDanchu;
      TextView maxDanchu = rootView.findViewById(id);
      if (maxDanchu == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ReviewDanchuGuideButtonBinding(rootView, maxDanchu, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
