/*
 * A single shared click handler that dismisses whichever dialog was clicked, whatever button was
 * pressed.
 */
package com.tortefen.android.feature.upload

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
