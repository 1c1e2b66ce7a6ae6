/*
 * Restarts UploadStyleService with the incoming extras when the retry action arrives; any other
 * action clears every notification this app has posted.
 */
package com.tortefen.android.feature.upload

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ImageUploadFailReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent is ignored.
        if (intent != null) {
            if (intent.action == "upload_retry_action") {
                val startIntent = Intent(context, UploadStyleService::class.java).apply {
                    intent.extras?.let { bundle ->
                        putExtras(bundle)
                    }
                }

                context?.startService(startIntent)
            } else {
                (context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
            }
        }
    }
}
