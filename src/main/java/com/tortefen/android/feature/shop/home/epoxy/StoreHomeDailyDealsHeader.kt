/*
 * Header view for the daily deals section that passes a remaining time in milliseconds to its
 * countdown child and can apply padding from a Rect.
 */
package com.tortefen.android.feature.shop.home.epoxy

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.databinding.ViewStoreHomeDailyDealsHeaderBinding

class StoreHomeDailyDealsHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: ViewStoreHomeDailyDealsHeaderBinding = ViewStoreHomeDailyDealsHeaderBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    fun setRemainingTime(millis: Long) {
        binding.remainingTimeView.setRemainingTimeMillis(millis)
    }

    /**
     * A null Rect leaves the current padding as it is instead of resetting it to zero.
     */
    fun applyPadding(padding: Rect?) {
        padding?.let {
            setPadding(it.left, it.top, it.right, it.bottom)
        }
    }
}
