/*
 * Gives typed access to two buttons and a text view in the view_ad_push_consenting_drawer layout.
 * inflate builds it detached, adds it to parent only on request, and binds the root. bind finds
 * the agree button, the description and the later button in that order, and throws for the first
 * one missing.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class ViewAdPushConsentingDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton agreeButton;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatButton laterButton;

  private ViewAdPushConsentingDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton agreeButton, @NonNull AppCompatTextView description,
      @NonNull AppCompatButton laterButton) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.description = description;
    this.laterButton = laterButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdPushConsentingDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_ad_push_consenting_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdPushConsentingDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreeButton;
      // Typed as AppCompatButton, so a view of another class under this ID throws
      // ClassCastException on assignment instead of breaking out.
      AppCompatButton agreeButton = rootView.findViewById(id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.laterButton;
      AppCompatButton laterButton = rootView.findViewById(id);
      if (laterButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all three lookups succeed.
      return new ViewAdPushConsentingDrawerBinding((ConstraintLayout) rootView, agreeButton,
          description, laterButton);
    }
    // Builds the message from the name of the ID that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
