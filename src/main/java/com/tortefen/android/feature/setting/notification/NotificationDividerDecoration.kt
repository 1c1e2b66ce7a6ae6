/*
 * Vertical divider that draws a shape drawable from resources; if getDrawable returns null, the
 * default divider set up by DividerItemDecoration stays in place.
 */
package com.tortefen.android.feature.setting.notification

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.tortefen.android.R

class NotificationDividerDecoration(context: Context) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {
    init {
        ContextCompat.getDrawable(
            context,
            R.drawable.shape_vertical_item_divider
        )?.let { setDrawable(it) }
    }
}
