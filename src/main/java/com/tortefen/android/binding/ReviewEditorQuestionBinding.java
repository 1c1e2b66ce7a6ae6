/*
 * Binds view_review_editor_question by inflating it straight into the caller's parent, then
 * finding a Carousel of answers and a question TextView under that parent. The parent serves as
 * the binding root. If either child is absent, bind throws a NullPointerException naming the first
 * id not found, checking answersCarousel before question.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.Carousel;
import com.tortefen.android.R;

import java.util.Objects;

public final class ReviewEditorQuestionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Carousel answersCarousel;

  @NonNull
  public final TextView question;

  private ReviewEditorQuestionBinding(@NonNull View rootView,
      @NonNull Carousel answersCarousel, @NonNull TextView question) {
    this.rootView = rootView;
    this.answersCarousel = answersCarousel;
    this.question = question;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewEditorQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null parent, so the views are already in place
    // when bind runs on parent.
    inflater.inflate(R.layout.view_review_editor_question, parent);
    return bind(parent);
  }

  @NonNull
  public static ReviewEditorQuestionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.answersCarousel;
      Carousel answersCarousel = rootView.findViewById(id);
      if (answersCarousel == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      // No cast is made, so any View can be the root.
      return new ReviewEditorQuestionBinding(rootView, answersCarousel, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
