/*
 * Binds the answer text and the percentage text, container and gauge of the
 * view_goods_detail_review_expanded_answer layout. inflate places the layout's contents into the
 * caller's parent and binds from there, so getRoot returns that parent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class ViewGoodsDetailReviewExpandedAnswerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final ConstraintLayout percentageContainer;

  /**
   * Held as a plain View, so any view class the layout uses for the gauge is accepted.
   */
  @NonNull
  public final View percentageGauge;

  private ViewGoodsDetailReviewExpandedAnswerBinding(@NonNull View rootView,
      @NonNull TextView answer, @NonNull TextView percentage,
      @NonNull ConstraintLayout percentageContainer, @NonNull View percentageGauge) {
    this.rootView = rootView;
    this.answer = answer;
    this.percentage = percentage;
    this.percentageContainer = percentageContainer;
    this.percentageGauge = percentageGauge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailReviewExpandedAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflation attaches into parent, and parent, not the inflated contents, is what bind
    // receives.
    inflater.inflate(R.layout.view_goods_detail_review_expanded_answer, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGoodsDetailReviewExpandedAnswerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error
    int id;
    // Four lookups run in the order answer, percentage, percentageContainer, percentageGauge.
    // findViewById searches the whole subtree of rootView, so percentage and percentageGauge are
    // found even when nested inside percentageContainer.
    missingId: {
      id = R.id.answer;
      TextView answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = rootView.findViewById(id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.percentageContainer;
      ConstraintLayout percentageContainer = rootView.findViewById(id);
      if (percentageContainer == null) {
        break missingId;
      }

      id = R.id.percentageGauge;
      View percentageGauge = rootView.findViewById(id);
      if (percentageGauge == null) {
        break missingId;
      }

      return new ViewGoodsDetailReviewExpandedAnswerBinding(rootView, answer, percentage,
          percentageContainer, percentageGauge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
