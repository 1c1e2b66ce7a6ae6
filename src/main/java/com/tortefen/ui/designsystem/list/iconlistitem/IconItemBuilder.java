/*
 * Declares chainable setters for an IconItemModel's string id and label.
 */
package com.tortefen.ui.designsystem.list.iconlistitem;

import androidx.annotation.Nullable;

/**
 * Builder interface for {@link IconItemModel}.
 */
public interface IconItemBuilder {

    IconItemBuilder withId(@Nullable CharSequence id);

    IconItemBuilder withLabel(@Nullable CharSequence label);
}
