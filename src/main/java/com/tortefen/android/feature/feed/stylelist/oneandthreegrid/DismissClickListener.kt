/*
 * A stateless dialog button listener that dismisses the dialog whichever button was pressed.
 */
package com.tortefen.android.feature.feed.stylelist.oneandthreegrid

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
