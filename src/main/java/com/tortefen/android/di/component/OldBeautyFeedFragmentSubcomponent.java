/*
 * Dagger AndroidInjector for OldBeautyFeedFragment, with a nested Factory that creates the
 * injector; no other members.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.beauty.OldBeautyFeedFragment;
import dagger.android.AndroidInjector;

public interface OldBeautyFeedFragmentSubcomponent extends AndroidInjector<OldBeautyFeedFragment> {

    interface Factory extends AndroidInjector.Factory<OldBeautyFeedFragment> {

    }
}
