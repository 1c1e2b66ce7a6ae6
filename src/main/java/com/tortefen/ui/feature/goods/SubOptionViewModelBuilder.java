package com.tortefen.ui.feature.goods;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

/**
 * Chained setters for a sub-option row. All attributes are optional and default to style 0 or null
 * text and listeners. This builder also offers a key-plus-number id for identifying the model.
 */
public interface SubOptionViewModelBuilder {
    /**
     * @param optionNameTextAppearance to be set.
     */
    SubOptionViewModelBuilder optionNameTextAppearance(@StyleRes int optionNameTextAppearance);

    /**
     * @param stockLabelTextAppearance to be set.
     */
    SubOptionViewModelBuilder stockLabelTextAppearance(@StyleRes int stockLabelTextAppearance);

    /**
     * @param optionName to be set.
     */
    SubOptionViewModelBuilder optionName(@Nullable CharSequence optionName);

    /**
     * @param priceLabel to be set.
     */
    SubOptionViewModelBuilder priceLabel(@Nullable CharSequence priceLabel);

    /**
     * @param stockLabel to be set.
     */
    SubOptionViewModelBuilder stockLabel(@Nullable CharSequence stockLabel);

    /**
     * @param onClickStockLabel to be set.
     */
    SubOptionViewModelBuilder onClickStockLabel(View.OnClickListener onClickStockLabel);

    /**
     * @param onClick to be set.
     */
    SubOptionViewModelBuilder onClick(View.OnClickListener onClick);

    /**
     * @param key a key used together with id to identify this model
     * @param id the numeric part of the identifier
     * @return this builder to continue chaining calls
     */
    SubOptionViewModelBuilder id(@Nullable CharSequence key, long id);
}
