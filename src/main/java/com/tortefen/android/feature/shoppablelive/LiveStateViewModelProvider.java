/*
 * Supplies ShoppableLiveViewModel2 through a dagger Factory, building the view model around a
 * ChatReplayController that is resolved from the provider each time get is called.
 */
package com.tortefen.android.feature.shoppablelive;

import app.auth.session.ChatReplayController;

public final class LiveStateViewModelProvider implements dagger.internal.Factory<ShoppableLiveViewModel2> {
  private final javax.inject.Provider<ChatReplayController> chatReplayControllerProvider;

  public LiveStateViewModelProvider(javax.inject.Provider<ChatReplayController> chatReplayControllerProvider) {
    this.chatReplayControllerProvider = chatReplayControllerProvider;
  }

  public static LiveStateViewModelProvider create(
      javax.inject.Provider<ChatReplayController> chatReplayControllerProvider) {
    return new LiveStateViewModelProvider(chatReplayControllerProvider);
  }

  public static ShoppableLiveViewModel2 newInstance(ChatReplayController chatReplayController) {
    return new ShoppableLiveViewModel2(chatReplayController);
  }

  @Override
  public ShoppableLiveViewModel2 get() {
    // Every call constructs a new ShoppableLiveViewModel2; newInstance lets a caller that already
    // holds a controller skip the provider entirely.
    return newInstance(chatReplayControllerProvider.get());
  }
}
