/*
 * Holds the delete and update TextViews of the written-review button row. inflate adds the layout
 * into parent and binds against parent. bind returns a binding only when both ids resolve, and
 * otherwise throws naming the first missing one.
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

public final class MyReviewWrittenListButtonsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView updateButton;

  private MyReviewWrittenListButtonsBinding(@NonNull View rootView,
      @NonNull TextView deleteButton, @NonNull TextView updateButton) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyReviewWrittenListButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_my_review_written_list_buttons, parent);
    // getRoot() will return this same parent, so the root is the container rather than a single
    // inflated view.
    return bind(parent);
  }

  @NonNull
  public static MyReviewWrittenListButtonsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // If deleteButton is absent, the exception names it even when updateButton is missing too,
      // because updateButton is never looked up.
      id = R.id.deleteButton;
      TextView deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.updateButton;
      TextView updateButton = rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }

      return new MyReviewWrittenListButtonsBinding(rootView, deleteButton, updateButton);
    }
    // getResourceName turns the numeric id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
