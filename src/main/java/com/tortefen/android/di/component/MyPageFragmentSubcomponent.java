package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.mypage.MyPageFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for MyPageFragment; Builder creates one per instance.
 */
public interface MyPageFragmentSubcomponent extends AndroidInjector<MyPageFragment> {

    public interface Builder extends AndroidInjector.Factory<MyPageFragment> {
    }
}
