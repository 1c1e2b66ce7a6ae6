/*
 * Provides a shared dialog button listener that only dismisses the dialog it was clicked in.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.written

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
