/*
 * A text view styled as one settings menu row. It is white and clickable, with vertically centred
 * Body2Gray800 text, 16dp side padding and 9dp between the text and any compound drawable.
 */
package com.tortefen.android.feature.setting.components

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundRes

/**
 * 설정 메뉴
 */
internal class SettingsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setBackgroundRes(R.color.white)
        isClickable = true
        gravity = Gravity.CENTER_VERTICAL
        compoundDrawablePadding = dipIntToPixels(9)
        setPadding(dipIntToPixels(16), 0, dipIntToPixels(16), 0)
        // The gray pressed foreground is applied only on API 23 and above, where View.foreground
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = ContextCompat.getDrawable(context, R.drawable.btn_gray_rect)
        }
        TextViewCompat.setTextAppearance(this, R.style.Body2Gray800)
    }
}
