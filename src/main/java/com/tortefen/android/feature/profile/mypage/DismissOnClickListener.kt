/*
 * A shared, stateless dialog button listener that dismisses whichever dialog was clicked.
 */
package com.tortefen.android.feature.profile.mypage

import android.content.DialogInterface

internal object DismissOnClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
