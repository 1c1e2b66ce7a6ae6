/*
 * Binds the review-editor text confirm layout, whose root is a LinearLayout holding a TwoButtons
 * control and two caution TextViews. inflate builds the tree detached and optionally adds it to
 * parent. bind then resolves the three children in order, returning a binding or throwing for the
 * first absent id.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.ui.designsystem.container.button.TwoButtons;

public final class ReviewEditorTextConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TwoButtons buttons;

  @NonNull
  public final TextView caution1;

  @NonNull
  public final TextView cautionNumber1;

  private ReviewEditorTextConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TwoButtons buttons, @NonNull TextView caution1, @NonNull TextView cautionNumber1) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.caution1 = caution1;
    this.cautionNumber1 = cautionNumber1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewEditorTextConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the explicit addView below is the only
    // attach; parent still supplies layout params when present.
    View root = inflater.inflate(R.layout.view_review_editor_text_confirm, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewEditorTextConfirmBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttons;
      TwoButtons buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.caution1;
      TextView caution1 = rootView.findViewById(id);
      if (caution1 == null) {
        break missingId;
      }

      id = R.id.cautionNumber1;
      TextView cautionNumber1 = rootView.findViewById(id);
      if (cautionNumber1 == null) {
        break missingId;
      }

      // Casting requires rootView to be a LinearLayout; binding any other view type fails here,
      // after all three lookups have passed.
      return new ReviewEditorTextConfirmBinding((LinearLayout) rootView, buttons, caution1,
          cautionNumber1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
