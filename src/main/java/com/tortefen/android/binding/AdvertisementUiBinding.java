/*
 * Inflates or wraps the advertisement UI layout and resolves its close button and header
 * background into final fields. inflate builds the view tree and hands its root to bind. bind
 * looks up each required child by id in a fixed order, then either returns a binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class AdvertisementUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final View headerBackground;

  private AdvertisementUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull View headerBackground) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.headerBackground = headerBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisementUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params without adding it. When attachToParent is true, parent must be non-null, and the root
    // is added before bind checks its children.
    View root = inflater.inflate(R.layout.fragment_advertisement_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisementUiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close_button;
      AppCompatImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.v_shoppable_video_header_bg;
      View headerBackground = rootView.findViewById(id);
      if (headerBackground == null) {
        break missingId;
      }

      return new AdvertisementUiBinding((ConstraintLayout) rootView, closeButton, headerBackground);
    }
    // id still holds the lookup that failed: if the close button is found but the header is not,
    // the message names v_shoppable_video_header_bg in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
