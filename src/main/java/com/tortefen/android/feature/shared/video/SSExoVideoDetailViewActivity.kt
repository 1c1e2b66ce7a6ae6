/*
 * Shows one video at full screen width. start() packs a Video's URL, size, first thumbnail and
 * resume point into Intent extras, and onCreate reads them back through readIntentExtras to size
 * the player view and pass everything to it with autoplay on. The player view in the binding holds
 * the playback state. onBackPressed copies its window index and position into the app-wide
 * play-time record, and onBeforeFinish writes them into the intent returned as the activity
 * result. The extra keys are private to the companion, so start() is the one writer of them shown
 * here.
 */
package com.tortefen.android.feature.shared.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.exoplayer2.Player
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.SsExoplayerVideoDetailBinding
import com.tortefen.android.feature.shared.TrackedActivity
import com.tortefen.common.util.isWifiAvailable
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.network.model.media.Video
import io.reactivex.disposables.Disposable

class SSExoVideoDetailViewActivity : TrackedActivity() {
    private var videoId: String? = null
    private var videoUrl: String? = null
    private var width: Int = 0
    private var height: Int = 0
    private var url: String? = null
    private var coverWidth: Int = 0
    private var coverHeight: Int = 0
    private var resumeIndex: Int = 0
    private var resumePosition: Long = 0
    private var isAdvertisement: Boolean = false
    private var link: String? = null
    private var referrer: String? = null
    private var contentId: String? = null
    /**
     * Defaults to "style" both here and in readIntentExtras when the extra is missing.
     */
    private var contentType: String = "style"

    private val binding: SsExoplayerVideoDetailBinding by lazy { SsExoplayerVideoDetailBinding.inflate(layoutInflater) }
    private var disposable: Disposable? = null

    /**
     * Height over width, so a 1920x1080 landscape clip gives 0.5625. Because these are Floats, a
     * width of 0 gives Infinity, or NaN when height is also 0, instead of throwing.
     */
    private val aspectRatio: Float
        get() {
            return this.height.toFloat() / this.width.toFloat()
        }

    private fun readIntentExtras() {
        val intent = intent
        videoId = intent.getStringExtra(EXTRA_KEY_VIDEO_ID)
        // A missing URL becomes an empty string, so videoUrl is non-null from here on.
        videoUrl = intent.getStringExtra(EXTRA_KEY_VIDEO_URL) ?: ""
        width = intent.getIntExtra(EXTRA_KEY_WIDTH, 0)
        height = intent.getIntExtra(EXTRA_KEY_HEIGHT, 0)
        url = intent.getStringExtra(EXTRA_KEY_URL)
        coverWidth = intent.getIntExtra(EXTRA_KEY_COVER_WIDTH, 0)
        coverHeight = intent.getIntExtra(EXTRA_KEY_COVER_HEIGHT, 0)
        resumeIndex = intent.getIntExtra(EXTRA_KEY_RESUME_INDEX, 0)
        resumePosition = intent.getLongExtra(EXTRA_KEY_RESUME_POSITION, 0)
        isAdvertisement = intent.getBooleanExtra(EXTRA_KEY_IS_ADVERTISEMENT, false)
        link = intent.getStringExtra(EXTRA_KEY_LINK)
        referrer = intent.getStringExtra(EXTRA_KEY_REFERRER)
        contentId = intent.getStringExtra(EXTRA_KEY_CONTENT_ID)
        contentType = intent.getStringExtra(EXTRA_KEY_CONTENT_TYPE) ?: "style"

        // Height follows the video's aspect ratio, capped at the screen height
        var fixedHeight = (ScreenUtils.getScreenWidthCached(this) * aspectRatio).toInt()
        val screenHeight = ScreenUtils.getScreenHeightCached(this)

        // Example on a 1080-wide screen: a 1080x1920 portrait clip gives 1080 * 1.777 = 1920,
        // which is cut down to a screen height of 1800, while a 1920x1080 clip gives 607. Infinity
        // from a zero width converts to Int.MAX_VALUE and is capped the same way, while NaN
        // converts to 0.
        if (fixedHeight > screenHeight) {
            fixedHeight = screenHeight
        }

        // This runs from onCreate before the first layout pass, so the changed height is used
        // without a requestLayout call.
        binding.videoDetailView.layoutParams.height = fixedHeight
        binding.videoDetailView.setVideo(
            hashId = videoId,
            styleHashId = contentId,
            styleType = contentType,
            videoUrl = videoUrl,
            videoWidth = width,
            videoHeight = height,
            thumbnailUrl = url,
            thumbnailWidth = coverWidth,
            thumbnailHeight = coverHeight,
            seekTo = resumeIndex,
            startElapsed = resumePosition,
            isFullscreen = false,
            autoPlay = true,
            finishOnEnded = true,
            showPlayButton = false, showEndStatus = false
        )

        // The link overlay is set only when a link extra was given, and referrer may still be
        // null.
        link?.let {
            binding.videoDetailView.setLink(isAdvertisement, it, referrer)
        }
    }

    override fun onBeforeFinish() {
        super.onBeforeFinish()
        val i = intent
        // When ssPlayer is null, the resume extras the screen was started with are returned
        // unchanged.
        val ssExoPlayer = binding.videoDetailView.ssPlayer
        if (ssExoPlayer != null) {
            val exoPlayer = ssExoPlayer.getExoPlayer()
            // A null ExoPlayer reports index 0, while the position still comes from the wrapper.
            i.putExtra(EXTRA_KEY_RESUME_INDEX, exoPlayer?.currentWindowIndex ?: 0)
            i.putExtra(EXTRA_KEY_RESUME_POSITION, ssExoPlayer.getCurrentPosition())
        }

        // i and intent are the same object, so the result carries the updated resume extras.
        setResult(Activity.RESULT_OK, intent)
    }

    override fun onBackPressed() {
        binding.let {
            it.videoDetailView?.ssPlayer?.let { ssExoPlayer ->
                val exoPlayer = ssExoPlayer.getExoPlayer()
                if (exoPlayer != null) {
                    // A clip that has ended while Wi-Fi is unavailable is stored as index 0,
                    // position 0 instead of its end position. In every other case the live index
                    // and position are stored under the video key.
                    if (exoPlayer.getPlaybackState() == Player.STATE_ENDED && !isWifiAvailable()) {
                        TorteFenApp.getInstance().updateVideoPlayTime(ssExoPlayer.getVideoKey()!!, 0, 0)
                    } else {
                        TorteFenApp.getInstance().updateVideoPlayTime(
                            ssExoPlayer.getVideoKey()!!, exoPlayer.currentWindowIndex, ssExoPlayer.getCurrentPosition()
                        )
                    }
                }
            }
        }

        // Saving happens before super so the player is still readable.
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        readIntentExtras()
    }

    override fun onDestroy() {
        if (disposable?.isDisposed == true) {
            disposable?.dispose()
        }

        super.onDestroy()
    }

    override fun onStop() {
        if (videoUrl != null) {
            binding.videoDetailView?.stopPlayback()
            super.onStop()
        }
    }

    companion object {
        // Intent Extra Keys
        private const val EXTRA_KEY_VIDEO_ID = "video_id"
        private const val EXTRA_KEY_VIDEO_URL = "video_url"
        private const val EXTRA_KEY_WIDTH = "width"
        private const val EXTRA_KEY_HEIGHT = "height"
        private const val EXTRA_KEY_URL = "url"
        private const val EXTRA_KEY_COVER_WIDTH = "cover_width"
        private const val EXTRA_KEY_COVER_HEIGHT = "cover_height"
        private const val EXTRA_KEY_RESUME_INDEX = "resume_index"
        private const val EXTRA_KEY_RESUME_POSITION = "resume_position"
        private const val EXTRA_KEY_IS_ADVERTISEMENT = "is_advertisement"
        private const val EXTRA_KEY_LINK = "link"
        private const val EXTRA_KEY_REFERRER = "referrer"
        private const val EXTRA_KEY_CONTENT_ID = "content_id"
        private const val EXTRA_KEY_CONTENT_TYPE = "content_type"

        /**
         * resumeIndex and resumePosition default to 0, which means playback starts at the
         * beginning of the first window.
         */
        fun start(
            context: Context,
            video: Video,
            contentId: String,
            contentType: String,
            resumeIndex: Int = 0,
            resumePosition: Long = 0L,
            link: String? = null,
            referrer: String? = null,
            isAdvertisement: Boolean = false
        ) {
            val intent = Intent(context, SSExoVideoDetailViewActivity::class.java).apply {
                putExtra(EXTRA_KEY_VIDEO_URL, video.url)
                putExtra(EXTRA_KEY_WIDTH, video.originalWidth)
                putExtra(EXTRA_KEY_HEIGHT, video.originalHeight)
                // Only the first thumbnail is used, requested at screen width. With no thumbnails
                // the URL extra is null and the cover sizes read back as 0.
                putExtra(
                    EXTRA_KEY_URL,
                    video.thumbnails?.getOrNull(0)?.getResizedRatioUrl(ScreenUtils.getScreenWidthCached(context))
                )
                putExtra(EXTRA_KEY_COVER_WIDTH, video.thumbnails?.getOrNull(0)?.originalWidth)
                putExtra(EXTRA_KEY_COVER_HEIGHT, video.thumbnails?.getOrNull(0)?.originalHeight)
                putExtra(EXTRA_KEY_RESUME_INDEX, resumeIndex)
                putExtra(EXTRA_KEY_RESUME_POSITION, resumePosition)
                putExtra(EXTRA_KEY_IS_ADVERTISEMENT, isAdvertisement)
                putExtra(EXTRA_KEY_LINK, link)
                putExtra(EXTRA_KEY_REFERRER, referrer)
                putExtra(EXTRA_KEY_CONTENT_ID, contentId)
                putExtra(EXTRA_KEY_CONTENT_TYPE, contentType)
                putExtra(EXTRA_KEY_VIDEO_ID, video.id)
            }

            context.startActivity(intent)
        }
    }
}
