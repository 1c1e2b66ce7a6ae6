/*
 * Checks whether notifications are enabled at app, channel and per-identifier level, and opens the
 * matching system settings screen. Per-identifier state comes from the conditions store, and the
 * rest comes from NotificationManagerCompat.
 */
package com.tortefen.android.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.airbnb.mvrx.Fail
import kotlinx.coroutines.flow.first

class NotificationStatusManager(
    private val context: Context,
    private val notificationConditionsStore: NotificationConditionsStore
) {

    suspend fun isAppNotificationEnabled(identifier: String?): Boolean {
        // Wait until the conditions have finished loading
        val asyncData = notificationConditionsStore.stream.first { it.async.complete }
        // Returns the matching condition's subscribing state; a missing match or a null state
        // falls through to the throw below.
        asyncData.conditions.firstOrNull { it.identifier == identifier }?.subscribingState?.let { return it }
        // A failed load rethrows its error; otherwise, such as a successful load lacking the
        // identifier, an IllegalStateException is raised.
        throw (asyncData.async as? Fail<*>)?.error
            ?: IllegalStateException("Could not find Notification Condition Id ($identifier)")
    }

    fun isNotificationEnabled(channelId: String? = null): Boolean {
        val notificationEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        // App-level disabled wins over any channel, and channels exist only from Android O, so
        // those cases return the app-level flag.
        return if (!notificationEnabled || channelId == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationEnabled
        } else {
            val importance = NotificationManagerCompat.from(context).getNotificationChannel(channelId)?.importance
            importance != NotificationManager.IMPORTANCE_NONE
        }
    }

    fun openNotificationSettings(channelId: String? = null) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (channelId != null) {
                Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
                }
            } else {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                }
            }
        } else {
            // Before Android O the extras use plain string keys, as the Settings constants above
            // need API 26.
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra("app_package", context.packageName)
                putExtra("app_uid", context.applicationInfo.uid)
            }
        }

        // The new-task flag lets startActivity work when the context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
