/*
 * A single-line title text with a tinted down arrow on its right, used as a dropdown header whose
 * height is always 56 dp. Text style, arrow, padding and one-line ellipsizing are all set once at
 * construction, and callers only change the title and the click listener.
 */
package com.tortefen.ui.designsystem.container.button

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ui.ColorIds
import app.ui.DrawableIds
import app.ui.StyleResourceIds
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getTintDrawable
import com.tortefen.common.util.setPaddingHorizontal
import com.tortefen.common.util.setRightDrawable
import com.tortefen.common.util.setTextAppearanceCompat

/**
 * @h56
 */
class TextH56Dropdown @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER_VERTICAL
        setTextAppearanceCompat(StyleResourceIds.S18BoldGray100)
        // One line with an end ellipsis keeps long titles from wrapping, and the arrow, as a
        // compound drawable, stays outside the text area.
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        // The arrow sits 2 dp to the right of the text, and 16 dp of padding is added on the left
        // and the right.
        compoundDrawablePadding = dipIntToPixels(2)
        setRightDrawable(getTintDrawable(DrawableIds.ic_icon_arrow_down_22_line, ColorIds.gray_100))
        setPaddingHorizontal(dipIntToPixels(16))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is replaced by an exact 56 dp, while the width still follows
        // the parent.
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(dipIntToPixels(56), View.MeasureSpec.EXACTLY)
        )
    }

    fun setOnClick(listener: View.OnClickListener?) {
        this.setOnClickListener(listener)
    }

    fun setTitle(label: CharSequence?) {
        text = label
    }
}
