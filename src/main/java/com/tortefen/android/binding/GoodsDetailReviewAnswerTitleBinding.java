/*
 * Binds a divider and a question text view from the view_goods_detail_review_expanded_answer_title
 * layout, which inflate adds directly into a required parent. That parent is then passed to bind
 * and becomes the root, so getRoot returns the caller's container rather than a new view.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class GoodsDetailReviewAnswerTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Filled from R.id.divider, so the field name and the id differ.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView question;

  private GoodsDetailReviewAnswerTitleBinding(@NonNull View rootView, @NonNull View dividerView,
      @NonNull TextView question) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.question = question;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailReviewAnswerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The attaching inflate places the views inside parent, which is why parent, not a fresh root,
    // is bound next.
    inflater.inflate(R.layout.view_goods_detail_review_expanded_answer_title, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsDetailReviewAnswerTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      // No cast is made, so any View containing both ids is accepted as the root.
      return new GoodsDetailReviewAnswerTitleBinding(rootView, dividerView, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
