/*
 * Dependency-free Dagger factory for KakaoLinkSharer; create() returns a lazily built shared
 * factory and get() constructs a new sharer each time.
 */
package com.tortefen.android.sharer.kakao;

import dagger.internal.Factory;

public final class KakaoSharerFactory implements Factory<KakaoLinkSharer> {
  @Override
  public KakaoLinkSharer get() {
    return newInstance();
  }

  public static KakaoSharerFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static KakaoLinkSharer newInstance() {
    return new KakaoLinkSharer();
  }

  private static final class SingletonHolder {
    private static final KakaoSharerFactory INSTANCE = new KakaoSharerFactory();
  }
}
