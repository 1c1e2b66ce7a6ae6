/*
 * On a tap of an operation image, hands that operation to the row's current onClick callback,
 * doing nothing when the operation or callback is null.
 */
package com.tortefen.android.feature.browse.goods.epoxy

import android.view.View
import com.tortefen.network.model.browse.BrowseHomeShortcuts

internal class OperationClickListener(
    private val operation: BrowseHomeShortcuts.Operation?,
    private val row: BrowseGoodsOperationShortcutsRow,
    private val list: List<BrowseHomeShortcuts.Operation>
) : View.OnClickListener {

    override fun onClick(v: View) {
        operation?.let {
            row.onClick?.invoke(it)
        }
    }
}
