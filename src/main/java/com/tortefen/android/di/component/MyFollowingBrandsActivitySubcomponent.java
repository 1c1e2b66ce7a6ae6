package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.mypage.MyFollowingBrandsActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for MyFollowingBrandsActivity; Builder creates one per instance.
 */
public interface MyFollowingBrandsActivitySubcomponent extends AndroidInjector<MyFollowingBrandsActivity> {

    public interface Builder extends AndroidInjector.Factory<MyFollowingBrandsActivity> {
    }
}
