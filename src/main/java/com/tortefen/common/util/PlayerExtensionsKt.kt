package com.tortefen.common.util

import android.net.Uri
import android.view.TextureView

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.MimeTypes
import com.tortefen.common.VideoSourceFactory

/**
 * ExoPlayer의 PlayerView를 통해서 현재 재생되고 있는 동영상 하나의 썸네일을 만듭니다.
 * 비디오 화면이 [TextureView]가 아니면 null을 반환합니다.
 *
 * @see PlayerView.getVideoSurfaceView
 * @see TextureView.getBitmap
 */
fun PlayerView.bitmap() = (videoSurfaceView as? TextureView)?.getBitmap()

/**
 * Sets the HLS source of [url] again and prepares the player.
 */
fun ExoPlayer.retryLiveHls(url: String) {
    setMediaSource(VideoSourceFactory.createHlsSource(url), true)
    prepare()
}

/**
 * Create MediaItem as HLS(M3U8/m3u8) format
 */
fun Uri.toHlsMediaItem(): MediaItem {
    // The explicit M3U8 MIME type makes the player treat the source as HLS even when the URI has
    // no .m3u8 extension.
    return MediaItem.Builder()
        .setUri(this)
        .setMimeType(MimeTypes.APPLICATION_M3U8)
        .build()
}
