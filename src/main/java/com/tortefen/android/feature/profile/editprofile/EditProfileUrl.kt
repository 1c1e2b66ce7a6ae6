/*
 * A text view for the profile URL row, with 15dip text in gray_100 and asymmetric padding of 16dp
 * left, 3dp top, 18dp right and 16dp bottom. setUrl and setOnClick are thin wrappers over text and
 * setOnClickListener.
 */
package com.tortefen.android.feature.profile.editprofile

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setTextColorValue

class EditProfileUrl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        setPadding(
            dipIntToPixels(16),
            dipIntToPixels(3),
            dipIntToPixels(18),
            dipIntToPixels(16)
        )
        setTextColorValue(getColor(R.color.gray_100))
    }

    fun setOnClick(onClick: OnClickListener?) {
        // Null removes the existing listener.
        setOnClickListener(onClick)
    }

    fun setUrl(url: CharSequence?) {
        text = url
    }
}
