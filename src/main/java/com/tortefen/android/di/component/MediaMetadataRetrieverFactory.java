/*
 * Provides a MediaMetadataRetriever from CacheDiModule.Factory with no inputs. get() delegates to
 * the static provider, which throws on a null result.
 */
package com.tortefen.android.di.component;

import android.media.MediaMetadataRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaMetadataRetrieverFactory implements Factory<MediaMetadataRetriever> {
    @Override
    public MediaMetadataRetriever get() {
        return provideMediaMetadataRetriever();
    }

    /**
     * The factory holds no state, so one shared instance is returned from a lazily loaded holder
     * class. The module is still called on each get().
     */
    public static MediaMetadataRetrieverFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static MediaMetadataRetriever provideMediaMetadataRetriever() {
        return Preconditions.checkNotNullFromProvides(CacheDiModule.Factory.provideMediaMetadataRetriever());
    }

    private static final class SingletonHolder {
        private static final MediaMetadataRetrieverFactory INSTANCE = new MediaMetadataRetrieverFactory();
    }
}
