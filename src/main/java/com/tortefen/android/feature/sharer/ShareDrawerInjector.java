/*
 * Static setters that write four sharer dependencies straight into fields of a ShareDrawer, one
 * field per method, with no checks on the values.
 */
package com.tortefen.android.feature.sharer;

import dagger.MembersInjector;

import com.tortefen.android.sharer.facebook.FacebookSharer;
import com.tortefen.android.sharer.facebook.MessengerSharer;
import com.tortefen.android.sharer.instagram.InstagramSharer;
import com.tortefen.android.sharer.kakao.KakaoLinkSharer;

public final class ShareDrawerInjector {
  /**
   * Stores the MessengerSharer argument in the drawer's facebookSharer field.
   */
  public static void injectFacebookMessengerSharer(ShareDrawer instance,
      MessengerSharer facebookMessengerSharer) {
    instance.facebookSharer = facebookMessengerSharer;
  }

  /**
   * Stores the FacebookSharer argument in the facebookStorySharer field.
   */
  public static void injectFacebookSharer(ShareDrawer instance, FacebookSharer facebookSharer) {
    instance.facebookStorySharer = facebookSharer;
  }

  public static void injectInstagramSharer(ShareDrawer instance, InstagramSharer instagramSharer) {
    instance.instagramSharer = instagramSharer;
  }

  public static void injectKakaoSharer(ShareDrawer instance, KakaoLinkSharer kakaoSharer) {
    instance.kakaoSharer = kakaoSharer;
  }
}
