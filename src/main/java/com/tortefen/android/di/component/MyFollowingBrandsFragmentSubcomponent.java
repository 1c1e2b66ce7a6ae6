package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.mypage.MyFollowingBrandsFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for MyFollowingBrandsFragment; Builder creates one per instance.
 */
public interface MyFollowingBrandsFragmentSubcomponent extends AndroidInjector<MyFollowingBrandsFragment> {

    public interface Builder extends AndroidInjector.Factory<MyFollowingBrandsFragment> {
    }
}
