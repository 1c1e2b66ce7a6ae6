/*
 * Dagger AndroidInjector for SecondhandContentFragment, with a nested Factory that creates the
 * injector; no other members.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.secondhand.SecondhandContentFragment;
import dagger.android.AndroidInjector;

public interface SecondhandContentFragmentSubcomponent extends AndroidInjector<SecondhandContentFragment> {

    interface Factory extends AndroidInjector.Factory<SecondhandContentFragment> {

    }
}
