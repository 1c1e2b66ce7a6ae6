package com.tortefen.ui.feature.dm;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

/**
 * Chained setters for a full-width text row. Padding and label must both be set before the model
 * is added, or adding it throws.
 */
public interface TextModelBuilder {
    /**
     * @param padding to be set.
     */
    TextModelBuilder padding(Rect padding);

    /**
     * @param label to be set.
     */
    TextModelBuilder label(@NonNull CharSequence label);

    /**
     * @param labelGravity to be set.
     */
    TextModelBuilder labelGravity(int labelGravity);

    /**
     * @param textStyle to be set.
     */
    TextModelBuilder textStyle(@StyleRes int textStyle);

    /**
     * @param id a key used to identify this model
     * @return this builder to continue chaining calls
     */
    TextModelBuilder id(@Nullable CharSequence id);
}
