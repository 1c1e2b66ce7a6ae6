package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.mypage.MyUnifiedFollowActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for MyUnifiedFollowActivity; Builder creates one per instance.
 */
public interface MyUnifiedFollowActivitySubcomponent extends AndroidInjector<MyUnifiedFollowActivity> {

    public interface Builder extends AndroidInjector.Factory<MyUnifiedFollowActivity> {
    }
}
