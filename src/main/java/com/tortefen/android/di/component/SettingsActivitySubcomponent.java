/*
 * Dagger AndroidInjector for SettingsActivity, with a nested Factory that builds the injector.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.setting.SettingsActivity;
import dagger.android.AndroidInjector;

public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {

    interface Factory extends AndroidInjector.Factory<SettingsActivity> {

    }
}
