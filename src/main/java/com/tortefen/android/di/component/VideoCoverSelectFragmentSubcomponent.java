/*
 * Injector type whose inherited inject method fills the injected members of a
 * VideoCoverSelectFragment.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.video.VideoCoverSelectFragment;

import dagger.android.AndroidInjector;

/**
 * {@link VideoCoverSelectFragment}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface VideoCoverSelectFragmentSubcomponent extends AndroidInjector<VideoCoverSelectFragment> {
    /**
     * create receives the fragment instance and returns the injector bound to it.
     */
    interface Factory extends AndroidInjector.Factory<VideoCoverSelectFragment> {
    }
}
