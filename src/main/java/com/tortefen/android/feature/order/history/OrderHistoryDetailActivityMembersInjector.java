/*
 * Stores the TorteFenApp instance into an OrderHistoryDetailActivity's app field through one
 * static setter.
 */
package com.tortefen.android.feature.order.history;

import com.tortefen.android.app.TorteFenApp;

public final class OrderHistoryDetailActivityMembersInjector {
  public static void injectApp(OrderHistoryDetailActivity instance, TorteFenApp app) {
    instance.app = app;
  }
}
