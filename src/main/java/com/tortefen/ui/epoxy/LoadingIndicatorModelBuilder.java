/*
 * Builder view of a loading-indicator model, offering only an id setter.
 */
package com.tortefen.ui.epoxy;

import androidx.annotation.Nullable;

public interface LoadingIndicatorModelBuilder {
    LoadingIndicatorModelBuilder withId(@Nullable CharSequence key);
}
