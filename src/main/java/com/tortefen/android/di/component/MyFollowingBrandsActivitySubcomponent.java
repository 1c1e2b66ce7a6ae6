package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.mypage.MyFollowingBrandsActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for MyFollowingBrandsActivity; Factory creates one per instance.
 */
public interface MyFollowingBrandsActivitySubcomponent extends AndroidInjector<MyFollowingBrandsActivity> {

    public interface Factory extends AndroidInjector.Factory<MyFollowingBrandsActivity> {
    }
}
