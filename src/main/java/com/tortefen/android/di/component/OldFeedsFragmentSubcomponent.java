/*
 * Dagger AndroidInjector for OldFeedsFragment, with a nested Factory that builds the injector.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.OldFeedsFragment;
import dagger.android.AndroidInjector;

public interface OldFeedsFragmentSubcomponent extends AndroidInjector<OldFeedsFragment> {

    interface Factory extends AndroidInjector.Factory<OldFeedsFragment> {

    }
}
