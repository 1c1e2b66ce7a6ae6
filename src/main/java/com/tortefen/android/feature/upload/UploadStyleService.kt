/*
 * Each start intent carries the upload type name, the picked media and the post fields;
 * onStartCommand shows one shared progress notification and runs upload in a coroutine. upload
 * sends the media one by one and then creates or updates the post for that type. A failure in
 * either phase is tracked and leaves a retry notification. The running counter and the shared
 * scope let several uploads overlap: the last one to finish removes the progress notification and
 * stops the service. The companion builders are the only place these extras are written.
 */
package com.tortefen.android.feature.upload

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.config.FeatureChecker
import app.event.EventTracker
import app.user.store.UserStore
import app.video.seek.VideoTrimmer
import app.video.seek.buildTranscodeConfig
import app.video.seek.trimAndTranscode
import com.tortefen.android.R
import com.tortefen.android.analytics2.CreateQnaFailure
import com.tortefen.android.analytics2.CreateQnaSuccessEvent
import com.tortefen.android.analytics2.CreateReviewFailure
import com.tortefen.android.analytics2.CreateReviewSuccess
import com.tortefen.android.analytics2.CreateStyleFailure
import com.tortefen.android.analytics2.CreateStyleSuccessEvent
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.repository.ImageShareRepository
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.repository.ReviewRepository
import com.tortefen.android.repository.UploadRepository
import com.tortefen.android.repository.VideoUploadRepository
import com.tortefen.network.model.StyleUploadable
import com.tortefen.network.model.content.review.ReviewCreateRequest
import com.tortefen.network.model.content.review.ReviewUpdateRequest
import com.tortefen.network.model.media.Media
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.upload.BrandTag
import dagger.android.AndroidInjection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import java.io.File
import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

/**
 * Uploads a style, question or goods review in the background: each picked picture or video is
 * uploaded first (videos trimmed and transcoded as edited), then the post is created with the ids
 * the server gave back. MainActivity learns of the new post through MeRepository and ReviewEvent.
 * A failure leaves a notification whose tap restarts this service with the same extras
 * (ImageUploadFailReceiver when a file failed, CreateStyleFailReceiver when the post failed).
 */
class UploadStyleService : Service() {

    /**
     * Stored in the intent as its name and parsed back with valueOf in onStartCommand.
     */
    enum class UploadType { Style, QnA, GoodsReview, GoodsReviewUpdate }

    @Inject lateinit var coroutineDispatcher: CoroutineDispatcher
    @Inject lateinit var eventTracker: EventTracker
    @Inject lateinit var logger: FeatureChecker
    @Inject lateinit var imageShareRepository: ImageShareRepository
    @Inject lateinit var meRepository: MeRepository
    @Inject lateinit var remoteConfigManager: RemoteConfigManager
    @Inject lateinit var reviewRepository: ReviewRepository
    @Inject lateinit var uploadDraftStore: UploadDraftStorage
    @Inject lateinit var uploadRepository: UploadRepository
    @Inject lateinit var userStore: UserStore
    @Inject lateinit var videoRepository: VideoUploadRepository

    /**
     * Lazy, because coroutineDispatcher is only injected in onCreate. The SupervisorJob keeps one
     * upload that fails from cancelling the others.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + coroutineDispatcher) }
    /**
     * Number of uploads launched and not yet finished. It is shared by all start commands.
     */
    private val running = AtomicInteger()

    /**
     * Started only; binding returns no binder.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        // Fields are injected before anything else runs, since the scope and repositories read
        // them.
        AndroidInjection.inject(this)
        super.onCreate()
        // Notification channels exist only from Android O; older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager().createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.uploading), NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start with no intent or no extras launches nothing and stops only this start id.
        val extras = intent?.extras ?: return START_NOT_STICKY.also { stopSelf(startId) }
        val type = extras.getString(EXTRA_UPLOAD_TYPE)?.let { UploadType.valueOf(it) }
            ?: return START_NOT_STICKY.also { stopSelf(startId) }
        // Incremented before launch, so a job that ends quickly cannot find the counter at zero
        // while another is starting.
        running.incrementAndGet()
        // Every upload posts under the same id, so concurrent uploads share one indeterminate,
        // ongoing notification.
        notificationManager().notify(
            NOTIFICATION_PROGRESS,
            NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_logo_noti)
                .setContentTitle(getString(R.string.uploading))
                .setProgress(0, 0, true)
                .setOngoing(true)
                .build()
        )
        scope.launch {
            upload(type, intent)
            // Only the job that brings the count to zero clears the progress notification.
            // stopSelf without an id then stops the whole service.
            if (running.decrementAndGet() == 0) {
                notificationManager().cancel(NOTIFICATION_PROGRESS)
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Cancels any uploads still running when the service is destroyed.
        scope.cancel()
        super.onDestroy()
    }

    private suspend fun upload(type: UploadType, intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val items = intent.getSerializableExtra(EXTRA_MEDIA_LIST) as? List<UploadSelectMedia> ?: emptyList()
        val media = try {
            // Items upload one at a time, in picked order. The first failure aborts the rest, and
            // the retry intent later re-sends the whole list.
            items.map { uploadMedia(it) }
        } catch (e: Exception) {
            eventTracker.trackError(e)
            // The return keeps the post from being created without all of its media.
            notifyFailure(intent, ACTION_UPLOAD_RETRY, ImageUploadFailReceiver::class.java)
            return
        }
        try {
            when (type) {
                UploadType.Style -> {
                    @Suppress("UNCHECKED_CAST")
                    meRepository.uploadStyle(
                        StyleUploadable(
                            media = media,
                            description = intent.getStringExtra(EXTRA_DESCRIPTION),
                            goodsIds = intent.getIntegerArrayListExtra(EXTRA_TAGGED_GOODS),
                            brands = intent.getSerializableExtra(EXTRA_BRAND_TAGS) as? List<BrandTag>,
                            partnership = intent.getSerializableExtra(EXTRA_PARTNER_BRAND_TAG) as? BrandTag,
                            label = intent.getStringExtra(EXTRA_STYLE_TYPE)
                        )
                    ).await()
                    // Tracked only after the upload completes, so a failure skips this and falls
                    // to the catch below.
                    eventTracker.track(
                        CreateStyleSuccessEvent(
                            medium = intent.getStringExtra(EXTRA_MEDIUM),
                            previousScreen = intent.getStringExtra(EXTRA_PREVIOUS_SCREEN)
                        )
                    )
                }
                UploadType.QnA -> {
                    meRepository.uploadQuestion(
                        StyleUploadable(media = media, description = intent.getStringExtra(EXTRA_DESCRIPTION))
                    ).await()
                    eventTracker.track(CreateQnaSuccessEvent())
                }
                UploadType.GoodsReview -> {
                    // A missing or wrong request throws here and ends up in the failure path
                    // below.
                    val request = intent.getSerializableExtra(EXTRA_REVIEW_REQUEST) as ReviewCreateRequest
                    // A review without a style gets an empty one, whose media is replaced by the
                    // uploaded ids. Server ids arrive as strings and are converted to Int.
                    val style = request.goodsReview.style ?: ReviewCreateRequest.GoodsReview.Style()
                    meRepository.createReview(
                        request.copy(
                            goodsReview = request.goodsReview.copy(
                                style = style.copy(media = media.map { ReviewCreateRequest.GoodsReview.Style.Media(it.type, it.id.toInt()) })
                            )
                        )
                    )
                    // The draft is cleared only after the create call returns, and only for new
                    // reviews, not updates.
                    uploadDraftStore.clear()
                    eventTracker.track(CreateReviewSuccess())
                }
                UploadType.GoodsReviewUpdate -> {
                    // Unlike the create path, the update request is read as a Parcelable under the
                    // same key.
                    val request = intent.getParcelableExtra<ReviewUpdateRequest>(EXTRA_REVIEW_REQUEST)!!
                    val style = request.goodsReview.style ?: ReviewUpdateRequest.GoodsReview.Style()
                    reviewRepository.updateReview(
                        request.goodsReview.reviewId,
                        request.copy(
                            goodsReview = request.goodsReview.copy(
                                style = style.copy(media = media.map {
                                    // Each Video maps to a video entry; every other media maps to
                                    // a picture entry.
                                    if (it is Video) ReviewUpdateRequest.GoodsReview.Style.Media(video = ReviewUpdateRequest.GoodsReview.Style.Media.Video(it.id.toInt()))
                                    else ReviewUpdateRequest.GoodsReview.Style.Media(picture = ReviewUpdateRequest.GoodsReview.Style.Media.Picture(it.id.toInt()))
                                })
                            )
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // GoodsReview and GoodsReviewUpdate both report CreateReviewFailure.
            eventTracker.trackError(e)
            eventTracker.track(
                when (type) {
                    UploadType.Style -> CreateStyleFailure()
                    UploadType.QnA -> CreateQnaFailure()
                    else -> CreateReviewFailure()
                }
            )
            // Failures after the media uploaded use the create-retry action and receiver, unlike
            // the media failure path above.
            notifyFailure(intent, ACTION_CREATE_RETRY, CreateStyleFailReceiver::class.java)
        }
    }

    /** Uploads one picked item and gives back the server's picture or video. */
    private suspend fun uploadMedia(item: UploadSelectMedia): Media = when (item) {
        is UploadSelectMedia.Image -> {
            val file = localFile(item.thumbnailPath, ".jpg")
            Picture(id = uploadRepository.uploadImage(file).await().data.toString())
        }
        is UploadSelectMedia.Video -> {
            // A video with no edit config throws here, and upload treats it as a media failure.
            val config = requireNotNull(item.videoEditConfig) { "video ${item.id} has no edit config" }
            // The cover uploads first because its id is passed to uploadVideo.
            val coverId = uploadRepository.uploadImage(config.coverImage).await().data
            val source = localFile(config.srcUri.toString(), ".mp4")
            // The first predicate is true only when the range cuts the clip. For example, 0 to
            // durationMs gives false, while 500 to durationMs gives true. The second is always
            // true. Audio is kept unless the edit was muted.
            val edited = trimAndTranscode(
                this,
                source,
                VideoTrimmer.TrimConfig(config.startTimeMs, config.endTimeMs),
                buildTranscodeConfig(config.srcSize, config.srcRotation, MAX_VIDEO_SIZE, config.ratio, audioExists = !config.isMute),
                { it.startTimeMs > 0 || it.endTimeMs < item.durationMs },
                { true }
            ).await()
            videoRepository.uploadVideo(coverId.toString(), edited).await()
        }
    }

    /** A plain path is used as is; a content or file uri is copied into the cache first. */
    private fun localFile(path: String, suffix: String): File {
        // Anything without a content or file prefix is taken as a local path.
        if (!path.startsWith("content:") && !path.startsWith("file:")) return File(path)
        val uri = Uri.parse(path)
        if (uri.scheme == "file") return File(requireNotNull(uri.path))
        // Content URIs are copied into a temp file in the cache, because the upload calls take a
        // File.
        val copy = File.createTempFile("upload_", suffix, cacheDir).also { it.deleteOnExit() }
        // openInputStream can return null, which throws here. use closes the stream in both cases.
        contentResolver.openInputStream(uri).use { input ->
            requireNotNull(input) { "cannot open $uri" }
            copy.outputStream().use { input.copyTo(it) }
        }
        return copy
    }

    private fun notifyFailure(intent: Intent, action: String, receiver: Class<*>) {
        // FLAG_UPDATE_CURRENT lets a later failure replace the extras of an earlier retry intent
        // with the same request code. FLAG_IMMUTABLE is needed on newer Android versions.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // The retry carries every original extra, so the receiver can restart the same upload.
        // With no extras, no failure notification is posted.
        val retry = Intent(this, receiver).setAction(action).putExtras(intent.extras ?: return)
        val dismiss = Intent(this, receiver).setAction(ACTION_DISMISS)
        // One failure id is used for all uploads, so a newer failure replaces the one shown.
        // Request codes 0 and 1 keep the tap and dismiss intents apart.
        notificationManager().notify(
            NOTIFICATION_FAILURE,
            NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_logo_noti)
                .setContentTitle(getString(R.string.upload_failed))
                .setContentText(getString(R.string.retry))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(this, 0, retry, flags))
                .setDeleteIntent(PendingIntent.getBroadcast(this, 1, dismiss, flags))
                .build()
        )
    }

    private fun notificationManager() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Builds the QnA start intent; only the description is added to the base extras.
     */
    object IntentFactory {
        fun createQnaIntent(
            context: Context,
            images: List<UploadSelectMedia>,
            description: String?,
            medium: String?,
            previousScreen: String?
        ): Intent = baseIntent(context, UploadType.QnA, images, medium, previousScreen)
            .putExtra(EXTRA_DESCRIPTION, description)
    }

    companion object {
        /**
         * Actions set on the retry intents given to the two failure receivers.
         */
        const val ACTION_CREATE_RETRY = "create_retry_action"
        const val ACTION_UPLOAD_RETRY = "upload_retry_action"
        private const val ACTION_DISMISS = "upload_dismiss_action"
        private const val CHANNEL_ID = "com.tortefen.android.upload"
        /**
         * Separate ids let the progress and failure notifications be shown at the same time.
         */
        private const val NOTIFICATION_PROGRESS = 3001
        private const val NOTIFICATION_FAILURE = 3002
        private const val MAX_VIDEO_SIZE = 1280
        private const val EXTRA_UPLOAD_TYPE = "EXTRA_UPLOAD_TYPE"
        private const val EXTRA_MEDIA_LIST = "EXTRA_MEDIA_LIST"
        private const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
        private const val EXTRA_TAGGED_GOODS = "EXTRA_TAGGED_GOODS"
        private const val EXTRA_BRAND_TAGS = "EXTRA_BRAND_TAGS"
        private const val EXTRA_PARTNER_BRAND_TAG = "EXTRA_PARTNER_BRAND_TAG"
        private const val EXTRA_STYLE_TYPE = "EXTRA_STYLE_TYPE"
        private const val EXTRA_REVIEW_REQUEST = "EXTRA_REVIEW_REQUEST"
        const val EXTRA_MEDIUM = "EXTRA_MEDIUM"
        const val EXTRA_PREVIOUS_SCREEN = "EXTRA_PREVIOUS_SCREEN"

        val intentFactory = IntentFactory

        /**
         * Extras shared by every upload type. The media list is copied into an ArrayList so it can
         * be passed as Serializable.
         */
        private fun baseIntent(
            context: Context,
            type: UploadType,
            items: List<UploadSelectMedia>,
            medium: String?,
            previousScreen: String?
        ): Intent = Intent(context, UploadStyleService::class.java)
            .putExtra(EXTRA_UPLOAD_TYPE, type.name)
            .putExtra(EXTRA_MEDIA_LIST, ArrayList(items) as Serializable)
            .putExtra(EXTRA_MEDIUM, medium)
            .putExtra(EXTRA_PREVIOUS_SCREEN, previousScreen)

        /**
         * Goods ids go as an Integer list, and brand tags as a Serializable ArrayList; a null
         * partner tag is stored as null.
         */
        fun createStyleIntent(
            context: Context,
            images: List<UploadSelectMedia>,
            description: String?,
            taggedGoods: List<Int>,
            brandTags: List<BrandTag>,
            partnerBrandTag: BrandTag?,
            medium: String?,
            previousScreen: String?,
            styleType: String? = null
        ): Intent = baseIntent(context, UploadType.Style, images, medium, previousScreen)
            .putExtra(EXTRA_DESCRIPTION, description)
            .putIntegerArrayListExtra(EXTRA_TAGGED_GOODS, ArrayList(taggedGoods))
            .putExtra(EXTRA_BRAND_TAGS, ArrayList(brandTags) as Serializable)
            .putExtra(EXTRA_PARTNER_BRAND_TAG, partnerBrandTag as Serializable?)
            .putExtra(EXTRA_STYLE_TYPE, styleType)

        /**
         * upload reads this request back with getSerializableExtra.
         */
        fun createReviewCreateIntent(
            context: Context,
            request: ReviewCreateRequest,
            items: List<UploadSelectMedia>,
            medium: String?,
            previousScreen: String?
        ): Intent = baseIntent(context, UploadType.GoodsReview, items, medium, previousScreen)
            .putExtra(EXTRA_REVIEW_REQUEST, request)

        /**
         * upload reads this request back with getParcelableExtra, under the same key as the create
         * request.
         */
        fun createReviewUpdateIntent(
            context: Context,
            request: ReviewUpdateRequest,
            items: List<UploadSelectMedia>,
            medium: String?,
            previousScreen: String?
        ): Intent = baseIntent(context, UploadType.GoodsReviewUpdate, items, medium, previousScreen)
            .putExtra(EXTRA_REVIEW_REQUEST, request)
    }
}
