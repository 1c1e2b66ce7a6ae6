package com.tortefen.android.feature.shoppablelive;

import com.tortefen.android.config.RemoteConfigManager;

/**
 * Builds a new ShoppableLiveStore on every get() from an AdWatchHistoryManager and a
 * RemoteConfigManager.
 */
public final class VideoViewModelProvider implements c.b.d_2<ShoppableLiveStore> {
  private final f.a.a<AdWatchHistoryManager> adWatchHistoryManagerProvider;
  private final f.a.a<RemoteConfigManager> remoteConfigManagerProvider;

  public VideoViewModelProvider(f.a.a<AdWatchHistoryManager> adWatchHistoryManagerProvider,
      f.a.a<RemoteConfigManager> remoteConfigManagerProvider) {
    this.adWatchHistoryManagerProvider = adWatchHistoryManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  public static VideoViewModelProvider create(
      f.a.a<AdWatchHistoryManager> adWatchHistoryManagerProvider,
      f.a.a<RemoteConfigManager> remoteConfigManagerProvider) {
    return new VideoViewModelProvider(adWatchHistoryManagerProvider, remoteConfigManagerProvider);
  }

  /**
   * Parameter order matches the ShoppableLiveStore constructor: watch history first, remote config
   * second.
   */
  public static ShoppableLiveStore newInstance(AdWatchHistoryManager adWatchHistoryManager,
      RemoteConfigManager remoteConfigManager) {
    return new ShoppableLiveStore(adWatchHistoryManager, remoteConfigManager);
  }

  @Override
  public ShoppableLiveStore get() {
    return newInstance(adWatchHistoryManagerProvider.get(), remoteConfigManagerProvider.get());
  }
}
