/*
 * Dagger AndroidInjector for OrderSheetActivity, with a nested Factory that creates it; no other
 * members.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.order.OrderSheetActivity;
import dagger.android.AndroidInjector;

public interface OrderSheetActivitySubcomponent extends AndroidInjector<OrderSheetActivity> {

    interface Factory extends AndroidInjector.Factory<OrderSheetActivity> {

    }
}
