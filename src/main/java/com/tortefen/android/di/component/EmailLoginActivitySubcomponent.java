/*
 * Dagger AndroidInjector for EmailLoginActivity, with a nested Factory that creates it; no other
 * members.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.intro.EmailLoginActivity;
import dagger.android.AndroidInjector;

public interface EmailLoginActivitySubcomponent extends AndroidInjector<EmailLoginActivity> {

    interface Factory extends AndroidInjector.Factory<EmailLoginActivity> {

    }
}
