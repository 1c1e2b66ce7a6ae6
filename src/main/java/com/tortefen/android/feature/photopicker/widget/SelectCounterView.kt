/*
 * Shows a selection count as a number over a tinted Lottie bounce animation stacked in this frame.
 * Setting selectCount drives it all: zero hides the view, and a nonzero value picks one of two
 * animation assets, tints it with tintColorRes, then on a posted task starts playback and writes
 * the number. textColorRes applies to the text at once.
 */
package com.tortefen.android.feature.photopicker.widget

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.tortefen.android.R
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.setTextColorRes

/**
 * 실행시킬 Animation의 Asset 두개를 이용하여 뷰 컨트롤을 편하게 하기 위한 컴포넌트
 */
class SelectCounterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val animationView = LottieAnimationView(context).also { addView(it) }

    /**
     * Added with no layout params, so it gets the match-parent defaults below and sits centered
     * over the animation.
     */
    private val countText = AppCompatTextView(context).apply {
        setTextAppearanceCompat(R.style.Body2BoldWhite)
        gravity = Gravity.CENTER
        addView(this)
    }

    private val firstAnimationPath = "photopicker/ani_bounce_first.json"

    private val secondAnimationPath = "photopicker/ani_bounce_second.json"

    @ColorRes
    var textColorRes: Int = R.color.white
        set(value) {
            countText.setTextColorRes(value)
            field = value
        }

    /**
     * Read only in the selectCount setter, so a change shows on the next nonzero count.
     */
    @ColorRes
    var tintColorRes: Int = R.color.gray_100

    var selectCount: Int = 0
        set(value) {
            if (value == 0) {
                visibility = View.INVISIBLE
            } else {
                visibility = View.VISIBLE
                // The first asset plays only when leaving zero; e.g. from 0 to 3 uses the first,
                // from 3 to 4 the second, and 4, then 0, then 1 uses the first again.
                if (selectCount == 0 && value != 0) {
                    animationView.loadAnimation(firstAnimationPath)
                } else {
                    animationView.loadAnimation(secondAnimationPath)
                }
                animationView.applyTintFilter(tintColorRes)
                // Playback and the new text run after the setter returns, so countText still holds
                // the old number right after the assignment.
                post {
                    animationView.playAnimation()
                    countText.text = value.toString()
                }
            }
            field = value
        }

    override fun generateDefaultLayoutParams() = LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT
    )

    /**
     * The "**" key path matches every layer, so the whole animation is painted in the given color.
     */
    private fun LottieAnimationView.applyTintFilter(@ColorRes colorRes: Int) {
        this.addValueCallback(
            KeyPath("**"), LottieProperty.COLOR_FILTER, ColorFilterCallback(this, colorRes)
        )
    }

    private fun LottieAnimationView.loadAnimation(path: String) {
        setAnimation(path)
        // Rewinds to the first frame so each count change replays from the start.
        progress = 0f
    }

    private class ColorFilterCallback(
        private val animationView: LottieAnimationView,
        private val colorRes: Int
    ) : SimpleLottieValueCallback<ColorFilter> {
        /**
         * Resolves the color each time Lottie asks for the value; SRC_ATOP keeps each pixel's
         * alpha and replaces its color.
         */
        override fun getValue(value: LottieFrameInfo<ColorFilter>): ColorFilter {
            return PorterDuffColorFilter(animationView.getColor(colorRes), PorterDuff.Mode.SRC_ATOP)
        }
    }
}
