/*
 * Wraps the views of a card layout that is inflated straight into a caller's parent, exposing a
 * cover image, a badge text, a title text and a gradient view as final fields. inflate adds the
 * layout's views to the parent and hands the parent to bind, which looks up each child by ID in a
 * fixed order and fails on the first one that is absent. The parent, not a newly created view,
 * becomes the binding's root.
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
 * A view binding class for design_editorial_card_large_16to9.xml
 */
public final class EditorialCardLargeBinding3 implements ViewBinding {
  /**
   * This is the root handed to bind; with inflate it is the caller's parent, which may also hold
   * other children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View gradientView;

  private EditorialCardLargeBinding3(@NonNull View rootView,
      @NonNull AppCompatImageView coverImage, @NonNull AppCompatTextView badgeText,
      @NonNull AppCompatTextView titleText, @NonNull View gradientView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.badgeText = badgeText;
    this.titleText = titleText;
    this.gradientView = gradientView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorialCardLargeBinding3 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the given non-null parent, so the new views are added
    // directly under it and no separate view is used for binding.
    inflater.inflate(R.layout.design_editorial_card_large_16to9, parent);
    return bind(parent);
  }

  @NonNull
  public static EditorialCardLargeBinding3 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_cover;
      AppCompatImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      AppCompatTextView badgeText = rootView.findViewById(id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_gradient;
      View gradientView = rootView.findViewById(id);
      if (gradientView == null) {
        break missingId;
      }

      return new EditorialCardLargeBinding3(rootView, coverImage, badgeText, titleText,
          gradientView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
