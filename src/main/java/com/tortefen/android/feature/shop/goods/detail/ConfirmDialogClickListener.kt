/*
 * Dialog button handler that sends the user to the system notification settings through the given
 * status manager.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.DialogInterface
import com.tortefen.android.notification.NotificationStatusManager

class ConfirmDialogClickListener(private val notificationStatusManager: NotificationStatusManager) : DialogInterface.OnClickListener {

    /**
     * The same action runs whichever button was pressed, because which is never checked.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        notificationStatusManager.openNotificationSettings()
    }
}
