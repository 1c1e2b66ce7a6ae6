/*
 * A text view used as a secondary ranking tab whose text style follows its selected state.
 */
package com.tortefen.android.feature.ranking

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.util.setTextAppearanceCompat

class SecondaryTab(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Restyles the text on every selection change, so a selected tab shows S13BoldGray100 and
        // an unselected one S13RegularGray60.
        setTextAppearanceCompat(if (selected) R.style.S13BoldGray100 else R.style.S13RegularGray60)
    }
}
