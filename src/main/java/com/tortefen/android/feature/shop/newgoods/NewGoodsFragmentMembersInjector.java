/*
 * Assigns the given event tracker straight into a NewGoodsFragment's eventTracker field.
 */
package com.tortefen.android.feature.shop.newgoods;

public final class NewGoodsFragmentMembersInjector {

    public static void injectEventTracker(NewGoodsFragment instance, app.event.EventTracker eventTracker) {
        instance.eventTracker = eventTracker;
    }
}
