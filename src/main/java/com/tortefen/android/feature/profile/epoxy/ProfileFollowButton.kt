/*
 * Builds a follow button as a FrameLayout holding one 34dp-tall text label created in code. The
 * frame's padding controls the space around the label. The label's background, text, style and
 * click listener are all set on the label itself.
 */
package com.tortefen.android.feature.profile.epoxy

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundResourceCompat
import com.tortefen.common.util.setPaddingRect
import com.tortefen.common.util.setTextAppearanceCompat

class ProfileFollowButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The label is full width, centered, one line and ellipsized at the end. It is added as the
     * only child when the view is constructed, before any setter can run.
     */
    private val label: TextView = AppCompatTextView(context).also {
        it.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                it.dipIntToPixels(34)
        ).apply { gravity = Gravity.CENTER }
        it.gravity = Gravity.CENTER
        // Because the label is clickable it takes the touches, which is why setOnClick attaches
        // the listener to the label rather than to the frame.
        it.isClickable = true
        it.maxLines = 1
        it.ellipsize = TextUtils.TruncateAt.END
        addView(it)
    }

    fun setBackgroundResourceId(@DrawableRes resId: Int) {
        label.setBackgroundResourceCompat(resId)
    }

    fun setLabel(value: CharSequence?) {
        label.text = value
    }

    fun setLabelStyle(@StyleRes value: Int) {
        label.setTextAppearanceCompat(value)
    }

    fun setOnClick(value: View.OnClickListener?) {
        label.setOnClickListener(value)
    }

    fun setPadding(padding: Rect?) {
        // This pads the frame, not the label, so a larger rect shrinks the label's width inside a
        // fixed-size button.
        setPaddingRect(padding)
    }
}
