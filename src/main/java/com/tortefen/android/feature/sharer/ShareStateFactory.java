/*
 * Builds ShareViewModel instances from a caller-supplied ShareState plus five dependencies held as
 * Providers. The static create only wraps the providers in a new factory. get pulls one value from
 * each provider and passes them, with the state, to the static newInstance, which calls the view
 * model constructor. The state is never stored, so one factory can build many view models with
 * different states.
 */
package com.tortefen.android.feature.sharer;

import com.tortefen.android.sharer.facebook.FacebookSharer;
import com.tortefen.android.sharer.facebook.MessengerSharer;
import com.tortefen.android.sharer.instagram.InstagramSharer;
import com.tortefen.android.sharer.kakao.KakaoLinkSharer;
import com.tortefen.common.image.ImageFileLoader;

import javax.inject.Provider;

public final class ShareStateFactory {
  private final Provider<KakaoLinkSharer> kakaoProvider;

  /**
   * Holds the MessengerSharer provider, whose value is passed second, after the Kakao sharer, to
   * newInstance.
   */
  private final Provider<MessengerSharer> facebookProvider;

  private final Provider<ImageFileLoader> commonProvider;

  private final Provider<InstagramSharer> instagramProvider;

  /**
   * Holds the FacebookSharer provider, whose value goes last to newInstance.
   */
  private final Provider<FacebookSharer> messengerProvider;

  public ShareStateFactory(Provider<KakaoLinkSharer> kakaoProvider,
      Provider<MessengerSharer> facebookProvider, Provider<ImageFileLoader> commonProvider,
      Provider<InstagramSharer> instagramProvider, Provider<FacebookSharer> messengerProvider) {
    this.kakaoProvider = kakaoProvider;
    this.facebookProvider = facebookProvider;
    this.commonProvider = commonProvider;
    this.instagramProvider = instagramProvider;
    this.messengerProvider = messengerProvider;
  }

  public static ShareStateFactory create(Provider<KakaoLinkSharer> kakaoProvider,
      Provider<MessengerSharer> facebookProvider, Provider<ImageFileLoader> commonProvider,
      Provider<InstagramSharer> instagramProvider, Provider<FacebookSharer> messengerProvider) {
    return new ShareStateFactory(kakaoProvider, facebookProvider, commonProvider, instagramProvider, messengerProvider);
  }

  public static ShareViewModel newInstance(ShareState initialState, KakaoLinkSharer  kakaoProvider, MessengerSharer  facebookProvider, ImageFileLoader  commonProvider, InstagramSharer  instagramProvider, FacebookSharer  messengerProvider) {
    return new ShareViewModel(initialState, kakaoProvider, facebookProvider, commonProvider, instagramProvider, messengerProvider);
  }

  public ShareViewModel get(ShareState initialState) {
    // All five providers are called on every invocation, in the order Kakao, messenger, image
    // loader, Instagram, Facebook, matching newInstance's parameters.
    return newInstance(initialState, kakaoProvider.get(), facebookProvider.get(), commonProvider.get(), instagramProvider.get(), messengerProvider.get());
  }
}
