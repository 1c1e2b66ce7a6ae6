/*
 * Dialog button listener that closes the dialog, whichever button was pressed.
 */
package com.tortefen.android.feature.shop.goods.detail.review.review

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
