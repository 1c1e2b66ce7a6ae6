/*
 * Builds ReviewEditorViewModel instances from a ReviewEditorState supplied by the caller, plus
 * five dependencies taken from injected providers. The providers are stored at construction and
 * are only queried inside createInstance. Each view model therefore gets whatever the providers
 * return at that moment, not values captured when the factory was made. newInstance is the plain
 * constructor call and can be used without any providers.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor;

import com.tortefen.android.feature.upload.UploadDraftStorage;
import com.tortefen.android.repository.MeRepository;
import com.tortefen.android.repository.ReviewRepository;
import com.tortefen.android.repository.StyleRepository;

import javax.inject.Provider;

import app.event.EventTracker;

public final class ReviewEditorViewModelFactory {
  private final Provider<MeRepository> repositoryProvider;

  private final Provider<ReviewRepository> configProvider;

  private final Provider<StyleRepository> storeProvider;

  private final Provider<UploadDraftStorage> uploadProvider;

  private final Provider<EventTracker> appProvider;

  public ReviewEditorViewModelFactory(
      Provider<MeRepository> repositoryProvider,
      Provider<ReviewRepository> configProvider,
      Provider<StyleRepository> storeProvider,
      Provider<UploadDraftStorage> uploadProvider,
      Provider<EventTracker> appProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.uploadProvider = uploadProvider;
    this.appProvider = appProvider;
  }

  public static ReviewEditorViewModelFactory create(
      Provider<MeRepository> repositoryProvider,
      Provider<ReviewRepository> configProvider,
      Provider<StyleRepository> storeProvider,
      Provider<UploadDraftStorage> uploadProvider,
      Provider<EventTracker> appProvider) {
    // Arguments are passed by position, so their order must match the constructor's parameter
    // order.
    return new ReviewEditorViewModelFactory(repositoryProvider, configProvider, storeProvider, uploadProvider, appProvider);
  }

  public static ReviewEditorViewModel newInstance(ReviewEditorState state, MeRepository repository,
      ReviewRepository config, StyleRepository store, UploadDraftStorage upload, EventTracker app) {
    return new ReviewEditorViewModel(state, repository, config, store, upload, app);
  }

  public ReviewEditorViewModel createInstance(ReviewEditorState state) {
    // Each get() is called once per view model. The arguments must line up with the
    // ReviewEditorViewModel constructor in this order: MeRepository, ReviewRepository,
    // StyleRepository, UploadDraftStorage, EventTracker.
    return newInstance(state, repositoryProvider.get(), configProvider.get(), storeProvider.get(), uploadProvider.get(), appProvider.get());
  }
}
