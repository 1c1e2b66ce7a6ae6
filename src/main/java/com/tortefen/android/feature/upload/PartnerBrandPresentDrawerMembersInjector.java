/*
 * Assigns the given UserStore to a PartnerBrandPresentDrawer's userStore field during field
 * injection.
 */
package com.tortefen.android.feature.upload;

import app.user.store.UserStore;


public final class PartnerBrandPresentDrawerMembersInjector {
  public static void injectNavigator(PartnerBrandPresentDrawer instance, UserStore navigator) {
    instance.userStore = navigator;
  }
}
