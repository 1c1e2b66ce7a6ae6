/*
 * A dialog click listener whose onClick ignores both the dialog and button index.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        // do nothing
    }
}
