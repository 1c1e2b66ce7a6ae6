package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.video.VideoPickFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for VideoPickFragment; Factory creates one per instance.
 */
public interface VideoPickFragmentSubcomponent extends AndroidInjector<VideoPickFragment> {

    public interface Factory extends AndroidInjector.Factory<VideoPickFragment> {
    }
}
