/*
 * Cuts a time range out of a media file by copying compressed audio and video samples into a new
 * container, without re-encoding. trimAsSingle wraps a new trimmer in a Single. trimAsync runs
 * trimVideo on its own thread, guarded by a busy flag. Afterwards clearTrimVideoResource releases
 * the extractor, muxer and metadata retriever. These objects and the track map are instance state
 * that the steps share.
 */
package app.video.seek

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import app.video.format.getAudioFormat
import app.video.format.getAudioTrackIndex
import app.video.format.getMaxInputSize
import app.video.format.getVideoFormat
import app.video.format.getVideoRotation
import app.video.format.getVideoTrackIndex
import io.reactivex.Single
import java.io.File
import java.nio.ByteBuffer
import kotlin.math.max

class VideoTrimmer {

    companion object {

        /**
         * 비디오 자르기
         *
         * @param src 원본
         * @param dst 최종
         * @param config @TrimConfig
         */
        fun trimAsSingle(src : File, dst : File, config : TrimConfig) : Single<File> {
            // The Single emits dst after the muxer has stopped, or emits whatever exception
            // trimVideo threw. A new trimmer is created each time, so the busy check never skips
            // this call.
            return Single.create {
                val trimmer = VideoTrimmer()
                trimmer.trimAsync(src
                        , dst
                        , config
                        , onError = { error -> it.onError(error) }
                        , onSuccess = { it.onSuccess(dst) })
            }
        }
    }

    /**
     * 비디오 자르기위한 기본 Config.
     *
     * @property startTimeMs 비디오 시작시간
     * @property endTimeMs 비더오 종료시간
     * @property format MediaMuxer 출력 포맷
     */
    data class TrimConfig(val startTimeMs : Long,
                          val endTimeMs : Long,
                          val format : Int = MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)

    /**
     * These fields are set by trimVideo, then released and nulled by clearTrimVideoResource at the
     * end of each run.
     */
    private var mMetadataRetriever: MediaMetadataRetriever? = null
    private var mVideoExtractor: MediaExtractor? = null
    private var mTrimVideoMuxer: MediaMuxer? = null

    /**
     * True while a trim thread is running. It is only read or written under the instance lock.
     */
    private var mVideoTrim = false

    /**
     * Maps each extractor track index to the muxer track index of the same track.
     */
    private val mTrimVideoTrackIndexMap = mutableMapOf<Int, Int>()

    private fun clearTrimVideoResource()
    {
        mVideoExtractor?.release()
        mVideoExtractor = null
        mTrimVideoMuxer?.release()
        mTrimVideoMuxer = null
        mMetadataRetriever?.release()
        mMetadataRetriever = null
    }

    /**
     * 영상 자르기 시작
     */
    fun trimAsync(src: File
                  , dst: File
                  , config: TrimConfig
                  , onError: ((Exception) -> Unit)
                  , onSuccess: (() -> Unit)
    ) {
        // Only one trim runs per instance at a time. A call made while busy returns without
        // invoking either callback.
        synchronized(this) {
            if (mVideoTrim) {
                // mVideoTrim 이 true 인 경우, 블록 시작하지 않는다.
                return
            }

            mVideoTrim = true
        }

        Thread {
            try {
                trimVideo(src, dst, config)
            } catch (e: Exception) {
                // On failure onSuccess is skipped, and the finally block still releases resources
                // and clears the busy flag.
                onError.invoke(e)
                return@Thread
            } finally {
                // This runs before onSuccess, so all media resources are released by the time the
                // caller is told the trim succeeded.
                clearTrimVideoResource()
                synchronized(this@VideoTrimmer) { mVideoTrim = false }
            }
            onSuccess.invoke()
        }.start()
    }

    private fun trimVideo(videoPath: File, destPath: File, trimConfig : TrimConfig)
    {
        // A start equal to the end is allowed. A reversed range throws IllegalArgumentException,
        // which reaches onError.
        require(trimConfig.startTimeMs <= trimConfig.endTimeMs) { "end time must be larger than start time" }

        // If a source cannot be opened, setDataSource throws and the error goes to onError.
        mVideoExtractor = MediaExtractor().apply { setDataSource(videoPath.absolutePath) }
        mTrimVideoMuxer = MediaMuxer(destPath.absolutePath, trimConfig.format)
        mMetadataRetriever = MediaMetadataRetriever().apply { setDataSource(videoPath.absolutePath) }

        checkNotNull(mVideoExtractor) { "media extractor not initialized" }
        checkNotNull(mTrimVideoMuxer) { "media muxer not initialized" }
        checkNotNull(mMetadataRetriever) { "media metadata retriever not initialized" }

        // Both tracks are selected so that readSampleData returns their samples interleaved. A
        // missing track is simply left out of the output.
        val audioTrackIndex = mVideoExtractor!!.getAudioTrackIndex()
        if (audioTrackIndex != null) {
            mVideoExtractor!!.selectTrack(audioTrackIndex)
            val audioMediaFormat = mVideoExtractor!!.getTrackFormat(audioTrackIndex)
            val muxerAudioTrackIndex = mTrimVideoMuxer!!.addTrack(audioMediaFormat)
            mTrimVideoTrackIndexMap[audioTrackIndex] = muxerAudioTrackIndex
        }

        val videoTrackIndex = mVideoExtractor!!.getVideoTrackIndex()
        if (videoTrackIndex != null) {
            mVideoExtractor!!.selectTrack(videoTrackIndex)
            val videoMediaFormat = mVideoExtractor!!.getTrackFormat(videoTrackIndex)
            val muxerVideoTrackIndex = mTrimVideoMuxer!!.addTrack(videoMediaFormat)
            mTrimVideoTrackIndexMap[videoTrackIndex] = muxerVideoTrackIndex
        }

        // The orientation hint must be set before the muxer starts. It carries the source rotation
        // into the output.
        mTrimVideoMuxer!!.setOrientationHint(mMetadataRetriever!!.getVideoRotation())

        val maxAudioInputSize =
            mVideoExtractor!!.getAudioFormat()?.getMaxInputSize() ?: 0

        val maxVideoInputSize =
            mVideoExtractor!!.getVideoFormat()?.getMaxInputSize() ?: 0

        // The buffer must hold the largest sample from either track, so audio 8192 and video
        // 500000 gives 500000.
        val maxInputSize = max(maxAudioInputSize, maxVideoInputSize)
        // 입력 크기를 알 수 없으면 1MB 버퍼를 사용한다.
        val byteBufferSize = if (maxInputSize > 0) maxInputSize else 1024 * 1024
        val buffer = ByteBuffer.allocate(byteBufferSize)
        val bufferInfo = MediaCodec.BufferInfo()

        // Extractor times are in microseconds, so 2500 ms becomes 2500000. Seeking to the previous
        // sync frame keeps the first video frame decodable, so output may begin slightly before
        // startTimeMs.
        mVideoExtractor!!.seekTo(trimConfig.startTimeMs * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        mTrimVideoMuxer!!.start()
        while (true) {
            bufferInfo.offset = 0
            // At the end of the stream readSampleData returns -1, which ends the loop.
            bufferInfo.size = mVideoExtractor!!.readSampleData(buffer, 0)

            bufferInfo.presentationTimeUs = mVideoExtractor!!.getSampleTime()
            bufferInfo.flags = mVideoExtractor!!.getSampleFlags()

            // With endTimeMs 5000, the first sample stamped after 5000000 microseconds stops the
            // copy.
            if (bufferInfo.size <= 0 || bufferInfo.presentationTimeUs > trimConfig.endTimeMs * 1000) {
                break
            }
            // Only selected tracks produce samples, and each of them was added to the map above.
            val dstTrackIndex = mTrimVideoTrackIndexMap.getValue(mVideoExtractor!!.sampleTrackIndex)
            mTrimVideoMuxer!!.writeSampleData(dstTrackIndex, buffer, bufferInfo)
            mVideoExtractor!!.advance()
        }

        // stop finalizes the output container, and the muxer is released later in
        // clearTrimVideoResource.
        mTrimVideoMuxer!!.stop()
    }

}
