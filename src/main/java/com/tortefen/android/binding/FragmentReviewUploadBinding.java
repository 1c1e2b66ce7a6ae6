/*
 * Gives typed access to the fragment_review_upload layout: a ConstraintLayout holding a progress
 * bar, a retry guide view and a review form card. inflate creates and optionally attaches the
 * tree, then bind looks up the three children by id. A missing child stops binding with an
 * exception naming it, so no partly filled instance is built.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.upload.ReviewFormCardView;
import com.tortefen.ui.widgets.RetryGuideView;

public final class FragmentReviewUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RetryGuideView retryGuideView;

  @NonNull
  public final ReviewFormCardView reviewFormCard;

  private FragmentReviewUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RetryGuideView retryGuideView,
      @NonNull ReviewFormCardView reviewFormCard) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.retryGuideView = retryGuideView;
    this.reviewFormCard = reviewFormCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root take layout params from parent
    // without being added twice. The add happens only in the branch below.
    View root = inflater.inflate(R.layout.fragment_review_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewUploadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in the order progressBar, retryGuideView, reviewFormCard. At a break, id holds
    // the one looked up last.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryGuideView;
      RetryGuideView retryGuideView = rootView.findViewById(id);
      if (retryGuideView == null) {
        break missingId;
      }

      id = R.id.reviewFormCard;
      ReviewFormCardView reviewFormCard = rootView.findViewById(id);
      if (reviewFormCard == null) {
        break missingId;
      }

      return new FragmentReviewUploadBinding((ConstraintLayout) rootView, progressBar,
          retryGuideView, reviewFormCard);
    }
    // The resource name comes from rootView's Resources, so the message reads as package:id/name.
    // For example, it ends in id/retryGuideView when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
