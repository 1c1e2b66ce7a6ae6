package com.tortefen.android.feature.search.brand;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * A builder interface implemented by {@link BrandSearchResultItemViewModel}.
 */
public interface BrandSearchResultItemModelBuilder {

    /**
     * Bold keyword.
     */
BrandSearchResultItemModelBuilder setKeywordForBold(String keywordForBold);
    /**
     * Label text.
     */
BrandSearchResultItemModelBuilder setLabel(String label);

    /**
     * Click listener passed to the view.
     */
BrandSearchResultItemModelBuilder setClickListener(View.OnClickListener clickListener);
/**
 * Sets the model id from these numbers rather than from any shown field. Null is accepted.
 */
BrandSearchResultItemModelBuilder setIds(@Nullable Number... ids);
}
