/*
 * Declares the chainable setters a caller uses to fill in a LeftTextItemModel: a string id, a
 * drawable icon resource and a label.
 */
package com.tortefen.ui.designsystem.list.h28;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

/**
 * Builder interface for {@link LeftTextItemModel}.
 */
public interface LeftTextItemBuilder {

    LeftTextItemBuilder withId(@Nullable CharSequence id);

    LeftTextItemBuilder setLabelIcon(@DrawableRes Integer labelIcon);

    LeftTextItemBuilder withLabel(@Nullable CharSequence label);
}
