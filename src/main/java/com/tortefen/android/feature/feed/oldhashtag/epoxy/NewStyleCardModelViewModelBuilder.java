/*
 * Chaining contract for the card model: each method returns the builder, so calls can be strung
 * together before the model is added to a controller. NewStyleCardModelViewModel implements it and
 * returns itself from every method.
 */
package com.tortefen.android.feature.feed.oldhashtag.epoxy;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;

public interface NewStyleCardModelViewModelBuilder {
  NewStyleCardModelViewModelBuilder id(@Nullable CharSequence key);

  NewStyleCardModelViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  /**
   * Required: the model rejects null, and addTo fails if this was never called.
   */
  NewStyleCardModelViewModelBuilder setImageViewSize(NewStyleCardModelView.GridInformation imageViewSize);

  NewStyleCardModelViewModelBuilder loadStyleImage(String loadStyleImage);

  /**
   * Same rule as setImageViewSize: null is rejected and addTo requires it.
   */
  NewStyleCardModelViewModelBuilder setIndicatorWithCardType(
      NewStyleCardModelView.CardType indicatorWithCardType);

  NewStyleCardModelViewModelBuilder setQnaStyle(NewStyleCardModelView.CardType qnaStyle);

  /**
   * Optional, and passing null still marks the ranking as set.
   */
  NewStyleCardModelViewModelBuilder setRanking(Integer ranking);

  NewStyleCardModelViewModelBuilder setQnaTitle(
      @Nullable CharSequence qnaTitleStringAttributeData);

  NewStyleCardModelViewModelBuilder setOnClickListener(
      View.OnClickListener onClickCardOnClickListener);

  NewStyleCardModelViewModelBuilder setOnVisibilityStateChangedListener(
      OnModelVisibilityStateChangedListener<NewStyleCardModelViewModel, NewStyleCardModelView> onVisibilityStateChanged);

  NewStyleCardModelViewModelBuilder setSpanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
