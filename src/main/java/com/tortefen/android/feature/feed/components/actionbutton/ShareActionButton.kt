/*
 * A feed icon button that, at construction, centres the share drawable without scaling, tints it
 * gray500 and becomes clickable. It has no state or click logic of its own, and sharing happens
 * only through a listener attached by the owner.
 */
package com.tortefen.android.feature.feed.components.actionbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.tortefen.android.R
import com.tortefen.common.util.applyBackgroundColor
import com.tortefen.common.util.applyImageResource
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setImageTintColor

class ShareActionButton(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ImageView.ScaleType.CENTER
        applyBackgroundColor(-1)
        isClickable = true
        applyIconStyle()
    }

    /**
     * This is called only from init, so the share icon and its tint stay fixed for the life of the
     * view.
     */
    private fun applyIconStyle() {
        applyImageResource(R.drawable.ic_share_24)
        setImageTintColor(getColor(R.color.gray500))
    }
}
