/*
 * Stores an AppPreferences into a MembershipFragment's sharedPreferenceManager field through one
 * static setter.
 */
package com.tortefen.android.feature.membership;

import com.tortefen.android.cart.AppPreferences;

public final class MembershipFragmentMembersInjector {
  public static void injectSessionManager(MembershipFragment instance,
      AppPreferences preferenceManager) {
    instance.sharedPreferenceManager = preferenceManager;
  }
}
