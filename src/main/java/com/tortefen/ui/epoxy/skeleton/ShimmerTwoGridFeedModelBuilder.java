/*
 * Builder contract whose only method sets a nullable text id.
 */
package com.tortefen.ui.epoxy.skeleton;

import androidx.annotation.Nullable;

public interface ShimmerTwoGridFeedModelBuilder {
  ShimmerTwoGridFeedModelBuilder setId(@Nullable CharSequence id);
}
