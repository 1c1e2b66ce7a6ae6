/*
 * Turns link strings into Intents for the app. resolveIntent sends app-scheme links to
 * notification settings, a share sheet or the main screen, hands http(s) links to ACTION_VIEW, and
 * sends everything else home. createPendingIntent wraps a notification link in an ACTION_VIEW
 * PendingIntent and attaches a comma-joined track_market_push extra, which BaseDiActivity reads on
 * resume. DeepLinkTarget holds the scheme, host and path strings that resolveIntent matches
 * against, and find maps an unknown host to Empty.
 */
package com.tortefen.android.deeplink

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.tracking.TrackerHolder
import com.tortefen.android.analytics.StockEvent
import com.tortefen.android.feature.main.MainActivity
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.analytics2.OpenDeepLink
import com.tortefen.common.IdUtils
import java.util.NoSuchElementException

class DeepLinks {

    companion object DeepLinkIntents {

        fun resolveIntent(link: String?, context: Context): Intent {
            if (link.isNullOrBlank()) return MainActivity.LAUNCHER.createIntent(context) // empty link -> home
            val uri = Uri.parse(link)
            val firstPath: String = if (uri.pathSegments.size > 0) uri.pathSegments[0] else IdUtils.empty()
            return when {
                // Every app-scheme link is tracked as OpenDeepLink before its host is looked up,
                // including links that end up on the main screen.
                link.startsWith(DeepLinkTarget.Base.value, true) -> {
                    TrackerHolder.getEventTracker().track(OpenDeepLink(link))
                    // A link without a host makes uri.host null, which no target value equals, so
                    // find returns Empty and the else branch opens the main screen.
                    when (DeepLinkTarget.find(uri.host)) {
                        DeepLinkTarget.SystemSettings -> {
                            when (firstPath) {
                                DeepLinkTarget.Notifications.value -> buildNotificationSettingsIntent(context)
                                else -> MainActivity.LAUNCHER.createIntent(context)
                            }
                        }
                        DeepLinkTarget.Share -> {
                            val targetUrl = uri.getQueryParameter("url")
                            if (targetUrl.isNullOrBlank()) {
                                MainActivity.LAUNCHER.createIntent(context)
                            } else {
                                IntentHelpers.createShareIntent(Uri.decode(targetUrl))
                            }
                        }
                        else -> MainActivity.LAUNCHER.createIntent(context)
                    }
                }
                // The "http" prefix also matches https links, which the system routes to whichever
                // app handles ACTION_VIEW for that Uri.
                link.startsWith(DeepLinkTarget.HTTP.value, true) -> {
                    Intent(Intent.ACTION_VIEW, uri)
                }
                else -> MainActivity.LAUNCHER.createIntent(context)
            }
        }

        fun createPendingIntent(link: String?, tag: String?, context: Context): PendingIntent {
            val linkUri = link?.let {
                val modifiedUri = Uri.parse(it).buildUpon().appendQueryParameter("previous_screen", "push_notification")
                // The restock tag adds a source parameter after previous_screen; any other or null
                // tag adds only previous_screen.
                if (tag == "restocked_goods_requested_notification") {
                    modifiedUri.appendQueryParameter("source", StockEvent.RESTOCK.lowerCaseName())
                }
                modifiedUri.build()
            }
            val intent = Intent(Intent.ACTION_VIEW, link?.let { Uri.parse(it) })
            if (linkUri != null) {
                val tracking = linkUri.getQueryParameter("t")
                if (tracking != null) {
                    val firstPath = if ((linkUri.pathSegments?.size ?: 0) > 0) linkUri.pathSegments[0] else null
                    intent.putExtra("track_market_push", "$tracking,${linkUri.host},$firstPath")
                }
            }
            // This uses request code 0 with FLAG_UPDATE_CURRENT. A later call whose Intent is
            // equal under Intent.filterEquals (here, the same action and data) updates the
            // existing PendingIntent's extras instead of creating a separate one.
            return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        private fun buildNotificationSettingsIntent(context: Context): Intent {
            // SDK above N_MR1 means API 26 and up, which read the package from the
            // android.provider.extra.APP_PACKAGE key. Older versions receive the package name and
            // uid under app_package and app_uid.
            return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                Intent().apply {
                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                }
            } else {
                Intent().apply {
                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    putExtra("app_package", context.packageName)
                    putExtra("app_uid", context.applicationInfo.uid)
                }
            }
        }
    }

    enum class DeepLinkTarget(val value: String) {
        Base("stsh://"),
        SystemSettings("prefs"),
        Empty(""),
        HTTP("http"),
        Notifications("notifications"),
        Share("share");

        companion object DeepLinkTargetLookup {
            /**
             * Compares value exactly, so matching here is case-sensitive. When nothing matches,
             * first throws NoSuchElementException, and the catch turns that into Empty.
             */
            fun find(value: String?): DeepLinkTarget {
                return try {
                    DeepLinkTarget.values().first { it.value == value }
                } catch (throwable: NoSuchElementException) {
                    Empty
                }
            }
        }
    }
}
