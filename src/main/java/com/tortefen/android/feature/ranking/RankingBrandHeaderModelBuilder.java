/*
 * Chaining setters for the brand header model: an id built from one or more keys, the logo, the
 * name, a click listener, the rank, and the rank's background color and text style resource ids.
 */
package com.tortefen.android.feature.ranking;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

public interface RankingBrandHeaderModelBuilder {
    RankingBrandHeaderModelBuilder brandLogo(String brandLogo);

    RankingBrandHeaderModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    RankingBrandHeaderModelBuilder brandName(@Nullable CharSequence brandName);

    RankingBrandHeaderModelBuilder onClick(View.OnClickListener onClickListener);

    RankingBrandHeaderModelBuilder ranking(Integer ranking);

    /**
     * Takes a color resource id, not a color value.
     */
    RankingBrandHeaderModelBuilder rankingBackgroundColor(@ColorRes Integer rankingBackgroundColor);

    RankingBrandHeaderModelBuilder rankingTextAppearance(@StyleRes Integer rankingTextAppearance);
}
