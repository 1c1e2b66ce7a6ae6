/*
 * Dagger AndroidInjector for EmailSignUpActivity, with a nested Factory that creates it; no other
 * members.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.intro.EmailSignUpActivity;
import dagger.android.AndroidInjector;

public interface EmailSignUpActivitySubcomponent extends AndroidInjector<EmailSignUpActivity> {

    interface Factory extends AndroidInjector.Factory<EmailSignUpActivity> {

    }
}
