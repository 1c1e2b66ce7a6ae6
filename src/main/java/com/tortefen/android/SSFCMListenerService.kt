/*
 * Receives Firebase Cloud Messaging callbacks, saves new push tokens and turns incoming data
 * messages into system notifications. onMessageReceived makes sure the activity channel exists on
 * Android O and later and stores the NotificationManager in a field for postNotification. It then
 * lets Braze consume its own messages, drops everything while the session is logged out, and
 * routes the rest by the "event" key to a handler that parses JSON. Handlers build a big-picture
 * notification when an image id or URL is present and a big-text one otherwise. On O and later the
 * image loads asynchronously through Glide; below O it is downloaded synchronously on the calling
 * thread.
 */
package com.tortefen.android

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.braze.push.BrazeFirebaseMessagingService
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.tortefen.android.deeplink.DeepLinks
import com.tortefen.android.twitter.PrefsHelper
import com.tortefen.android.session.SessionManager
import com.tortefen.common.ImageUrls
import com.tortefen.common.emptyString
import com.tortefen.common.verbose
import dagger.android.AndroidInjection
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.getColorCompat
import com.tortefen.network.model.Notification
import com.tortefen.network.model.NotificationFormatPlain

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.InputStream
import java.net.URL
import java.util.concurrent.Callable

import javax.inject.Inject

class SSFCMListenerService : FirebaseMessagingService() {
    /**
     * Injected in onCreate and read on every message, so injection must finish before any message
     * is handled.
     */
    @Inject
    lateinit var loginManager: SessionManager

    private val defaultTitle = "TorteFen"
    /**
     * Null until the first onMessageReceived assigns it; postNotification uses a safe call, so
     * nothing is posted while it is null.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * Fixed ids, so each new text notification replaces the previous text one and each picture
     * notification replaces the previous picture one.
     */
    private val textNotificationId = 1
    private val pictureNotificationId = 2
    /**
     * Picture notifications use this group, while text notifications use activityGroupKey.
     */
    private val pushGroupKey = "tortefen-push"
    private val activityGroupKey = "tortefen-activity"
    /**
     * Used both when creating the channel and in setChannelId, so the two always refer to the same
     * channel.
     */
    private val activityChannelId = "com.tortefen.android.push.activities"
    private val activityChannelName = "TorteFen Activities"

    override fun onCreate() {
        // Injection runs before super.onCreate so loginManager is set before the service can
        // receive anything.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)

        // Only persists the token through PrefsHelper; this method does nothing else with it.
        PrefsHelper.savePushToken(s)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Set a notification channel:
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Runs on every message; per the platform API, creating a channel that already exists with
        // the same values performs no operation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The user-visible name of the channel.
            val mChannel = NotificationChannel(
                activityChannelId,
                activityChannelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )

            mChannel.enableLights(true)
            mChannel.lightColor = Color.WHITE
            mChannel.canShowBadge()
            notificationManager.createNotificationChannel(mChannel)
        }

        // Kept so postNotification, which may run later from the Glide callback, can post without
        // looking the manager up again.
        this.notificationManager = notificationManager

        // First: check msg from braze
        val handledBrazeRemoteMessage =
            BrazeFirebaseMessagingService.handleBrazeRemoteMessage(
                this,
                message
            )
        // A true result means Braze recognised and handled the message, so returning here keeps it
        // from being processed a second time.
        if (handledBrazeRemoteMessage) {
            return
        }

        // if not braze,
        // Second: Skip if user is not logged in
        if (!loginManager.isLoggedIn) {
            // Logged-out users get no app event notifications at all; Braze messages above are
            // still handled.
            return
        }

        // Third: handle app's event
        handleEventPayload(message.data)
    }

    /**
     * Any exception from parsing or building a synchronous notification is caught and printed, so
     * a malformed payload such as {"event":"noti","payload":"not json"} never escapes the service.
     */
    private fun handleEventPayload(data: Map<String, String>) {
        try {
            val payload = data["payload"]
            // Missing keys give null, and a null event falls through to the else branch and is
            // only logged.
            val eventType = data["event"]

            when (eventType) {
                "noti" -> {
                    handleNotificationMessage(payload)
                }
                "plain" -> {
                    handlePlainMessage(payload)
                }
                else -> {
                    verbose(this, "FirebaseMessagingService Event type :$eventType is unknown type")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleNotificationMessage(payload: String?) {
        payload?.let {
            // Gson returns null for a payload like "null", which the following let skips.
            val notification = Gson().fromJson(it, Notification::class.java)
            notification?.let { notificationData ->
                val context = applicationContext
                val messageColor = context.getColorCompat(R.color.gray800)
                val destinationColor = context.getColorCompat(R.color.gray_100)
                // The display message is converted to a String, and an empty string is used when
                // getDisplayMessage returns null.
                val message =
                    notificationData.getDisplayMessage(messageColor, destinationColor)?.toString() ?: emptyString()

                // A thumbnail id selects an image notification, with the URL built by
                // ImageUrls.imagePrefix at the S_320 pixel size.
                notificationData.thumbnail?.id?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        showImageNotification(
                            destination = notificationData.destination,
                            imageUrl = ImageUrls.imagePrefix(it, ImageSize.S_320.pixelSize),
                            message = message
                        )
                    } else {
                        // If the download fails, the bitmap is null and a picture-style
                        // notification without a picture is still posted.
                        showBigPictureNotification(
                            bitmap = downloadBitmap(
                                ImageUrls.imagePrefix(it, ImageSize.S_320.pixelSize)
                            ), destination = notificationData.destination, message = message
                        )
                    }
                } ?: run {
                    // With no thumbnail id, a text notification is posted and the notification
                    // type is forwarded for the deep link.
                    showBigTextNotification(
                        destination = notificationData.destination,
                        message = message,
                        type = notificationData.type
                    )
                }
            }
        }
    }

    private fun handlePlainMessage(payload: String?) {
        payload?.let {
            val plainMessage = Gson().fromJson(it, NotificationFormatPlain::class.java)
            plainMessage?.let { plain ->
                if (!plain.imgurl.isNullOrBlank()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        showImageNotification(
                            destination = plain.destination,
                            imageUrl = plain.imgurl,
                            message = plain.message ?: emptyString()
                        )
                    } else {
                        showBigPictureNotification(
                            bitmap = downloadBitmap(plain.imgurl),
                            destination = plain.destination,
                            message = plain.message
                        )
                    }
                } else {
                    showBigTextNotification(destination = plain.destination, message = plain.message)
                }
            }
        }
    }

    /**
     * Opens the URL content as an InputStream, closes it through use and decodes it; any
     * exception, including a failed cast, is logged and yields null.
     */
    private fun downloadBitmap(url: String): Bitmap? {
        try {
            val inputStream = URL(url).content as InputStream
            return inputStream.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            Log.w("ImageDownloader", "Error while retrieving bitmap from $url" + e.toString())
        }

        return null
    }

    private fun showBigTextNotification(title: String? = null, destination: String, message: String, type: String? = null) {
        val pending = DeepLinks.createPendingIntent(destination, type, applicationContext)
        // A null or blank title falls back to defaultTitle.
        val notiTitle = if (title.isNullOrBlank()) defaultTitle else title!!
        val style = NotificationCompat.BigTextStyle().also {
            it.setBigContentTitle(notiTitle)
            it.bigText(message)
        }

        // Text notifications always share id 1 and the activity group.
        postNotification(style, notiTitle, message, activityGroupKey, textNotificationId, pending)
    }

    private fun showBigPictureNotification(
        title: String? = null,
        bitmap: Bitmap?,
        destination: String,
        message: String?,
        type: String? = null
    ) {
        val pending = DeepLinks.createPendingIntent(destination, type, applicationContext)
        val notiTitle = if (title.isNullOrBlank()) defaultTitle else title!!
        val style = NotificationCompat.BigPictureStyle().also { style ->
            style.setBigContentTitle(notiTitle)
            style.setSummaryText(message)
            // A null bitmap leaves the style without a big picture, but the notification still
            // posts.
            bitmap?.let { style.bigPicture(it) }
        }

        // A null message becomes empty content text.
        postNotification(style, notiTitle, message ?: "", pushGroupKey, pictureNotificationId, pending)
    }

    /**
     * submit().get() blocks, so the load runs on the io scheduler and the result is delivered on
     * the main thread. Any load error falls back to a big-text notification, so a failed image
     * still produces a notification. The subscription is not kept.
     */
    private fun showImageNotification(title: String? = null, destination: String, imageUrl: String, message: String) {
        Single.fromCallable(Callable {
            Glide.with(this).asBitmap().load(Uri.parse(imageUrl)).submit().get()
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // No type is passed here, so the pending intent is created with a null type.
                showBigPictureNotification(title, it, destination, message)
            }, { showBigTextNotification(title, destination, message) })

    }

    private fun postNotification(
        style: NotificationCompat.Style,
        title: String,
        text: String,
        group: String,
        id: Int,
        intent: PendingIntent
    ) {
        // The id string is passed as the channel id; on O and later it is replaced by setChannelId
        // below, and older versions have no channels.
        var builder = NotificationCompat.Builder(this, id.toString()).apply {
            setSmallIcon(R.drawable.ic_logo_noti)

            // The cast requires R.drawable.icon to resolve to a BitmapDrawable; any other drawable
            // type makes it throw.
            val largeIcon = ContextCompat.getDrawable(baseContext, R.drawable.icon)
                as BitmapDrawable
            setLargeIcon(largeIcon.bitmap)
            setContentTitle(title)
            setTicker(title)
            setContentText(text)
            setCategory(NotificationCompat.CATEGORY_SOCIAL)
            setAutoCancel(true)
            setGroup(group)
            setGroupSummary(true)
            setStyle(style)

            // OREO
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setChannelId(activityChannelId)
            }

            setContentIntent(intent)
        }

        // Posting with a reused id replaces the notification currently shown under that id.
        notificationManager?.notify(id, builder.build())
    }
}
