/*
 * Dismisses the dialog, then confirms the pending JavaScript dialog result; with a null result it
 * only dismisses.
 */
package com.tortefen.android.feature.notifications

import android.content.DialogInterface
import android.webkit.JsResult

internal class ConfirmOkListener(val result: JsResult?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        result?.confirm()
    }
}
