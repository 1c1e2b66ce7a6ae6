/*
 * A single shared click handler that just closes whichever dialog the button belongs to.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
