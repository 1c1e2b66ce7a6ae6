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
 * anywhere beneath it. The resource ids carry prefixes (cl_, fl_, v_) that the field names do not.
 */
public final class DrawerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout bottomContentsContainer;

  @NonNull
  public final FrameLayout bottomFloatingContainer;

  @NonNull
  public final FrameLayout contentsContainer;

  @NonNull
  public final View outsideTouchArea;

  private DrawerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout bottomContentsContainer,
      @NonNull FrameLayout bottomFloatingContainer, @NonNull FrameLayout contentsContainer,
      @NonNull View outsideTouchArea) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.bottomContentsContainer = bottomContentsContainer;
    this.bottomFloatingContainer = bottomFloatingContainer;
    this.contentsContainer = contentsContainer;
    this.outsideTouchArea = outsideTouchArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent here. Pass null with attachToParent false to inflate
   * without attaching. When attaching, parent is used twice: first for LayoutParams, then as the
   * container the root is added to.
   */
  @NonNull
  public static DrawerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the coordinator, the three FrameLayout containers and outsideTouchArea, in that
   * order. The first missing one is reported by resource name in a NullPointerException.
   */
  @NonNull
  public static DrawerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fl_bottom_contents_container;
      FrameLayout bottomContentsContainer = rootView.findViewById(id);
      if (bottomContentsContainer == null) {
        break missingId;
      }

      id = R.id.fl_bottom_floating_container;
      FrameLayout bottomFloatingContainer = rootView.findViewById(id);
      if (bottomFloatingContainer == null) {
        break missingId;
      }

      id = R.id.fl_contents_container;
      FrameLayout contentsContainer = rootView.findViewById(id);
      if (contentsContainer == null) {
        break missingId;
      }

      id = R.id.v_outside_touch_area;
      View outsideTouchArea = rootView.findViewById(id);
      if (outsideTouchArea == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. The cast is the last step, so a missing id is
      // reported before a wrong root type.
      return new DrawerDialogBinding((ConstraintLayout) rootView, coordinator,
          bottomContentsContainer, bottomFloatingContainer, contentsContainer, outsideTouchArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
