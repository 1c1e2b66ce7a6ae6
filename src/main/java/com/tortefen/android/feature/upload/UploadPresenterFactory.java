/*
 * A Dagger factory that builds a new UploadViewModel on each get call. It passes the
 * UpdateStyleUseCase through the constructor and then fills three more dependencies by field
 * injection through UploadPresenterMembersInjector. Each provider is asked once per get, so
 * whether those dependencies are shared between view models depends on the providers given to
 * create.
 */
package com.tortefen.android.feature.upload;

import app.config.FeatureChecker;
import app.event.EventTracker;

import com.tortefen.android.feature.style.factory.UpdateStyleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadPresenterFactory implements Factory<UploadViewModel> {
  private final Provider<UpdateStyleUseCase> styleInfoProvider;

  private final Provider<UploadDraftStorage> repositoryProvider;

  private final Provider<FeatureChecker> tagHelperProvider;

  private final Provider<EventTracker> analyticsProvider;

  public UploadPresenterFactory(Provider<UpdateStyleUseCase> styleInfoProvider,
      Provider<UploadDraftStorage> repositoryProvider,
      Provider<FeatureChecker> tagHelperProvider,
      Provider<EventTracker> analyticsProvider) {
    this.styleInfoProvider = styleInfoProvider;
    this.repositoryProvider = repositoryProvider;
    this.tagHelperProvider = tagHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UploadViewModel get() {
    // Construction has to come first because the injections below write into this instance; each
    // call gives a new view model.
    UploadViewModel instance = newInstance(styleInfoProvider.get());
    UploadPresenterMembersInjector.injectRepository(instance, repositoryProvider.get());
    UploadPresenterMembersInjector.injectTagHelper(instance, tagHelperProvider.get());
    UploadPresenterMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static UploadPresenterFactory create(Provider<UpdateStyleUseCase> styleInfoProvider,
      Provider<UploadDraftStorage> repositoryProvider,
      Provider<FeatureChecker> tagHelperProvider,
      Provider<EventTracker> analyticsProvider) {
    return new UploadPresenterFactory(styleInfoProvider, repositoryProvider, tagHelperProvider, analyticsProvider);
  }

  /**
   * Builds the view model from the use case alone and leaves its injected fields unset; get fills
   * them right afterward.
   */
  public static UploadViewModel newInstance(UpdateStyleUseCase styleInfo) {
    return new UploadViewModel(styleInfo);
  }
}
