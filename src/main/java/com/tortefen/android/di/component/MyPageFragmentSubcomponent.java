package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.mypage.MyPageFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for MyPageFragment; Factory creates one per instance.
 */
public interface MyPageFragmentSubcomponent extends AndroidInjector<MyPageFragment> {

    public interface Factory extends AndroidInjector.Factory<MyPageFragment> {
    }
}
