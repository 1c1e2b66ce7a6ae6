/*
 * Provides media and cache objects through a companion-object module, so Dagger can call the
 * providers without an instance of the abstract class.
 */
package com.tortefen.android.di.component

import android.app.Application
import android.media.MediaMetadataRetriever
import com.google.android.exoplayer2.upstream.cache.Cache
import com.tortefen.common.VideoSourceFactory
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Singleton

@Module
abstract class CacheDiModule {

    @Module
    companion object Factory {
        /**
         * Unscoped, so each injection point gets its own MediaMetadataRetriever.
         */
        @Provides
        fun provideMediaMetadataRetriever() = MediaMetadataRetriever()

        @Provides @Singleton
        fun provideCacheDirectory(application: Application): File = application.cacheDir

        @Provides @Singleton
        fun provideVideoCache(application: Application): Cache {
            // clearVideoCache runs before createVideoCache. Because this provider is a singleton,
            // both happen once, when the cache is first requested.
            return VideoSourceFactory.apply {
                clearVideoCache(application)
            }.createVideoCache(application)
        }
    }
}
