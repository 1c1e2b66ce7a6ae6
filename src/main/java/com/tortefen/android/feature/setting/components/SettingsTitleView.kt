/*
 * A text view used as a section title in the settings menu, drawn over settings_title_label_bg
 * with Body2BoldGray800 text and 16dp side padding.
 */
package com.tortefen.android.feature.setting.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.common.util.setLeftPadding
import com.tortefen.common.util.setRightPadding

/**
 * 설정 메뉴 Title
 */
internal class SettingsTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Unlike SettingsItemView, it is not made clickable and gets no pressed foreground, so it acts
     * as a plain label.
     */
    init {
        setBackgroundRes(R.drawable.settings_title_label_bg)
        setLeftPadding(dipIntToPixels(16))
        setRightPadding(dipIntToPixels(16))
        gravity = Gravity.CENTER_VERTICAL
        TextViewCompat.setTextAppearance(this, R.style.Body2BoldGray800)
    }
}
