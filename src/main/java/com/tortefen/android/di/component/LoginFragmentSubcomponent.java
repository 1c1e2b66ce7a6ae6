/*
 * Dagger AndroidInjector for LoginFragment, with a nested Factory that builds the injector.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.intro.LoginFragment;
import dagger.android.AndroidInjector;

public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {

    interface Factory extends AndroidInjector.Factory<LoginFragment> {

    }
}
