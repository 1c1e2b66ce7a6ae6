/*
 * Re-encodes a video file into a new container. The video track is decoded onto a surface, redrawn
 * onto the encoder's input surface and encoded at the configured size, bitrate, frame rate and
 * key-frame interval, while audio samples are copied without re-encoding. transcode builds the
 * muxer, the optional audio extractor and the video extractor/decoder/encoder chain, then loops
 * over the four pipeline steps until each clears its own stage flag. The muxer starts only when
 * the encoder reports its output format, so audio writing waits until muxerVideoTrack is set.
 * transcodeAsync runs this on a new thread guarded by running, and the companion wraps it in a
 * Single.
 */
package app.video.seek

import android.media.MediaCodec
import android.media.MediaCodec.BufferInfo
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import app.video.egl.InputSurface
import app.video.egl.OutputSurface
import app.video.format.getAudioFormat
import app.video.format.getAudioTrackIndex
import app.video.format.getHeight
import app.video.format.getMaxInputSize
import app.video.format.getMimeType
import app.video.format.getVideoRotation
import app.video.format.getVideoTrackIndex
import app.video.format.getWidth
import app.video.format.setBitrate
import app.video.format.setColorFormat
import app.video.format.setFrameRate
import app.video.format.setIFrameInterval
import app.video.format.setRotation
import com.tortefen.common.util.IntegerUtils
import io.reactivex.Single
import java.io.File
import java.nio.Buffer
import java.nio.ByteBuffer

/**
 * This class wraps up the core components used for surface-based decoding and
 * encoding.
 */
class VideoTranscoder {

    /**
     * width and height are the requested output size; createOutputFormat rounds odd values up. The
     * defaults are 10,000,000 bps AVC at 30 fps with a key frame every 1 second. outputFormat is
     * passed straight to the MediaMuxer constructor.
     */
    data class Config(
        val width: Int, 
        val height: Int,
        val videoBitrate: Int = 10000000,
        val videoMime: String = MediaFormat.MIMETYPE_VIDEO_AVC,
        val fps: Int = 30,
        val iFrameInterval: Int = 1,
        val includeAudio: Boolean = true,
        val outputFormat: Int = MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)

    private var muxer: MediaMuxer? = null
    private var audioExtractor: MediaExtractor? = null
    private var videoExtractor: MediaExtractor? = null
    private var decoderSurface: OutputSurface? = null
    private var encoderSurface: InputSurface? = null
    private var videoEncoder: MediaCodec? = null
    private var videoDecoder: MediaCodec? = null
    private var retriever: MediaMetadataRetriever? = null
    private var audioFormat: MediaFormat? = null
    /**
     * muxerAudioTrack is assigned in setupAudioTrack. muxerVideoTrack is only non-null after the
     * muxer has been started in drainVideoEncoder.
     */
    private var muxerAudioTrack: Int? = null
    private var muxerVideoTrack: Int? = null

    /**
     * transcode sets each stage flag to true. Each step clears its own flag when its stage reaches
     * end of stream, and the main loop runs while any flag is still true.
     */
    private var videoExtracting: Boolean = false
    private var videoDecoding: Boolean = false
    private var videoEncoding: Boolean = false
    private var audioCopying: Boolean = false
    /**
     * Ensures signalEndOfInputStream is called at most once per run; releaseResources resets it.
     */
    private var encoderInputEnded: Boolean = false

    /**
     * Guarded by synchronized on this instance, so only one transcode runs per instance at a time.
     */
    private var running: Boolean = false

    private fun createOutputFormat(
            retriever: MediaMetadataRetriever, config: Config): MediaFormat {
        // Odd dimensions are rounded up to the next even value.
        val width = if (IntegerUtils.isOdd(config.width)) config.width + 1 else config.width
        // For example, a request of 1281x721 becomes 1282x722.
        val height = if (IntegerUtils.isOdd(config.height)) config.height + 1 else config.height
        val format = MediaFormat.createVideoFormat(config.videoMime, width, height)
        format.setBitrate(config.videoBitrate)
        format.setFrameRate(config.fps)
        format.setIFrameInterval(config.iFrameInterval)
        // Copies the source rotation into the output format.
        format.setRotation(retriever.getVideoRotation())
        // The encoder takes its input from a surface created by createInputSurface, not from byte
        // buffers.
        format.setColorFormat(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
        return format
    }

    private fun feedVideoDecoder() {
        val decoder = videoDecoder ?: throw IllegalStateException("video decoder not initialized")
        val extractor = videoExtractor ?: throw IllegalStateException("video extractor not initialized")
        // Waits up to 10,000 µs. A negative index means no input buffer is free yet, so this round
        // feeds nothing.
        val index = decoder.dequeueInputBuffer(10000L)
        if (index >= 0) {
            val buffer = decoder.getInputBuffer(index) ?: throw IllegalStateException("invalid decoder input buffer index")
            val size = extractor.readSampleData(buffer, 0)
            // readSampleData returns a negative size once the selected track has no more samples.
            if (size >= 0) {
                decoder.queueInputBuffer(
                        index,
                        0,
                        size,
                        extractor.sampleTime,
                        extractor.sampleFlags)
                extractor.advance()
            } else {
                // An empty buffer flagged END_OF_STREAM tells the decoder its input is finished,
                // and clearing videoExtracting stops further feeding.
                decoder.queueInputBuffer(
                        index,
                        0,
                        0,
                        0,
                        MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                videoExtracting = false
            }
        }
    }

    private fun drainVideoDecoder(info: BufferInfo) {
        val decoder = videoDecoder ?: throw IllegalStateException("video decoder not initialized")
        val decoderSurface = decoderSurface ?: throw IllegalStateException("decoder surface not initialized")
        val encoderSurface = encoderSurface ?: throw IllegalStateException("encoder surface not initialized")
        // Negative status codes such as format changes or try-again are ignored here.
        val index = decoder.dequeueOutputBuffer(info, 10000)
        if (index >= 0) {
            val render = info.size > 0
            // Passing true renders the frame to the decoder's output surface; empty buffers are
            // released without rendering.
            decoder.releaseOutputBuffer(index, render)
            if (render) {
                decoderSurface.awaitNewImage()
                decoderSurface.drawImage()
                // Converts microseconds to the nanoseconds the encoder surface expects, e.g.
                // 33,333 µs becomes 33,333,000 ns.
                encoderSurface.setPresentationTime(info.presentationTimeUs * 1000)
                encoderSurface.swapBuffers()
            }
            // Clearing videoDecoding is what lets drainVideoEncoder signal end of input on its
            // next try-again result.
            if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                videoDecoding = false
            }
        }
    }

    private fun isActive(): Boolean {
        return videoExtracting || videoDecoding || videoEncoding || audioCopying
    }

    private fun writeAudioSample() {
        // Audio is only copied once the muxer has been started with the video track.
        muxerVideoTrack ?: return
        // With no audio track in the source, audio copying stops at once.
        val format = audioFormat ?: return run { audioCopying = false }
        val extractor = audioExtractor ?: throw IllegalStateException("audio extractor not initialized")
        val muxer = muxer ?: throw IllegalStateException("muxer not initialized")
        val maxSize = format.getMaxInputSize()
        // A buffer is allocated for every sample. When the format gives no positive max input
        // size, it falls back to 1,048,576 bytes.
        val buffer = ByteBuffer.allocate(if (maxSize <= 0) 1024 * 1024 else maxSize)
        val size = extractor.readSampleData(buffer, 0)
        val info = MediaCodec.BufferInfo()
        info.offset = 0
        info.size = size
        info.presentationTimeUs = extractor.sampleTime
        info.flags = extractor.sampleFlags
        // Only non-empty samples are written, and only when an audio track was registered with the
        // muxer.
        if (info.size > 0 && muxerAudioTrack != null) muxer.writeSampleData(muxerAudioTrack!!, buffer, info)
        extractor.advance()
        // At end of stream size is negative, which ends audio copying.
        if (size <= 0) audioCopying = false
    }

    private fun drainVideoEncoder(info: BufferInfo) {
        val encoder = videoEncoder ?: throw IllegalStateException("video encoder not initialized")
        val muxer = muxer ?: throw IllegalStateException("muxer not initialized")
        val index = encoder.dequeueOutputBuffer(info, 10000)
        // The audio track, if any, was already added in setupAudioTrack, so every track is
        // registered before start.
        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            muxerVideoTrack = muxer.addTrack(encoder.outputFormat)
            muxer.start()
        } else if (index == MediaCodec.INFO_TRY_AGAIN_LATER && !videoDecoding) {
            // End of input is signalled once; encoding continues until the encoder emits its
            // end-of-stream buffer.
            if (!encoderInputEnded) encoder.signalEndOfInputStream()
            encoderInputEnded = true
        } else if (index >= 0) {
            // Codec config buffers are released without being written to the muxer.
            if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                encoder.releaseOutputBuffer(index, false)
            } else if (info.size > 0) {
                // Restricts the buffer to the valid bytes; for example, offset 0 and size 4096
                // give position 0 and limit 4096.
                val buffer = encoder.getOutputBuffer(index) ?: throw IllegalStateException("invalid output buffer index")
                (buffer as Buffer).position(info.offset)
                (buffer as Buffer).limit(info.offset + info.size)
                if (muxerVideoTrack != null) muxer.writeSampleData(muxerVideoTrack!!, buffer, info)
                encoder.releaseOutputBuffer(index, false)
                if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                    if (!encoderInputEnded) encoder.signalEndOfInputStream()
                    videoEncoding = false
                }
            } else {
                // A non-config buffer with zero size also ends encoding.
                if (!encoderInputEnded) encoder.signalEndOfInputStream()
                videoEncoding = false
            }
        }
    }

    // Retrieve the audio format from the source movie, and setup the muxer so that it knows
    // about the audio stream.
    private fun setupAudioTrack(src: File) {
        // Uses its own extractor so audio is read independently of the video extractor's position.
        val extractor = MediaExtractor()
        extractor.setDataSource(src.absolutePath)
        val format = extractor.getAudioFormat()
        if (format != null) {
            // Adding the track here means it exists before drainVideoEncoder starts the muxer.
            muxerAudioTrack = muxer?.addTrack(format)
        }
        audioFormat = format
        // Without a selected track, readSampleData in writeAudioSample would return no samples.
        extractor.getAudioTrackIndex()?.let { extractor.selectTrack(it) }
        audioExtractor = extractor
    }

    // Extract the video format from the source movie and configure an encoder with an input
    // Surface and a decoder that sends its output to a Surface.
    //
    // The Output Surface is used to configure the video decoder, and generates frames
    // for the Input Surface, which is fed to the video encoder.
    private fun setupVideoTrack(src: File, config: Config) {
        val extractor = MediaExtractor()
        extractor.setDataSource(src.absolutePath)
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(src.absolutePath)
        // A source with no video track throws; transcodeAsync reports this through onError.
        val index = extractor.getVideoTrackIndex() ?: throw IllegalStateException("no video track")
        extractor.selectTrack(index)
        val inputFormat = extractor.getTrackFormat(index)
        val outputFormat = createOutputFormat(retriever, config)
        videoExtractor = extractor
        videoEncoder = MediaCodec.createEncoderByType(outputFormat.getMimeType()).apply {
            configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        }
        // The encoder must be configured before its input surface is created. The surface is made
        // current before the decoder surface is built and the codecs are started.
        encoderSurface = InputSurface(videoEncoder!!.createInputSurface()).apply {
            makeCurrent()
        }
        // Receives the rotation along with the input and output sizes, so it can scale and orient
        // each frame onto the encoder surface.
        decoderSurface = OutputSurface(
                retriever.getVideoRotation(),
                inputFormat.getWidth(),
                inputFormat.getHeight(),
                outputFormat.getWidth(),
                outputFormat.getHeight())
        videoDecoder = MediaCodec.createDecoderByType(inputFormat.getMimeType()).apply {
            configure(inputFormat, decoderSurface!!.getSurface(), null, 0)
        }
        // Set here, before the encoder's format change starts the muxer.
        muxer?.setOrientationHint(retriever.getVideoRotation())
        this.retriever = retriever
        videoDecoder!!.start()
        videoEncoder!!.start()
    }

    /**
     * Safe to call after a partial setup, since every field is null-checked; it runs in
     * transcodeAsync's finally on both success and failure.
     */
    private fun releaseResources() {
        videoDecoder?.apply {
            stop()
            release()
        }
        videoDecoder = null
        videoEncoder?.apply {
            stop()
            release()
        }
        videoEncoder = null
        retriever?.release()
        retriever = null
        decoderSurface?.release()
        decoderSurface = null
        encoderSurface?.release()
        encoderSurface = null
        audioExtractor?.release()
        audioExtractor = null
        videoExtractor?.release()
        videoExtractor = null
        muxer?.release()
        muxer = null
        audioFormat = null
        muxerAudioTrack = null
        muxerVideoTrack = null
        // Reset so a later run on the same instance signals end of input again.
        encoderInputEnded = false
    }

    /**
     * The muxer is created first because setupAudioTrack adds a track to it and setupVideoTrack
     * sets its orientation hint.
     */
    private fun transcode(src: File, dst: File, config: Config) {
        muxer = MediaMuxer(dst.absolutePath, config.outputFormat)
        if (config.includeAudio) setupAudioTrack(src)
        setupVideoTrack(src, config)
        val videoDecoderInfo = BufferInfo()
        val videoEncoderInfo = BufferInfo()
        videoExtracting = true
        videoDecoding = true
        videoEncoding = true
        audioCopying = config.includeAudio
        // Each pass performs one step for each active stage, and each codec wait is capped at 10
        // ms.
        while (isActive()) {
            if (videoExtracting) feedVideoDecoder()
            if (videoDecoding) drainVideoDecoder(videoDecoderInfo)
            if (videoEncoding) drainVideoEncoder(videoEncoderInfo)
            if (audioCopying) writeAudioSample()
        }
    }

    fun transcodeAsync(src: File, dst: File, config: Config, onError: (Exception) -> Unit, onSuccess: () -> Unit) {
        synchronized(this) {
            // A second call while a run is in progress returns without invoking either callback.
            if (running) return
            running = true
        }
        val t = Thread(Runnable {
            try {
                transcode(src, dst, config)
            } catch (e: Exception) {
                // onError runs before the finally block, so resources are still held and running
                // is still true when it is called.
                onError(e)
                return@Runnable
            } finally {
                releaseResources()
                synchronized(this@VideoTranscoder) {
                    running = false
                }
            }
            // Reached only when no exception was thrown, after resources are released and running
            // is cleared.
            onSuccess()
        })
        t.start()
    }

    companion object {
        /**
         * @param src The source video file
         * @param dst The output video file
         */
        fun transcode(src: File, dst: File, config: Config): Single<File> {
            // Each subscription creates a fresh instance, so the running guard never rejects it.
            // dst is emitted on success.
            return Single.create { emitter ->
                val t = VideoTranscoder()
                t.transcodeAsync(src, dst, config, { e -> emitter.onError(e) }, { emitter.onSuccess(dst) })
            }
        }
    }
}
