/*
 * Declares the chained setters ShimmerStubModel_ offers: a layout resource id and a CharSequence
 * id.
 */
package com.tortefen.android.feature.profile.epoxy;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

/**
 * Builder methods of {@link ShimmerStubModel_}.
 */
public interface ShimmerStubModelBuilder {
  ShimmerStubModelBuilder layoutResourceId(@LayoutRes int layoutResourceId);

  ShimmerStubModelBuilder id(@Nullable CharSequence id);
}
