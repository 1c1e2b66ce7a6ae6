/*
 * Writes an ApiServiceManager and a UserStore into the matching fields of a
 * MyUnifiedFollowActivity; the two setters are independent and may be called in either order.
 */
package com.tortefen.android.feature.profile.mypage;

import app.user.store.UserStore;
import com.tortefen.android.api.ApiServiceManager;

public final class MyUnifiedFollowActivityInjector {
  public static void injectUserSession(MyUnifiedFollowActivity instance,
      ApiServiceManager apiServiceManager) {
    instance.apiServiceManager = apiServiceManager;
  }

  public static void injectEventBus(MyUnifiedFollowActivity instance, UserStore eventBus) {
    instance.userStore = eventBus;
  }
}
