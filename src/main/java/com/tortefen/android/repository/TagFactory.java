/*
 * Dagger factory that builds a new UploadRepository from an UploadService provider on each get().
 */
package com.tortefen.android.repository;

import app.api.UploadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagFactory
  implements Factory<UploadRepository>
{
  private final Provider<UploadService> uploadServiceProvider;

  public TagFactory(Provider<UploadService> uploadServiceProvider)
  {
    this.uploadServiceProvider = uploadServiceProvider;
  }

  public static TagFactory create(Provider<UploadService> uploadServiceProvider)
  {
    return new TagFactory(uploadServiceProvider);
  }

  public static UploadRepository newInstance(UploadService uploadService)
  {
    return new UploadRepository(uploadService);
  }

  @Override
  public UploadRepository get()
  {
    // The provider is resolved on every call, so the UploadService is shared only if its binding
    // is scoped.
    return newInstance(this.uploadServiceProvider.get());
  }
}
