package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.video.VideoPickFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for VideoPickFragment; Builder creates one per instance.
 */
public interface VideoPickFragmentSubcomponent extends AndroidInjector<VideoPickFragment> {

    public interface Builder extends AndroidInjector.Factory<VideoPickFragment> {
    }
}
