/*
 * Binds the shoppable screen: a ConstraintLayout root holding three FrameLayout containers, for
 * advertisement UI, the shoppable video and general UI, plus a load-failed view and a not-exists
 * view. inflate creates a detached tree, adds it to parent only when asked, and binds the new
 * root. bind resolves the five children in order and throws with the resource name of the first
 * missing id. It then casts the root to ConstraintLayout.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shoppablelive.ShoppableLiveLoadFailedView;
import com.tortefen.android.feature.shoppablelive.ShoppableLiveNotExistsView;

public final class ShoppableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout advertisementUiContainer;

  @NonNull
  public final FrameLayout shoppableVideoContainer;

  @NonNull
  public final FrameLayout uiContainer;

  @NonNull
  public final ShoppableLiveLoadFailedView sllfvView;

  @NonNull
  public final ShoppableLiveNotExistsView slnevView;

  private ShoppableBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout advertisementUiContainer,
      @NonNull FrameLayout shoppableVideoContainer, @NonNull FrameLayout uiContainer,
      @NonNull ShoppableLiveLoadFailedView sllfvView,
      @NonNull ShoppableLiveNotExistsView slnevView) {
    this.rootView = rootView;
    this.advertisementUiContainer = advertisementUiContainer;
    this.shoppableVideoContainer = shoppableVideoContainer;
    this.uiContainer = uiContainer;
    this.sllfvView = sllfvView;
    this.slnevView = slnevView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the attachToParent flag alone decides
    // it. With that flag true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_shoppable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Field names drop the fl_ prefix of their ids, so each lookup must keep using the id shown
      // even if the field is renamed.
      id = R.id.fl_advertisement_ui_container;
      FrameLayout advertisementUiContainer = rootView.findViewById(id);
      if (advertisementUiContainer == null) {
        break missingId;
      }

      id = R.id.fl_shoppable_video_container;
      FrameLayout shoppableVideoContainer = rootView.findViewById(id);
      if (shoppableVideoContainer == null) {
        break missingId;
      }

      id = R.id.fl_ui_container;
      FrameLayout uiContainer = rootView.findViewById(id);
      if (uiContainer == null) {
        break missingId;
      }

      // The two state views are looked up as their custom classes. A view under these ids of any
      // other class throws ClassCastException rather than being reported as missing.
      id = R.id.sllfv_view;
      ShoppableLiveLoadFailedView sllfvView = rootView.findViewById(id);
      if (sllfvView == null) {
        break missingId;
      }

      id = R.id.slnev_view;
      ShoppableLiveNotExistsView slnevView = rootView.findViewById(id);
      if (slnevView == null) {
        break missingId;
      }

      return new ShoppableBinding((ConstraintLayout) rootView, advertisementUiContainer,
          shoppableVideoContainer, uiContainer, sllfvView, slnevView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
