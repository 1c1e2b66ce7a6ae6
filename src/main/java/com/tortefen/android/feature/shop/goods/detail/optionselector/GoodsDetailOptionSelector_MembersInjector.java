/*
 * Puts the given EventTracker into the selector's eventTracker field; a null instance throws
 * NullPointerException.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector;

import app.event.EventTracker;

public final class GoodsDetailOptionSelector_MembersInjector {
  public static void injectRepository(GoodsDetailOptionSelector instance,
      EventTracker repository) {
    instance.eventTracker = repository;
  }
}
