/*
 * Dialog button listener that dismisses the dialog and then confirms the pending JavaScript alert
 * result, if one was given.
 */
package com.tortefen.android.feature.setting.address

import android.content.DialogInterface
import android.webkit.JsResult

internal class ConfirmClickListener(private val result: JsResult?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        result?.confirm()
    }
}
