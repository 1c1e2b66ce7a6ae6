/*
 * Binds the question and answer text views of a collapsed review answer layout that is inflated
 * straight into the caller's parent. inflate attaches the layout's children to parent and then
 * binds against parent, so the parent is the root that getRoot returns. bind requires both ids to
 * be present and reports the first missing one.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class GoodsDetailReviewCollapsedAnswerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView question;

  private GoodsDetailReviewCollapsedAnswerBinding(@NonNull View rootView, @NonNull TextView answer,
      @NonNull TextView question) {
    this.rootView = rootView;
    this.answer = answer;
    this.question = question;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailReviewCollapsedAnswerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    missingId: {
      // answer is looked up before question, so when both are absent the message names answer.
      id = R.id.answer;
      TextView answer = (TextView) rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = (TextView) rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      return new GoodsDetailReviewCollapsedAnswerBinding(rootView, answer, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GoodsDetailReviewCollapsedAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent" before any inflating happens.
    Objects.requireNonNull(parent, "parent");
    // bind then searches the whole parent, so any other view in it that shares one of these ids
    // may be found instead of the one just inflated.
    inflater.inflate(R.layout.view_goods_detail_review_collapsed_answer, parent);
    return GoodsDetailReviewCollapsedAnswerBinding.bind(parent);
  }
}
