/*
 * Sets the hashtagFeedRepository field of a HashtagFeedViewModel; NewHashtagViewModelProvider
 * calls it right after constructing the view model.
 */
package com.tortefen.android.feature.feed.oldhashtag;

import com.tortefen.android.repository.HashtagRepository;

public final class NewHashtagMembersInjector {
  public static void injectRepository(HashtagFeedViewModel instance,
      HashtagRepository hashtagFeedRepository) {
    instance.hashtagFeedRepository = hashtagFeedRepository;
  }
}
