package com.tortefen.android.di.component;

import com.tortefen.android.feature.notifications.WebNotificationsTabFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for WebNotificationsTabFragment; Factory creates one per instance.
 */
public interface WebNotificationsTabFragmentSubcomponent extends AndroidInjector<WebNotificationsTabFragment> {

    public interface Factory extends AndroidInjector.Factory<WebNotificationsTabFragment> {
    }
}
