package com.tortefen.android.feature.browse.goods.epoxy;

import androidx.annotation.Nullable;

/**
 * A builder interface to generate {@link BrowseGoodsDailyDealsHeaderModel} instances.
 */
public interface BrowseGoodsDailyDealsHeaderModelBuilder {
  /**
   * Set the initial id for this model
   */
  BrowseGoodsDailyDealsHeaderModelBuilder idWithSuffixes(@Nullable CharSequence charSequence);

  /**
   * Stored as given; any long, including zero or a negative value, is accepted.
   */
  BrowseGoodsDailyDealsHeaderModelBuilder remainingTime(long milliseconds);

}
