package com.tortefen.android.feature.upload;

import app.user.store.UserStore;

import dagger.MembersInjector;

public final class PartnerBrandPresentDrawerMembersInjector implements MembersInjector<PartnerBrandPresentDrawer> {
  /**
   * Writes the user store straight into the drawer's field, so that field cannot be private.
   */
  public static void injectNavigator(PartnerBrandPresentDrawer instance, UserStore navigator) {
    instance.userStore = navigator;
  }
}
