package com.tortefen.android.feature.feed.beauty.data;

/**
 * Builds a new BeautyFeedLoader on every get() call, wrapping the given BeautyContentLoader.
 */
public final class BeautyViewModelFactory implements c.b.d_2<BeautyFeedLoader> {
  private final f.a.a<BeautyContentLoader> beautyContentLoader;

  public BeautyViewModelFactory(f.a.a<BeautyContentLoader> beautyContentLoader) {
    this.beautyContentLoader = beautyContentLoader;
  }

  public static BeautyViewModelFactory create(f.a.a<BeautyContentLoader> beautyContentLoader) {
    return new BeautyViewModelFactory(beautyContentLoader);
  }

  public static BeautyFeedLoader newInstance(BeautyContentLoader beautyContentLoader) {
    return new BeautyFeedLoader(beautyContentLoader);
  }

  @Override
  public BeautyFeedLoader get() {
    return newInstance(beautyContentLoader.get());
  }
}
