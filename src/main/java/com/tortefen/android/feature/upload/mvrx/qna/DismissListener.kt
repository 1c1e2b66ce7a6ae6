/*
 * Provides a shared dialog click listener that only dismisses the dialog.
 */
package com.tortefen.android.feature.upload.mvrx.qna

import android.content.DialogInterface

internal object DismissListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
