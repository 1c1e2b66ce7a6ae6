/*
 * Decodes a single video frame near a requested time and draws it onto a Surface, with all
 * decoding done on a private HandlerThread. The public methods only post messages (load, surface,
 * seek, release), and the worker handler runs openSource, setupDecoder, seekFrame and release in
 * the order they were posted. openSource and setupDecoder can run in either order, because each
 * one finishes the decoder setup once both the source and the surface are known. Seeks that arrive
 * before the decoder is ready are queued again, and target, lastTarget and lastForward carry state
 * from one seek to the next.
 */
package app.video.seek

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.Process
import android.view.Surface
import app.video.format.getDurationUs
import app.video.format.getHeight
import app.video.format.getMimeType
import app.video.format.getVideoFormat
import app.video.format.getVideoRotation
import app.video.format.getVideoTrackIndex
import app.video.format.getWidth
import com.tortefen.common.Size
import java.util.Collections

class VideoSeeker(private val context: Context) {
    /**
     * Runs every message handled by workerHandler, so the extractor, the codec and the seek state
     * are only touched from this one thread.
     */
    private val workerThread = HandlerThread("VideoSeeker", Process.THREAD_PRIORITY_AUDIO)
    /**
     * Bound to the looper of the thread that builds this object, so the onReady callback runs on
     * that thread.
     */
    private val mainHandler = Handler()
    /**
     * Presentation times in microseconds of the key samples, collected once in openSource and used
     * to decide whether a seek can keep decoding forward.
     */
    private val sampleTimes = mutableListOf<Long>()

    private val workerHandler: Handler

    private var extractor: MediaExtractor? = null
    private var codec: MediaCodec? = null
    private var format: MediaFormat? = null
    private var surface: Surface? = null
    private var onReady: (() -> Unit)? = null
    /**
     * Seek times in milliseconds that are posted but not yet handled, capped by enqueueSeek so
     * that at most three are waiting.
     */
    private var pendingRequests: MutableList<Long> = Collections.synchronizedList(mutableListOf())
    /**
     * Last requested target in microseconds; -1 means no seek has happened yet, so the first seek
     * always counts as forward.
     */
    private var target = -1L
    /**
     * Presentation time of the last frame that was rendered.
     */
    private var lastTarget = -1L
    private var lastForward = false
    private var _isPrepared = false

    val isPrepared get() = _isPrepared

    /**
     * Display size with width and height swapped for 90 and 270 degree rotation, for example a
     * 1920x1080 stream rotated 90 becomes 1080x1920.
     */
    var videoSize = Size(0, 0)
        private set

    init {
        workerThread.start()
        workerHandler = object : Handler(workerThread.looper) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    MSG_LOAD_VIDEO -> openSource(msg.obj as Uri)
                    MSG_SEEK_TO -> {
                        seekFrame(msg.obj as Long)
                    }
                    MSG_SET_SURFACE -> setupDecoder(msg.obj as Surface)
                    MSG_RELEASE -> release()
                }
            }
        }
    }

    private class CallbackRunner(val callback: () -> Unit) : Runnable {
        override fun run() {
            callback()
        }
    }

    /**
     * For a forward seek, a frame passes if it is not earlier than the last rendered frame. For a
     * backward seek, it must not be later than that frame, and right after a forward seek it must
     * also be within 100 ms of the target. For example, with target 2_000_000, a frame at
     * 2_050_000 passes and one at 2_150_000 does not.
     */
    private fun isAcceptableFrame(forward: Boolean, timeUs: Long, target: Long): Boolean {
        return if (forward) {
            lastTarget <= timeUs
        } else {
            if (lastForward) {
                lastTarget >= timeUs && (timeUs - 100_000 <= target)
            } else {
                lastTarget >= timeUs
            }
        }
    }

    private fun openSource(uri: Uri) {
        val source = MediaExtractor()
        source.setDataSource(context, uri, null)
        val trackIndex = source.getVideoTrackIndex() ?: error("has no video")
        source.selectTrack(trackIndex)
        val format = source.getTrackFormat(trackIndex) ?: error("has no video")

        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(context, uri)
        val rotation = retriever.getVideoRotation()
        retriever.release()

        videoSize = when (rotation) {
            90, 270 -> Size(format.getHeight(), format.getWidth())
            else -> Size(format.getWidth(), format.getHeight())
        }

        // The surface field is cleared first so that setupDecoder does not return early, and the
        // decoder is rebuilt for the new format.
        extractor?.release()
        extractor = source
        this.format = format
        surface?.let {
            this.surface = null
            setupDecoder(it)
        }
        sampleTimes.clear()
        // Reads through every sample once, keeping only those whose flags equal SYNC, then rewinds
        // to the start for decoding.
        do {
            if (source.sampleFlags == MediaExtractor.SAMPLE_FLAG_SYNC) {
                sampleTimes.add(source.sampleTime)
            }
        } while (source.advance())
        source.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        _isPrepared = true
        onReady?.let {
            mainHandler.post(CallbackRunner(it))
        }
    }

    private fun release() {
        workerThread.quit()
        extractor?.release()
        extractor = null
        codec?.let {
            it.stop()
            it.release()
        }
        codec = null
        videoSize = Size(0, 0)
        sampleTimes.clear()
        target = -1L
        lastTarget = -1L
        lastForward = false
        pendingRequests.clear()
        surface = null
        _isPrepared = false
    }

    private fun seekFrame(timeMs: Long) {
        // This time is removed first, so a retry through enqueueSeek counts it as pending again.
        pendingRequests.remove(timeMs)
        val extractor = extractor
        val codec = codec
        val format = format
        if (extractor == null || codec == null || format == null || surface == null) {
            enqueueSeek(timeMs)
            return
        }

        // Converts milliseconds to microseconds and caps the result at the duration, for example
        // 1500 ms becomes 1_500_000 us.
        val target = (timeMs * 1000).coerceAtMost(format.getDurationUs())
        if (this.target == target) return
        val forward = this.target < target
        // 이미 동일 위치 처리됬거나, 입력한 위치가 더 높음
        if (forward && lastTarget >= target || !forward && lastTarget <= target) {
            this.target = target
            return
        }

        val outBufferInfo = MediaCodec.BufferInfo()
        val sampleTime = extractor.sampleTime
        // Index of the first key frame after the extractor's read position, or the last key frame
        // if none comes after it.
        val closestIndex = sampleTimes.indexOfFirst { sampleTime < it }.let { if (it == -1) sampleTimes.lastIndex else it }
        // 뒤로 왔는데 이미 위치보다 더 뒤라서 다시 이동하다면, 앞에 있는 키 프레임으로 이동하고 아니라면 기존 위치에서 decode계속 처리
        if (target < sampleTime || target >= sampleTimes[closestIndex]) {
            extractor.seekTo(target, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            codec.flush()
        }

        var eof = false
        var outputDone = false
        // Once the output format has changed, every following frame is rendered
        var formatChanged = false
        while (!outputDone) {
            if (!eof) {
                // Both dequeue calls wait up to 10 ms, so the loop alternates between feeding
                // input and draining output.
                val inputBufferId = codec.dequeueInputBuffer(10000)
                if (inputBufferId >= 0) {
                    val inputBuffer = codec.getInputBuffer(inputBufferId) ?: return
                    val sampleSize = extractor.readSampleData(inputBuffer, 0)
                    if (sampleSize >= 0) {
                        codec.queueInputBuffer(inputBufferId, 0, sampleSize, extractor.sampleTime, extractor.sampleFlags)
                        extractor.advance()
                    } else {
                        // When there are no samples left, an empty buffer is queued and input
                        // stops.
                        codec.queueInputBuffer(inputBufferId, 0, 0, 0, 0)
                        eof = true
                    }
                }
            }

            val outputBufferId = codec.dequeueOutputBuffer(outBufferInfo, 10000)
            when {
                outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    formatChanged = true
                }
                outputBufferId != MediaCodec.INFO_TRY_AGAIN_LATER -> {
                    if (outBufferInfo.size != 0) {
                        // A frame is rendered only once it reaches the target and passes
                        // isAcceptableFrame. Earlier frames are decoded and released without being
                        // drawn.
                        outputDone = outBufferInfo.presentationTimeUs >= target &&
                            isAcceptableFrame(forward, outBufferInfo.presentationTimeUs, target)
                    } else {
                        outputDone = true
                    }
                    try {
                        // outputDone == true => 타겟에 도달한 상태라 화면 갱신
                        codec.releaseOutputBuffer(outputBufferId, outputDone || formatChanged)
                    } catch (e: MediaCodec.CodecException) {
                        // skip exception
                    }
                    if (outputDone || formatChanged) {
                        // Records the time of the frame that was just drawn, which the next seek
                        // compares against.
                        lastTarget = outBufferInfo.presentationTimeUs
                    }
                }
                // With input exhausted and no output ready, the loop stops instead of waiting
                // forever.
                eof -> {
                    outputDone = true
                }
            }
        }
        this.target = target
        lastForward = forward
    }

    /**
     * Without a source yet, the surface is posted again through setSurface so it is retried later.
     * Otherwise any old codec is stopped and replaced by a new decoder that draws to this surface.
     */
    private fun setupDecoder(surface: Surface) {
        if (this.surface === surface) return
        val extractor = extractor ?: run {
            setSurface(surface)
            return
        }
        val format = format ?: run {
            setSurface(surface)
            return
        }
        codec?.let {
            it.stop()
            it.release()
        }
        val newCodec = MediaCodec.createDecoderByType(format.getMimeType())
        newCodec.configure(extractor.getVideoFormat(), surface, null, 0)
        newCodec.start()

        this.surface = surface
        codec = newCodec
    }

    fun loadVideo(uri: Uri) {
        workerHandler.obtainMessage(MSG_LOAD_VIDEO, uri)
            .sendToTarget()
    }

    /**
     * Drops queued load, surface and seek messages, so the release message is the next one the
     * worker handles.
     */
    fun releaseAsync() {
        workerHandler.removeMessages(MSG_LOAD_VIDEO)
        workerHandler.removeMessages(MSG_SET_SURFACE)
        workerHandler.removeMessages(MSG_SEEK_TO)

        workerHandler.obtainMessage(MSG_RELEASE).sendToTarget()
    }

    fun enqueueSeek(timeMs: Long) {
        synchronized(pendingRequests) {
            // With three or more pending, all queued seek messages are dropped and only the newest
            // two are kept. For example, pending [100, 200, 300] plus a new 400 leaves [200, 300,
            // 400].
            if (pendingRequests.size >= 3) {
                workerHandler.removeMessages(MSG_SEEK_TO)
                var requests = pendingRequests.takeLast(2)
                pendingRequests.clear()
                pendingRequests.addAll(requests)
                // The kept times lost their messages above, so they are posted again.
                for (timeMs in pendingRequests) {
                    workerHandler.obtainMessage(MSG_SEEK_TO, timeMs).sendToTarget()
                }
            }
            pendingRequests.add(timeMs)

            // A message is posted for the new time.
            workerHandler.obtainMessage(MSG_SEEK_TO, timeMs).sendToTarget()
        }
    }

    fun setOnReady(cb: (() -> Unit)?) {
        onReady = cb
    }

    fun setSurface(surface: Surface) {
        workerHandler.obtainMessage(MSG_SET_SURFACE, surface).sendToTarget()
    }

    companion object {
        /**
         * Message codes that handleMessage dispatches on.
         */
        private const val MSG_LOAD_VIDEO = 0
        private const val MSG_SEEK_TO = 1
        private const val MSG_SET_SURFACE = 2
        private const val MSG_RELEASE = 3

    }
}
