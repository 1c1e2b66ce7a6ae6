/*
 * A Dagger factory whose get builds a new UploadDraftStorage on every call, using the
 * AppPreferences the supplied provider returns at that moment.
 */
package com.tortefen.android.feature.upload;

import com.tortefen.android.cart.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadRepositoryFactory implements Factory<UploadDraftStorage> {
  private final Provider<AppPreferences> remoteProvider;

  public UploadRepositoryFactory(Provider<AppPreferences> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public UploadDraftStorage get() {
    return newInstance(remoteProvider.get());
  }

  public static UploadRepositoryFactory create(Provider<AppPreferences> remoteProvider) {
    return new UploadRepositoryFactory(remoteProvider);
  }

  /**
   * get delegates here, so both ways of building the storage run the same constructor with the
   * given preferences.
   */
  public static UploadDraftStorage newInstance(AppPreferences remote) {
    return new UploadDraftStorage(remote);
  }
}
