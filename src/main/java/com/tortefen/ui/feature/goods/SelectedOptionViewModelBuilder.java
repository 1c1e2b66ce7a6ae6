package com.tortefen.ui.feature.goods;

import android.view.View;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Chained setters for a selected-option row. Every attribute is optional, and max may be null.
 * Each setter returns the builder, so calls can be chained in any order before the model is added.
 */
public interface SelectedOptionViewModelBuilder {
    /**
     * @param iconVisible to be set.
     */
    SelectedOptionViewModelBuilder iconVisible(boolean iconVisible);

    /**
     * @param max to be set.
     */
    SelectedOptionViewModelBuilder max(Integer max);

    /**
     * @param count to be set.
     */
    SelectedOptionViewModelBuilder count(int count);

    /**
     * @param optionLabel to be set.
     */
    SelectedOptionViewModelBuilder optionLabel(@Nullable CharSequence optionLabel);

    /**
     * @param priceLabel to be set.
     */
    SelectedOptionViewModelBuilder priceLabel(@Nullable CharSequence priceLabel);

    /**
     * @param onClickIcon to be set.
     */
    SelectedOptionViewModelBuilder onClickIcon(View.OnClickListener onClickIcon);

    /**
     * @param onValueChanged to be set.
     */
    SelectedOptionViewModelBuilder onValueChanged(Function1<? super Integer, Unit> onValueChanged);

    /**
     * @param id a key used to identify this model
     * @return this builder to continue chaining calls
     */
    SelectedOptionViewModelBuilder id(@Nullable CharSequence id);
}
