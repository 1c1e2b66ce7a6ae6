/*
 * Shows a 48dp-high settings row with the app version and a new-version badge. Construction sets
 * the background, padding, a pressed foreground where supported, and its own layout params.
 * showLatestVersion then picks the badge and the text by comparing 4.3.1 with the given version.
 */
package com.tortefen.android.feature.setting.components

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tortefen.android.R
import com.tortefen.android.binding.SettingsVersionItemBinding
import com.tortefen.common.CommonUtils
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundRes

/**
 * 설정 메뉴: 버전 정보
 */
internal class SettingsItemVersionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SettingsVersionItemBinding.inflate(this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        setBackgroundRes(R.color.white)
        isClickable = true
        setPadding(dipIntToPixels(16), 0, dipIntToPixels(16), 0)
        // View.foreground can only be set from API 23 (M), so older devices get no pressed
        // overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = ContextCompat.getDrawable(context, R.drawable.btn_gray_rect)
        }
        layoutParams = ConstraintLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            dipIntToPixels(48)
        )
    }

    @SuppressLint("SetTextI18n")
    fun showLatestVersion(latestVersion: String) {
        // For example, latestVersion 4.4.0 shows the badge and the text 4.4.0 / 4.3.1 when
        // isVersionLessThan reports 4.3.1 as lower. Otherwise the badge is GONE and only 4.3.1 is
        // shown.
        if (CommonUtils.isVersionLessThan("4.3.1", latestVersion)) {
            binding.newBadge.visibility = VISIBLE
            binding.versionStatus.text = "$latestVersion / 4.3.1"
        } else {
            binding.newBadge.visibility = GONE
            binding.versionStatus.text = "4.3.1"
        }
    }
}
