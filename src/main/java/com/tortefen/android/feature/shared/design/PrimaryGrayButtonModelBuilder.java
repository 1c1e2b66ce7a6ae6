/*
 * Chainable builder that PrimaryGrayButtonModel implements: every setter returns the builder,
 * setTitle accepts null, and the click action is a Kotlin zero-argument function.
 */
package com.tortefen.android.feature.shared.design;

import android.graphics.Rect;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PrimaryGrayButtonModelBuilder {

    /**
     * Title style
     */
    PrimaryGrayButtonModelBuilder setTitleStyle(@StyleRes int titleStyle);

    /**
     * Listener
     */
    PrimaryGrayButtonModelBuilder setOnClick(Function0<Unit> onClick);

    /**
     * The key may be null, as the annotation allows.
     */
    PrimaryGrayButtonModelBuilder id(@Nullable CharSequence id);

    /**
     * Padding
     */
    PrimaryGrayButtonModelBuilder setPadding(Rect padding);

    /**
     * Title
     */
    PrimaryGrayButtonModelBuilder setTitle(@Nullable CharSequence title);
}
