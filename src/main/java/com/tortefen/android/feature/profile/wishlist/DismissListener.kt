/*
 * Shared dialog click listener that dismisses the clicked dialog, whatever button was pressed.
 */
package com.tortefen.android.feature.profile.wishlist

import android.content.DialogInterface

private object DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
