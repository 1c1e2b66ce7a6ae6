/*
 * Dagger members injector for DeepLinkActivity: injectMembers takes one SessionManager from its
 * provider on each call and passes it to the static setter, which stores it on the activity.
 */
package com.tortefen.android.deeplink;

import dagger.MembersInjector;
import com.tortefen.android.session.SessionManager;
import javax.inject.Provider;

public final class DeepLinkActivityMembersInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<SessionManager> loginManagerProvider;

  public DeepLinkActivityMembersInjector(Provider<SessionManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    injectAppSettings(instance, loginManagerProvider.get());
  }

  /**
   * Sets only loginManager, by plain field access, so that field must be visible from this
   * package; a null argument is stored as is.
   */
  public static void injectAppSettings(DeepLinkActivity instance, SessionManager loginManager) {
    instance.loginManager = loginManager;
  }
}
