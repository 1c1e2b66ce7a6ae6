/*
 * Shows a like count with a heart icon on its left that switches between outline and filled as the
 * view's selected state changes.
 */
package com.tortefen.android.feature.feed.dailylook

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.util.setLeftDrawableRes

class LikeCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        setLeftDrawableRes(R.drawable.ic_heart_16)
    }

    /**
     * Calls super first so the selected state is stored, then swaps the icon to match it.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        setLeftDrawableRes(if (selected) R.drawable.ic_heart_fill_16 else R.drawable.ic_heart_16)
    }
}
