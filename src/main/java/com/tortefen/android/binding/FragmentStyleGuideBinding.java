/*
 * Holds typed references to the seven child views of the fragment_style_guide layout, whose top
 * view is a CoordinatorLayout, so callers reach them without repeated lookups. inflate builds the
 * layout and passes its top view to bind. bind finds each child by id in a fixed order, then
 * either builds the binding or throws for the first id it could not find. Every field is final and
 * set once in the private constructor, so an instance exists only when all views were found.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;

public final class FragmentStyleGuideBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its CoordinatorLayout type to
   * satisfy the ViewBinding contract.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final ProgressBar pgcLoadingIndicator;

  @NonNull
  public final TextView subscribeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final View toastAnchorView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentStyleGuideBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull EpoxyRecyclerView epoxyRecyclerView,
      @NonNull ProgressBar pgcLoadingIndicator, @NonNull TextView subscribeButton,
      @NonNull TextView title, @NonNull View toastAnchorView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.pgcLoadingIndicator = pgcLoadingIndicator;
    this.subscribeButton = subscribeButton;
    this.title = title;
    this.toastAnchorView = toastAnchorView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStyleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own top view rather
    // than parent. Attaching is done separately below, which means parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_style_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStyleGuideBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error
    int id;
    // Each lookup sets id before calling findViewById, so a break leaves id on the view that
    // failed. For example, with contentContainer present but epoxyRecyclerView absent, the message
    // names epoxyRecyclerView. A view that has the right id but a type not assignable to the local
    // fails with ClassCastException at the assignment.
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = rootView.findViewById(id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.pgcLoadingIndicator;
      ProgressBar pgcLoadingIndicator = rootView.findViewById(id);
      if (pgcLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      TextView subscribeButton = rootView.findViewById(id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toastAnchorView;
      View toastAnchorView = rootView.findViewById(id);
      if (toastAnchorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a CoordinatorLayout. Any other root that
      // still holds all seven ids throws ClassCastException here.
      return new FragmentStyleGuideBinding((CoordinatorLayout) rootView, contentContainer,
          epoxyRecyclerView, pgcLoadingIndicator, subscribeButton, title, toastAnchorView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
