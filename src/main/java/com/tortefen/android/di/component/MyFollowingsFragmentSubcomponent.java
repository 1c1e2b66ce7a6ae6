package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.mypage.MyFollowingsFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for MyFollowingsFragment; Factory creates one per instance.
 */
public interface MyFollowingsFragmentSubcomponent extends AndroidInjector<MyFollowingsFragment> {

    public interface Factory extends AndroidInjector.Factory<MyFollowingsFragment> {
    }
}
