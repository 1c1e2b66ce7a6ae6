package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.mypage.MyFollowingBrandsFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for MyFollowingBrandsFragment; Factory creates one per instance.
 */
public interface MyFollowingBrandsFragmentSubcomponent extends AndroidInjector<MyFollowingBrandsFragment> {

    public interface Factory extends AndroidInjector.Factory<MyFollowingBrandsFragment> {
    }
}
