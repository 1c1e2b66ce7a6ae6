package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.video.VideoEditFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for VideoEditFragment; Factory creates one per instance.
 */
public interface VideoEditFragmentSubcomponent extends AndroidInjector<VideoEditFragment> {

    public interface Factory extends AndroidInjector.Factory<VideoEditFragment> {
    }
}
