/*
 * Styles a text view as a capsule keyword chip. Whenever its selected state changes, it switches
 * between a gray unselected look and a green selected look.
 */
package com.tortefen.android.feature.feed.secondhand

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.dipToPixels
import com.tortefen.common.util.backgroundResource
import com.tortefen.common.util.setTextAppearanceCompat

class RecommendedKeywordView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Horizontal padding uses whole dips, while vertical padding passes the fractional 6.9 dip
        // value through the float conversion.
        setPadding(
                this.dipIntToPixels(12),
                this.dipToPixels(6.9f),
                this.dipIntToPixels(12),
                this.dipToPixels(6.9f)
        )
        setTextAppearanceCompat(R.style.Body1Gray800)
        setLineSpacing(0f, 0f)
        this.backgroundResource(R.drawable.shape_capsule_gray100)
    }

    /**
     * Calling super first keeps the framework's selected state in step with the restyle below.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            setTextAppearanceCompat(R.style.Body1White)
            this.backgroundResource(R.drawable.shape_capsule_green)
        } else {
            setTextAppearanceCompat(R.style.Body1Gray800)
            this.backgroundResource(R.drawable.shape_capsule_gray100)
        }
    }

}
