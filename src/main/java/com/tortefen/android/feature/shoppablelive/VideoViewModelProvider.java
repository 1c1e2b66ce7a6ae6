/*
 * Builds ShoppableLiveStore objects from an AdWatchHistoryManager and a RemoteConfigManager, both
 * resolved from their providers each time get runs.
 */
package com.tortefen.android.feature.shoppablelive;

import com.tortefen.android.config.RemoteConfigManager;

public final class VideoViewModelProvider implements dagger.internal.Factory<ShoppableLiveStore> {
  /**
   * Declared with the AdWatchHistoryManager type, so any binding of that type in the graph
   * satisfies it.
   */
  private final javax.inject.Provider<AdWatchHistoryManager> adWatchHistoryManagerProvider;
  private final javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public VideoViewModelProvider(javax.inject.Provider<AdWatchHistoryManager> adWatchHistoryManagerProvider,
      javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.adWatchHistoryManagerProvider = adWatchHistoryManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  public static VideoViewModelProvider create(
      javax.inject.Provider<AdWatchHistoryManager> adWatchHistoryManagerProvider,
      javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new VideoViewModelProvider(adWatchHistoryManagerProvider, remoteConfigManagerProvider);
  }

  public static ShoppableLiveStore newInstance(AdWatchHistoryManager adWatchHistoryManager,
      RemoteConfigManager remoteConfigManager) {
    return new ShoppableLiveStore(adWatchHistoryManager, remoteConfigManager);
  }

  @Override
  public ShoppableLiveStore get() {
    // Resolves the history manager before the config manager, matching the store constructor's
    // argument order, and returns a new ShoppableLiveStore on every call.
    return newInstance(adWatchHistoryManagerProvider.get(), remoteConfigManagerProvider.get());
  }
}
