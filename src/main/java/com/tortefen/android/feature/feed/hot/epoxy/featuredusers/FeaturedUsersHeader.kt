/*
 * Shows the featured-users title on a single line, ellipsized at the end, vertically centred, in
 * bold gray with 16dp side padding. Measuring always gives it a height of exactly 48dp.
 */
package com.tortefen.android.feature.feed.hot.epoxy.featuredusers

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getString
import com.tortefen.common.util.setPaddingHorizontal
import com.tortefen.common.util.setTextAppearanceCompat

class FeaturedUsersHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        gravity = Gravity.CENTER_VERTICAL
        text = getString(R.string.hotfeed_featured_user_title)

        setTextAppearanceCompat(R.style.Body1BoldGray800)
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setPaddingHorizontal(dipIntToPixels(16))
    }

    /**
     * Replaces the parent's height spec with an EXACTLY 48dp spec, so wrap_content or other layout
     * params cannot change the height; the width spec passes through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(dipIntToPixels(48), MeasureSpec.EXACTLY)
        )
    }
}
