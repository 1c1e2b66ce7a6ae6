/*
 * Field injection helpers for StyleInfoEditActivity, each writing one dependency straight into a
 * package-visible activity field: a MapViewModelFactory into koreFactory, an AppPreferences into
 * preferenceManager and a UserStore into userStore.
 */
package com.tortefen.android.feature.upload;

import app.user.store.UserStore;

import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.feature.shared.MapViewModelFactory;


public final class StyleInfoEditActivityMembersInjector {
  public static void injectStyleRepository(StyleInfoEditActivity instance,
      MapViewModelFactory styleRepository) {
    instance.koreFactory = styleRepository;
  }

  public static void injectTagRepository(StyleInfoEditActivity instance,
      AppPreferences tagRepository) {
    instance.preferenceManager = tagRepository;
  }

  public static void injectNavigator(StyleInfoEditActivity instance, UserStore navigator) {
    instance.userStore = navigator;
  }
}
