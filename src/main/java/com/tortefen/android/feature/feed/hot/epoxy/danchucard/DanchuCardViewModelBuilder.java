/*
 * Chained setters for DanchuCardViewModel, each returning the builder. In DanchuCardViewModel,
 * setBackgroundColor and setAmount reject null and must both be called before the model is added,
 * and setOnVisibilityChangedListener takes a visibility-state listener.
 */
package com.tortefen.android.feature.feed.hot.epoxy.danchucard;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.tortefen.network.model.feed.hot.DanchuCard;

public interface DanchuCardViewModelBuilder {
    DanchuCardViewModelBuilder setBackgroundColor(String backgroundColor);

    DanchuCardViewModelBuilder setAmount(String amount);

    DanchuCardViewModelBuilder setBottomMargin(int bottomMargin);

    DanchuCardViewModelBuilder setIds(@Nullable CharSequence firstId, @Nullable CharSequence... otherIds);

    DanchuCardViewModelBuilder setOnClickDanchuButton(View.OnClickListener onClickListener);

    DanchuCardViewModelBuilder setOnVisibilityChangedListener(OnModelVisibilityStateChangedListener<DanchuCardViewModel, DanchuCardView> listener);

    DanchuCardViewModelBuilder setState(DanchuCard.State state);
}
