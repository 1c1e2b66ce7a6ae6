/*
 * Assigns the given SessionManager to the loginManager field of an SSFCMListenerService instance.
 */
package com.tortefen.android;

import com.tortefen.android.session.SessionManager;

public final class SSFCMListenerServiceMembersInjector {
  public static void injectLoginManager(SSFCMListenerService instance,
      SessionManager loginManager) {
    instance.loginManager = loginManager;
  }
}
