/*
 * Binds the activity_upload_question_form layout, whose root is a ConstraintLayout, to a progress
 * bar, a question form card and the root itself. The one-argument inflate passes no parent and no
 * attaching to the three-argument form, which creates the layout and passes its root to bind. bind
 * looks up the two children by id. It takes container from the root directly and throws with the
 * resource name of the first child it cannot find.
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
import com.tortefen.android.feature.upload.QuestionFormCardView;

public final class UploadQuestionFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final QuestionFormCardView questionFormCard;

  /**
   * container is the root view itself, not a child, so it and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  private UploadQuestionFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull QuestionFormCardView questionFormCard,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.questionFormCard = questionFormCard;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadQuestionFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, addView is never called. The root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadQuestionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upload_question_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadQuestionFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.questionFormCard;
      QuestionFormCardView questionFormCard = rootView.findViewById(id);
      if (questionFormCard == null) {
        break missingId;
      }

      // No lookup is made for container. It is the root cast to ConstraintLayout, so it cannot be
      // missing, but a root of another type throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new UploadQuestionFormBinding((ConstraintLayout) rootView, progressBar,
          questionFormCard, container);
    }
    // Only the two id lookups can lead here. id names whichever of progressBar or questionFormCard
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
