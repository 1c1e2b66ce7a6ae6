package com.tortefen.android.feature.ranking;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

/**
 * Chained setters for RankingBrandHeaderModel. Each returns the model so calls can be strung
 * together.
 */
public interface RankingBrandHeaderModelBuilder {
    RankingBrandHeaderModelBuilder brandLogo(String str);

    RankingBrandHeaderModelBuilder brandName(@Nullable CharSequence charSequence, @Nullable CharSequence... charSequenceArr);

    RankingBrandHeaderModelBuilder brandNameText(@Nullable CharSequence charSequence);

    RankingBrandHeaderModelBuilder onClick(View.OnClickListener onClickListener);

    RankingBrandHeaderModelBuilder ranking(Integer num);

    /**
     * Takes a color resource id, not a resolved color value.
     */
    RankingBrandHeaderModelBuilder rankingBackgroundColor(@ColorRes Integer num);

    /**
     * Takes a style resource id; null leaves it unset.
     */
    RankingBrandHeaderModelBuilder rankingTextAppearance(@StyleRes Integer num);
}
