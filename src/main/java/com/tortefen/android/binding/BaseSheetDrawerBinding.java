/*
 * Binds the views of the dialog_base_sheet_drawer layout. inflate builds the view tree without
 * attaching it, adds it to the parent only on request, and hands the root to bind. bind looks up
 * the content container and the thumb by id and wraps them together with the LinearLayout root.
 * Callers reach the views through the public final fields and the root through getRoot.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

/**
 * The binding class for the layout file res/layout/dialog_base_sheet_drawer.xml.
 */
public final class BaseSheetDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final View thumbView;

  private BaseSheetDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull View thumbView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.thumbView = thumbView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSheetDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params while the
    // add is deferred to the next step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_base_sheet_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSheetDrawerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // id keeps the last id tried. If v_thumb is missing, the break leaves id equal to R.id.v_thumb
    // and the message names that view.
    missingId: {
      id = R.id.fl_drawer_content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.v_thumb;
      View thumbView = rootView.findViewById(id);
      if (thumbView == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException.
      return new BaseSheetDrawerBinding((LinearLayout) rootView, contentContainer, thumbView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
