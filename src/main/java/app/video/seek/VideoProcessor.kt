/*
 * Trims a video file if asked, then transcodes it if asked, and returns the resulting file as a
 * Single. buildTranscodeConfig fits the output size to an aspect ratio while taking rotation into
 * account. trimAndTranscode chains VideoTrimmer and VideoTranscoder on the io scheduler, and skips
 * each step when its predicate returns false.
 */
package app.video.seek

import android.content.Context
import com.tortefen.common.Size
import com.tortefen.common.utils.AspectRatioUtils
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File

fun buildTranscodeConfig(size: Size
                         , rotation: Int
                         , maxSize: Int
                         , aspectRatio : String
                         , audioExists: Boolean = true
                         , videoBitrate : Int = 10_000_000) : VideoTranscoder.Config {

    // A 90 or 270 degree rotation swaps the frame to its displayed orientation, so 1920x1080
    // rotated 90 is resized as 1080x1920.
    var originSize = size
    originSize =
            if (rotation == 90 || rotation == 270) {
                originSize.copy(width = originSize.height, height = originSize.width)
            } else {
                originSize
            }

    val targetSize = AspectRatioUtils
        .resizeToAspectRatio(originSize, maxSize, aspectRatio)

    // Swapped back so the encoder receives dimensions in the same stored orientation as the source
    // frames.
    val targetDimensions =
        if (rotation == 90 || rotation == 270)
            targetSize.copy(width = targetSize.height, height = targetSize.width)
        else
            targetSize

    return VideoTranscoder.Config(
        targetDimensions.width,
        targetDimensions.height,
        videoBitrate,
        includeAudio = audioExists
    )
}

fun trimAndTranscode(context: Context
                     , src: File
                     , trimConfig: VideoTrimmer.TrimConfig
                     , transcodeConfig: VideoTranscoder.Config
                     , trimPredicate: (VideoTrimmer.TrimConfig) -> Boolean
                     , transcodePredicate: (VideoTranscoder.Config) -> Boolean) : Single<File> {

    fun createTmpFile() : File {
        // Each step writes to its own temp file in the external cache directory.
        return File.createTempFile("ss_video_", ".mp4", context.externalCacheDir).also { it.deleteOnExit() }
    }
    return if (trimPredicate(trimConfig)) {
        VideoTrimmer.trimAsSingle(src, createTmpFile(), trimConfig)
    }
    else {
        Single.just(src)
    }.subscribeOn(Schedulers.io())
        .flatMap { dst ->
            if (transcodePredicate(transcodeConfig)) {
                // After transcoding finishes or fails, the trimmed intermediate file is deleted,
                // but the caller's src is never deleted.
                VideoTranscoder.transcode(dst, createTmpFile(), transcodeConfig)
                    .doFinally { if (dst != src) dst.delete() }
            }
            else {
                Single.just(dst)
            }
        }
}
