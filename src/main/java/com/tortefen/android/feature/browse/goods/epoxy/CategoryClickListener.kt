/*
 * On a tap of a category image, hands that category to the row's current onClick callback, doing
 * nothing when the category or callback is null.
 */
package com.tortefen.android.feature.browse.goods.epoxy

import android.view.View
import com.tortefen.network.model.browse.BrowseHomeShortcuts

internal class CategoryClickListener(
    private val category: BrowseHomeShortcuts.Category?,
    private val row: BrowseGoodsCategoryShortcutsRow,
    private val list: List<BrowseHomeShortcuts.Category>
) : View.OnClickListener {

    override fun onClick(v: View) {
        category?.let {
            row.onClick?.invoke(it)
        }
    }
}
