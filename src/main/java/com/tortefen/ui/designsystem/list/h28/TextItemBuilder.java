/*
 * Declares the chainable setters that fill a TextItemModel: an id, the left label and its text
 * appearance style, the right label, the right icon and its color, and click callbacks for the
 * right label and right icon.
 */
package com.tortefen.ui.designsystem.list.h28;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder interface for {@link TextItemModel}.
 */
public interface TextItemBuilder {

    TextItemBuilder withId(@Nullable CharSequence id);

    TextItemBuilder setLeftLabelTextAppearance(@StyleRes Integer leftLabelTextAppearance);

    TextItemBuilder setLeftLabel(@Nullable CharSequence leftLabel);

    TextItemBuilder setOnRightIconClicked(Function0<Unit> onRightIconClicked);

    TextItemBuilder setOnRightLabelClicked(Function0<Unit> onRightLabelClicked);

    /**
     * The right icon takes a primitive int, unlike the boxed color, so it cannot be passed as
     * null.
     */
    TextItemBuilder setRightIcon(@DrawableRes int rightIcon);

    TextItemBuilder setRightIconColor(@ColorInt Integer rightIconColor);

    TextItemBuilder setRightLabel(@Nullable CharSequence rightLabel);
}
