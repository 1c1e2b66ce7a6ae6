/*
 * Builds StyleGuideViewModel objects from an initial StyleGuideState, a CommunityRepository and a
 * NotificationRepository. The instance form takes the repositories from injected Providers. The
 * static newInstance builds directly from objects the caller passes.
 */
package com.tortefen.android.feature.styleguide;

import javax.inject.Provider;

import com.tortefen.android.repository.CommunityRepository;
import com.tortefen.android.repository.NotificationRepository;

public final class StyleGuideViewModelFactory {
  private final Provider<CommunityRepository> repositoryProvider;

  private final Provider<NotificationRepository> sourceProvider;

  public StyleGuideViewModelFactory(Provider<CommunityRepository> repositoryProvider,
      Provider<NotificationRepository> sourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sourceProvider = sourceProvider;
  }

  public static StyleGuideViewModelFactory create(
      Provider<CommunityRepository> repositoryProvider,
      Provider<NotificationRepository> sourceProvider) {
    return new StyleGuideViewModelFactory(repositoryProvider, sourceProvider);
  }

  public static StyleGuideViewModel newInstance(StyleGuideState initialState,
      CommunityRepository repository, NotificationRepository source) {
    return new StyleGuideViewModel(initialState, repository, source);
  }

  public StyleGuideViewModel get(StyleGuideState initialState) {
    // Both providers are queried on every call, so each view model gets whatever instances the
    // providers return at that moment.
    return newInstance(initialState, repositoryProvider.get(), sourceProvider.get());
  }
}
