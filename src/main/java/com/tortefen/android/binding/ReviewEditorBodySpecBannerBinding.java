/*
 * Binds the view_review_editor_body_spec_banner layout by finding one view and wrapping it in
 * ArrowLabelItemBinding. Callers reach that view's parts through the bodySpecInputButton field.
 * inflate attaches the layout into the caller's parent and binds against that parent, which then
 * serves as the root.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class ReviewEditorBodySpecBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Holds a nested binding object rather than a View, so the found view's parts are reached
   * through its fields.
   */
  @NonNull
  public final ArrowLabelItemBinding bodySpecInputButton;

  private ReviewEditorBodySpecBannerBinding(@NonNull View rootView,
      @NonNull ArrowLabelItemBinding bodySpecInputButton) {
    this.rootView = rootView;
    this.bodySpecInputButton = bodySpecInputButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewEditorBodySpecBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected explicitly because @NonNull is not checked at runtime; the message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_review_editor_body_spec_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ReviewEditorBodySpecBannerBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bodySpecInputButton;
      // Looked up as plain View because it is only passed on to ArrowLabelItemBinding.bind.
      View bodySpecInputButton = rootView.findViewById(id);
      if (bodySpecInputButton == null) {
        break missingId;
      }
      // Any exception thrown by this bind is not caught here, so it reaches the caller instead of
      // the missing-view message below.
      ArrowLabelItemBinding binding_bodySpecInputButton = ArrowLabelItemBinding.bind(bodySpecInputButton);

      return new ReviewEditorBodySpecBannerBinding(rootView, binding_bodySpecInputButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
