/*
 * Holds two lookup tables indexed by enum ordinal: one maps FeedViewMode BLOG to 1 and THUMBNAIL
 * to 2, the other maps ContentType REVIEW to 1 and QUESTION to 2; every other constant reads 0.
 */
package com.tortefen.android.feature.feed.stylelist.oneandthreegrid;

import com.tortefen.android.feature.shared.FeedViewMode;
import com.tortefen.network.model.BaseContent;

public final class ViewModeAndContentTypeSwitchMap {
  public static final int[] $SwitchMap$com$tortefen$android$feature$shared$FeedViewMode =
      new int[FeedViewMode.values().length];
  public static final int[] $SwitchMap$com$tortefen$network$model$BaseContent$ContentType;

  static {
    $SwitchMap$com$tortefen$android$feature$shared$FeedViewMode[FeedViewMode.BLOG.ordinal()] = 1;
    $SwitchMap$com$tortefen$android$feature$shared$FeedViewMode[FeedViewMode.THUMBNAIL.ordinal()] = 2;
    // Sized to the number of ContentType constants, so every ordinal is a valid index; filled
    // after the FeedViewMode table.
    $SwitchMap$com$tortefen$network$model$BaseContent$ContentType = new int[BaseContent.ContentType.values().length];
    $SwitchMap$com$tortefen$network$model$BaseContent$ContentType[BaseContent.ContentType.REVIEW.ordinal()] = 1;
    $SwitchMap$com$tortefen$network$model$BaseContent$ContentType[BaseContent.ContentType.QUESTION.ordinal()] = 2;
  }
}
