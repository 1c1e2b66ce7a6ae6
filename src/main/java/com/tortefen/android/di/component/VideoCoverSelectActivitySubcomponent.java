/*
 * Injector type whose inherited inject method fills the injected members of a
 * VideoCoverSelectActivity.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.video.VideoCoverSelectActivity;

import dagger.android.AndroidInjector;

/**
 * {@link VideoCoverSelectActivity}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface VideoCoverSelectActivitySubcomponent extends AndroidInjector<VideoCoverSelectActivity> {
    /**
     * create receives the activity instance and returns the injector bound to it.
     */
    interface Factory extends AndroidInjector.Factory<VideoCoverSelectActivity> {
    }
}
