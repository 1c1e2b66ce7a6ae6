/*
 * Makes NotificationCompat builders on a caller-given channel from the application context, and
 * returns them unbuilt so callers can still adjust and post them. createNotification makes an
 * auto-cancelling, high-priority alert with a fixed title and caller-chosen body text.
 * createProgressNotification makes an ongoing notification with an indeterminate progress bar.
 * Both share the same large icon and, from Lollipop on, suppress sound and alert only once.
 */
package com.tortefen.android.shared.utils

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp

open class NotificationFactory {
    companion object NotificationBuilders {
        fun createNotification(iconResId: Int, textResId: Int, channelId: String): NotificationCompat.Builder {
            val style : TorteFenApp = TorteFenApp.getInstance()
            val context = style.applicationContext
            val notificationBuilder = NotificationCompat.Builder(
                TorteFenApp.getInstance().applicationContext,
                channelId
            ).apply{
                setSmallIcon(iconResId)

                // The title is always the confirm string; only the small icon and body text vary
                // by argument.
                val contentTitle = context.getResources().getString(R.string.confirm)
                // The large icon is read as a bitmap by casting the drawable to BitmapDrawable.
                val bd = ContextCompat.getDrawable(context, R.drawable.icon) as BitmapDrawable
                val largeIcon = bd.bitmap
                setLargeIcon(largeIcon)
                setContentTitle(contentTitle)
                setTicker(contentTitle)

                setContentText(context.getResources().getString(textResId))
                setAutoCancel(true)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // A single zero entry in the vibrate pattern, a null sound and alert-once keep
                    // repeated updates quiet.
                    setVibrate(longArrayOf(0L))
                    setOnlyAlertOnce(true)
                    setSound(null)
                }
            }

            return notificationBuilder
        }


        fun createProgressNotification(textResId: Int, channelId: String): NotificationCompat.Builder {
            val style : TorteFenApp = TorteFenApp.getInstance()
            val context: Context = style.applicationContext
            val notification = NotificationCompat.Builder(TorteFenApp.getInstance().applicationContext, channelId)
                .apply{
                    setSmallIcon(R.drawable.ic_logo_noti)
                    var bd = ContextCompat.getDrawable(context, R.drawable.icon) as BitmapDrawable
                    val largeIcon = bd.bitmap
                    setLargeIcon(largeIcon)
                    val contentTitle = context.resources.getString(textResId)
                    setContentTitle(contentTitle)
                    setTicker(contentTitle)
                    setContentText(contentTitle)
                    // A maximum of 0 with indeterminate set shows a moving bar with no percentage.
                    setProgress(0, 0, true)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        setVibrate(longArrayOf(0L))
                        setSound(null)
                        setOnlyAlertOnce(true)
                    }

                    // Ongoing keeps the user from swiping it away, so whoever posts it must cancel
                    // it.
                    setOngoing(true)
                }
                return notification
            }
    }
}
