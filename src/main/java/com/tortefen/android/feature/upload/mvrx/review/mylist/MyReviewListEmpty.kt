/*
 * A centered text view for an empty review list, styled once at construction. It gets 131dp of top
 * and bottom padding, converted to pixels, and the S15RegularGray100 text appearance.
 * setDescription only replaces the text, so a null description leaves the view blank.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingVertical
import com.tortefen.common.util.setTextAppearanceCompat

class MyReviewListEmpty @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setPaddingVertical(dipIntToPixels(131))
        setTextAppearanceCompat(R.style.S15RegularGray100)
        gravity = Gravity.CENTER
    }

    fun setDescription(description: CharSequence?) {
        text = description
    }
}
