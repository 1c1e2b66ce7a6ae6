/*
 * Keeps typed references to the views of the activity_main layout, whose root is a
 * CoordinatorLayout. inflate builds the view tree and hands it to bind. bind can also be called on
 * a tree built elsewhere; it finds each child by id and throws if one is missing, so every field
 * holds a view once an instance exists.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.main.BottomNavigationView;
import com.tortefen.android.feature.shared.components.MainToolbar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MainToolbar mainToolbar;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final AppCompatTextView tvStagingIndicator;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout container,
      @NonNull MainToolbar mainToolbar, @NonNull BottomNavigationView navigation,
      @NonNull AppCompatTextView tvStagingIndicator) {
    this.rootView = rootView;
    this.container = container;
    this.mainToolbar = mainToolbar;
    this.navigation = navigation;
    this.tvStagingIndicator = tvStagingIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. With a null parent the root gets no parent layout params, and the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than parent. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is set before its lookup, so a break leaves id on the first missing view. For
    // example, with no toolbar, container passes, id becomes R.id.mainToolbar, and only that name
    // is reported.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      MainToolbar mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tv_staging_indicator;
      AppCompatTextView tvStagingIndicator = rootView.findViewById(id);
      if (tvStagingIndicator == null) {
        break missingId;
      }

      // If the root is not a CoordinatorLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      return new ActivityMainBinding((CoordinatorLayout) rootView, container, mainToolbar,
          navigation, tvStagingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
