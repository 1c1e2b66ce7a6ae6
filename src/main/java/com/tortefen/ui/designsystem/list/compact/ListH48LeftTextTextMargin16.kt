/*
 * A single text view used as a tappable row. init gives it the theme's selectable background,
 * vertical centering and a 16 left padding. onMeasure fixes its height at 48 and keeps the
 * parent's width spec.
 */
package com.tortefen.ui.designsystem.list.compact

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import app.ui.StyleResourceIds
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setLeftPadding
import com.tortefen.common.util.setTextAppearanceCompat

class ListH48LeftTextTextMargin16 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val outValue = TypedValue()
        // resolveRefs is true, so outValue.resourceId ends at the final drawable, which
        // setBackgroundResource then applies for press feedback.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
        gravity = Gravity.CENTER_VERTICAL
        setLeftPadding(dipIntToPixels(16))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The 48 height is converted on every measure pass rather than cached.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dipIntToPixels(48), MeasureSpec.EXACTLY))
    }

    fun setLabel(text: CharSequence?) {
        this.text = text
    }

    fun setLabelTextAppearance(@StyleRes textAppearanceRes: Int?) {
        // A null argument falls back to S15BoldGray100, so a caller can reset the style by passing
        // null.
        setTextAppearanceCompat(
            textAppearanceRes
                ?: StyleResourceIds.S15BoldGray100
        )
    }

    fun setOnClick(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

}
