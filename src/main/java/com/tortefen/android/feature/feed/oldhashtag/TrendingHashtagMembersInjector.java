/*
 * Field setters for TrendingHashtagViewModel that TrendingHashtagViewModelProvider calls after the
 * no-argument constructor: one stores the HashtagRepository, the other the MeRepository.
 */
package com.tortefen.android.feature.feed.oldhashtag;

import com.tortefen.android.repository.HashtagRepository;
import com.tortefen.android.repository.MeRepository;

public final class TrendingHashtagMembersInjector {
  public static void injectRepository(TrendingHashtagViewModel instance,
      HashtagRepository hashtagFeedRepository) {
    instance.hashtagFeedRepository = hashtagFeedRepository;
  }

  public static void injectPreferences(TrendingHashtagViewModel instance,
      MeRepository meRepository) {
    instance.meRepository = meRepository;
  }
}
