/*
 * Stateless singleton dialog button handler that ignores every click.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.DialogInterface

object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // no op
    }
}
