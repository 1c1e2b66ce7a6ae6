/*
 * Maps FeedViewMode ordinals to case numbers: BLOG gives 1, THUMBNAIL gives 2, any other constant
 * 0; for example the slot at THUMBNAIL.ordinal() reads 2.
 */
package com.tortefen.android.feature.feed.stylelist.oneandthreegrid;

import com.tortefen.android.feature.shared.FeedViewMode;

public final class ViewModeSwitchMap {
  public static final int[] $SwitchMap$com$tortefen$android$feature$shared$FeedViewMode =
      new int[FeedViewMode.values().length];

  static {
    $SwitchMap$com$tortefen$android$feature$shared$FeedViewMode[FeedViewMode.BLOG.ordinal()] = 1;
    $SwitchMap$com$tortefen$android$feature$shared$FeedViewMode[FeedViewMode.THUMBNAIL.ordinal()] = 2;
  }
}
