/*
 * Handles actions from the upload-failure notification: the retry action restarts
 * UploadStyleService with the broadcast's extras, and any other action cancels all of this app's
 * notifications.
 */
package com.tortefen.android.feature.upload

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class CreateStyleFailReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.also {
            if (it.action == "create_retry_action") {
                val service = Intent(context, UploadStyleService::class.java)
                it.extras?.let {
                    service.putExtras(it)
                }
                context?.startService(service)
            } else {
                (context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
            }
        }

    }
}
