package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.video.VideoEditFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for VideoEditFragment; Builder creates one per instance.
 */
public interface VideoEditFragmentSubcomponent extends AndroidInjector<VideoEditFragment> {

    public interface Builder extends AndroidInjector.Factory<VideoEditFragment> {
    }
}
