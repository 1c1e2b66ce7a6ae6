package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.video.VideoPickActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for VideoPickActivity; Factory creates one per instance.
 */
public interface VideoPickActivitySubcomponent extends AndroidInjector<VideoPickActivity> {

    public interface Factory extends AndroidInjector.Factory<VideoPickActivity> {
    }
}
