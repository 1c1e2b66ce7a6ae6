/*
 * Binds the views of dialog_drawer, whose root is a ConstraintLayout created by the inflater
 * rather than taken from the caller. inflate builds the layout, optionally adds it to a parent,
 * then passes the new root to bind. bind finds the five required views and builds the binding, or
 * throws if one is absent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

/**
 * Binding for dialog_drawer. The root is a ConstraintLayout, and the five bound views may sit
 * anywhere beneath it.
 */
public final class DrawerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout clCoordinator;

  @NonNull
  public final FrameLayout flBottomContentsContainer;

  @NonNull
  public final FrameLayout flBottomFloatingContainer;

  @NonNull
  public final FrameLayout flContentsContainer;

  @NonNull
  public final View outsideTouchArea;

  private DrawerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout clCoordinator, @NonNull FrameLayout flBottomContentsContainer,
      @NonNull FrameLayout flBottomFloatingContainer, @NonNull FrameLayout flContentsContainer,
      @NonNull View outsideTouchArea) {
    this.rootView = rootView;
    this.clCoordinator = clCoordinator;
    this.flBottomContentsContainer = flBottomContentsContainer;
    this.flBottomFloatingContainer = flBottomFloatingContainer;
    this.flContentsContainer = flContentsContainer;
    this.outsideTouchArea = outsideTouchArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a given parent supply layout parameters for the root without attaching
    // it, leaving the attach decision to attachToParent.
    View root = inflater.inflate(R.layout.dialog_drawer, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the clCoordinator, the three FrameLayout containers and outsideTouchArea, in that
   * order. The first missing one is reported by resource name in a NullPointerException.
   */
  @NonNull
  public static DrawerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_coordinator;
      CoordinatorLayout clCoordinator = rootView.findViewById(id);
      if (clCoordinator == null) {
        break missingId;
      }

      id = R.id.fl_bottom_contents_container;
      FrameLayout flBottomContentsContainer = rootView.findViewById(id);
      if (flBottomContentsContainer == null) {
        break missingId;
      }

      id = R.id.fl_bottom_floating_container;
      FrameLayout flBottomFloatingContainer = rootView.findViewById(id);
      if (flBottomFloatingContainer == null) {
        break missingId;
      }

      id = R.id.fl_contents_container;
      FrameLayout flContentsContainer = rootView.findViewById(id);
      if (flContentsContainer == null) {
        break missingId;
      }

      id = R.id.v_outside_touch_area;
      View outsideTouchArea = rootView.findViewById(id);
      if (outsideTouchArea == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, and it throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DrawerDialogBinding((ConstraintLayout) rootView, clCoordinator,
          flBottomContentsContainer, flBottomFloatingContainer, flContentsContainer, outsideTouchArea);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing container
    // yields a message ending in id/fl_contents_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
