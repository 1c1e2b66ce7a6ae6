package com.tortefen.android.feature.feed.dailylook;

import androidx.annotation.Nullable;

/**
 * The title setter that DailylookBannersModel chains.
 */
public interface FeedActionHandler {
  FeedActionHandler setTitle(@Nullable CharSequence key);
}
