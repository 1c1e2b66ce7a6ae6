/*
 * Injector type whose inherited inject method fills the injected members of a VideoEditActivity.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.video.VideoEditActivity;

import dagger.android.AndroidInjector;

/**
 * {@link VideoEditActivity}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface VideoEditActivitySubcomponent extends AndroidInjector<VideoEditActivity> {
    /**
     * create receives the activity instance and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<VideoEditActivity> {
    }
}
