/*
 * Lets page script ask whether the app's notifications are enabled, and returns the answer
 * asynchronously instead of as a return value. The check runs on the main thread. The result is
 * wrapped in a PostMessage with event getNotificationState and an isEnabled flag, serialized to
 * JSON with Gson, and passed to onMessageReady. The caller decides how that string reaches the
 * page.
 */
package com.tortefen.android.feature.shared.webview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.core.app.NotificationManagerCompat
import com.tortefen.common.GsonProvider

class NotificationStateInterface(
    private val context: Context?,
    private val onMessageReady: (String) -> Unit
) {
    /**
     * WebView calls JavascriptInterface methods on a background thread, so the work is posted to
     * the main looper.
     */
    private val handler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun getNotificationState() {
        // With a null context nothing is posted and onMessageReady is never called.
        context?.applicationContext?.let { context ->
            handler.post {
                val payload = GsonProvider.instance.gson.toJson(
                    PostMessage(
                        event = "getNotificationState",
                        payload = mapOf(
                            "isEnabled" to NotificationManagerCompat.from(context).areNotificationsEnabled()
                        )
                    )
                )
                // Example payload shape:
                // {"event":"getNotificationState","payload":{"isEnabled":true}}.
                onMessageReady(payload)
            }
        }
    }

    companion object {
        const val NAME = "NotificationStateInterface"
    }
}
