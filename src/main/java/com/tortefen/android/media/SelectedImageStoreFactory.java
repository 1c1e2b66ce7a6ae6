/*
 * Supplies SelectedImageStore objects. create() always returns the single factory held by a lazily
 * loaded holder class, while get() and newInstance() build a new, empty store on every call, so
 * stores are never shared through this factory.
 */
package com.tortefen.android.media;

import dagger.internal.Factory;

public final class SelectedImageStoreFactory implements Factory<SelectedImageStore> {
  public static SelectedImageStoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectedImageStore newInstance() {
    return new SelectedImageStore();
  }

  @Override
  public SelectedImageStore get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final SelectedImageStoreFactory INSTANCE = new SelectedImageStoreFactory();
  }
}
