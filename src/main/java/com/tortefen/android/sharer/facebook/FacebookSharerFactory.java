/*
 * Dagger factory for FacebookContentCreator, which needs no dependencies. create() hands out one
 * shared factory, while get() and newInstance() build a new creator on every call.
 */
package com.tortefen.android.sharer.facebook;

import dagger.internal.Factory;

public final class FacebookSharerFactory implements Factory<FacebookContentCreator> {
  @Override
  public FacebookContentCreator get() {
    return newInstance();
  }

  public static FacebookSharerFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static FacebookContentCreator newInstance() {
    return new FacebookContentCreator();
  }

  private static final class SingletonHolder {
    private static final FacebookSharerFactory INSTANCE = new FacebookSharerFactory();
  }
}
