package com.tortefen.ui.epoxy;

import androidx.annotation.Nullable;

/**
 * Builder of {@link LoadingIndicatorSmallModel}, whose only setting is the model id.
 */
public interface LoadingIndicatorSmallModelBuilder {
    LoadingIndicatorSmallModelBuilder withId(@Nullable CharSequence id);
}
