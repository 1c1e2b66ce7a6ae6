/*
 * Creates ExoPlayer media sources for streamed video. HLS sources can read through an on-disk
 * cache in the app's cache directory and fall back to plain HTTP when no cache is passed.
 * Progressive sources always go straight to HTTP. Every request goes through the same user-agent
 * HTTP factory, and clipSource trims any source to a time window.
 */
package com.tortefen.common

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.tortefen.common.util.toHlsMediaItem
import java.io.File

object VideoSourceFactory {

    private fun toMediaItem(url: String): MediaItem {
        return Uri.parse(url).toHlsMediaItem()
    }

    private fun createHttpDataSourceFactory(): DataSource.Factory {
        // Every network request made through this factory sends the shared user agent. The OkHttp
        // extension of ExoPlayer is not served, so its own HTTP data source does the requests.
        return DefaultHttpDataSource.Factory()
            .setUserAgent(UserAgent.getUserAgent())
    }
    
    /**
     * With a cache, segments are read from disk when present and written there when fetched, while
     * FLAG_IGNORE_CACHE_ON_ERROR sends reads to the network if the cache fails. A null cache skips
     * caching entirely, and each call builds fresh factories.
     */
    private fun createHlsDataSourceFactory(cache: Cache?): HlsDataSourceFactory {
        return cache?.let {
            val cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(it)
                .setUpstreamDataSourceFactory(createHttpDataSourceFactory())
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

            DefaultHlsDataSourceFactory(cacheDataSourceFactory)
        } ?: DefaultHlsDataSourceFactory(createHttpDataSourceFactory())
    }

    /**
     * Deletes the cache files and index kept in the same video folder that createVideoCache opens,
     * so the two paths must stay in sync.
     */
    fun clearVideoCache(context: Context) {
        SimpleCache.delete(File(context.cacheDir, "video"), ExoDatabaseProvider(context))
    }

    /**
     * Evicts least recently used content once the cache passes 104,857,600 bytes. SimpleCache
     * allows only one live instance per folder, so create this once and share it.
     */
    fun createVideoCache(context: Context): SimpleCache {
        // 100MB cache
        return SimpleCache(File(context.cacheDir, "video"), LeastRecentlyUsedCacheEvictor(1024L * 1024L * 100L), ExoDatabaseProvider(context))
    }

    fun createHlsSource(url: String, cache: Cache? = null): MediaSource {
        return HlsMediaSource.Factory(createHlsDataSourceFactory(cache)).createMediaSource(toMediaItem(url))
    }

    /**
     * Unlike createHlsSource, this takes no cache, so every read goes to the network.
     */
    fun createProgressiveSource(url: String): MediaSource {
        return ProgressiveMediaSource.Factory(createHttpDataSourceFactory()).createMediaSource(MediaItem.Builder().setUri(Uri.parse(url)).build())
    }

    /**
     * ClippingMediaSource takes microseconds, so seconds are multiplied by 1,000,000. A start of
     * 10 with the default 6 gives a window from 10,000,000 to 16,000,000.
     */
    fun clipSource(mediaSource: MediaSource, startSeconds: Long, playbackDurationSeconds: Long = 6): MediaSource {
        return ClippingMediaSource(
            mediaSource,
            startSeconds * 1000 * 1000,
            (startSeconds + playbackDurationSeconds) * 1000 * 1000
        )
    }
}
