/*
 * Dependency-free Dagger factory for InstagramSharer; one factory is shared through create(), but
 * every get() returns a new sharer.
 */
package com.tortefen.android.sharer.instagram;

import dagger.internal.Factory;

public final class InstagramSharerFactory implements Factory<InstagramSharer> {
  @Override
  public InstagramSharer get() {
    return newInstance();
  }

  public static InstagramSharerFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static InstagramSharer newInstance() {
    return new InstagramSharer();
  }

  /**
   * INSTANCE is created when this holder class is first touched, on the first create() call.
   */
  private static final class SingletonHolder {
    private static final InstagramSharerFactory INSTANCE = new InstagramSharerFactory();
  }
}
