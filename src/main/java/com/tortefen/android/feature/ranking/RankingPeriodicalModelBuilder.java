/*
 * Chaining setters for a ranking period model: an id, a title, a selected flag, a click listener,
 * and a callback that receives the chosen PeriodicalType.
 */
package com.tortefen.android.feature.ranking;

import android.view.View;

import androidx.annotation.Nullable;

import com.tortefen.network.model.shop.PeriodicalType;

public interface RankingPeriodicalModelBuilder {
    RankingPeriodicalModelBuilder id(@Nullable CharSequence charSequence);

    RankingPeriodicalModelBuilder onClick(View.OnClickListener onClickListener);

    RankingPeriodicalModelBuilder onPeriodSelected(kotlin.jvm.functions.Function1<? super PeriodicalType, kotlin.Unit> onPeriodSelected);

    /**
     * Takes a boxed Boolean, so null can be passed.
     */
    RankingPeriodicalModelBuilder selected(Boolean bool);

    RankingPeriodicalModelBuilder title(@Nullable CharSequence charSequence);
}
