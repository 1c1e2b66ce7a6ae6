/*
 * A stateless singleton dialog button listener that dismisses the dialog on any button click.
 */
package com.tortefen.android.feature.shop.goods.detail.review.styling

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
