/*
 * An Epoxy model that inflates an empty layout into a Space and reports a span size of zero at
 * every position.
 */
package com.tortefen.android.feature.feed.oldhashtag.epoxy

import android.widget.Space
import com.airbnb.epoxy.EpoxyModel
import com.tortefen.android.R

class EmptySpaceModel : EpoxyModel<Space>() {
    override fun getDefaultLayout(): Int {
        return R.layout.view_holder_empty_view
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return 0
    }
}
