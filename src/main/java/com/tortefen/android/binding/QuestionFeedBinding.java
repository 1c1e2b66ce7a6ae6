/*
 * Binds the fragment_question_feed layout, whose root is a LinearLayout, to typed fields for six
 * views. These are an extended floating button, a frame container, a recycler list, a
 * swipe-to-refresh container, a retry guide and a toolbar. inflate creates the layout unattached,
 * adds it to the parent only when asked, and always passes the root to bind. bind finds each view
 * by id in field order. It constructs the binding only when all six exist, and otherwise throws
 * with the resource name of the first one missing.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tortefen.android.R;
import com.tortefen.ui.widgets.RetryGuideView;

public final class QuestionFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton askQuestionButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RetryGuideView retryGuideView;

  @NonNull
  public final Toolbar toolbar;

  private QuestionFeedBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedFloatingActionButton askQuestionButton, @NonNull FrameLayout container,
      @NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RetryGuideView retryGuideView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.askQuestionButton = askQuestionButton;
    this.container = container;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.refreshLayout = refreshLayout;
    this.retryGuideView = retryGuideView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in this call so the root is never attached by the inflater as
    // well as by addView. The parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_question_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionFeedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, and the first null ends the search. If askQuestionButton is
      // missing, no other view is checked and its name alone is reported.
      id = R.id.askQuestionButton;
      // The view with this id must be a material ExtendedFloatingActionButton for the assignment
      // to work.
      ExtendedFloatingActionButton askQuestionButton = rootView.findViewById(id);
      if (askQuestionButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = rootView.findViewById(id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.retryGuideView;
      RetryGuideView retryGuideView = rootView.findViewById(id);
      if (retryGuideView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A root of another type passes every lookup and then
      // throws ClassCastException here.
      return new QuestionFeedBinding((LinearLayout) rootView, askQuestionButton, container,
          epoxyRecyclerView, refreshLayout, retryGuideView, toolbar);
    }
    // id was last set before the failing lookup, so the message always names the view that was
    // actually missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
