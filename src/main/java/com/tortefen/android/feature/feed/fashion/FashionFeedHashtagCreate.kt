/*
 * Shows a fixed prompt row inflated from its layout, with a light yellow background and padding.
 * The whole row is the click target for one callback.
 */
package com.tortefen.android.feature.feed.fashion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.FashionFeedHashtagCreateBinding
import com.tortefen.common.util.dipIntToPixels

class FashionFeedHashtagCreate(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        FashionFeedHashtagCreateBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )
        // The padding is 12dp on the left, 20dp above and 20dp below, with none on the right.
        setPadding(dipIntToPixels(12), dipIntToPixels(20), 0, dipIntToPixels(20))
        setBackgroundResource(R.color.color_palette_03_yellow_10)
    }

    fun setOnClick(onClick: (() -> Unit)?) {
        // The listener is installed even for a null callback, so the row stays clickable but a tap
        // does nothing.
        setOnClickListener { onClick?.invoke() }
    }
}
