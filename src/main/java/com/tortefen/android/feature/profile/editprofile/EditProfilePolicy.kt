/*
 * A footer notice text view that configures itself entirely in init: 13dip gray text, centered,
 * with 12dp top and 28dp bottom padding, and a fixed two-line notice split by an explicit line
 * break. It has no setters, so changing the wording or style means editing this init block.
 */
package com.tortefen.android.feature.profile.editprofile

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setTextColorValue

@SuppressLint("SetTextI18n")
class EditProfilePolicy @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        setTextColorValue(getColor(R.color.gray_60))
        setPadding(
            0,
            dipIntToPixels(12),
            0,
            dipIntToPixels(28)
        )
        gravity = Gravity.CENTER
        text = "이메일 주소, 생년월일 같은 개인 정보는\n공개 프로필에 노출되지 않습니다."
    }
}
