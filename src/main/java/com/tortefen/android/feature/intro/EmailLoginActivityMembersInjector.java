/*
 * Static setters that write a dependency straight into a field of an EmailLoginActivity, one field
 * per method, overwriting any earlier value and returning nothing.
 */
package com.tortefen.android.feature.intro;

import com.tortefen.android.config.RemoteConfigFetcher;
import com.tortefen.android.feature.shared.MapViewModelFactory;
import dagger.MembersInjector;

public final class EmailLoginActivityMembersInjector {

    /**
     * The MapViewModelFactory argument is kept in koreFactory.
     */
    public static void injectAuthSession(EmailLoginActivity instance, MapViewModelFactory loginViewModel) {
        instance.koreFactory = loginViewModel;
    }

    public static void injectPreferences(EmailLoginActivity instance, RemoteConfigFetcher preferences) {
        instance.remoteConfigHelper = preferences;
    }
}
