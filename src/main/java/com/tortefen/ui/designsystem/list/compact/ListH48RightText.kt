/*
 * A single-line text view for the right side of a 48dp row. Its text is end-aligned, vertically
 * centered and ellipsized at the end when too long. The setters are thin wrappers over TextView
 * calls, and onMeasure forces the height.
 */
package com.tortefen.ui.designsystem.list.compact

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingRect
import com.tortefen.common.util.setTextAppearanceCompat

class ListH48RightText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val fixedHeight: Int = dipIntToPixels(48)

    /**
     * These values are set in init, after XML attributes are applied, so they replace any gravity,
     * ellipsize or maxLines given in a layout file.
     */
    init {
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
        ellipsize = TextUtils.TruncateAt.END
        maxLines = 1
    }

    fun setPadding(rect: Rect?) {
        setPaddingRect(rect)
    }

    fun setRightText(rightText: CharSequence?) {
        text = rightText
    }

    fun setTextStyle(@StyleRes textStyle: Int) {
        setTextAppearanceCompat(textStyle)
    }

    fun setOnTextClick(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    /**
     * Only the height spec is replaced; a long text can still widen the view up to the width the
     * parent allows.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY)
        )
    }

    companion object
}
