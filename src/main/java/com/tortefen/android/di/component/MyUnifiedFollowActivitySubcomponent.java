package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.mypage.MyUnifiedFollowActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for MyUnifiedFollowActivity; Factory creates one per instance.
 */
public interface MyUnifiedFollowActivitySubcomponent extends AndroidInjector<MyUnifiedFollowActivity> {

    public interface Factory extends AndroidInjector.Factory<MyUnifiedFollowActivity> {
    }
}
