/*
 * Shows a description with a fixed link line appended beneath it, bolding the brand name and user
 * nickname and making the link call onClickSeeDetail. Callers set description, brandName,
 * userNickname and onClickSeeDetail, then call updateDescriptionText, since setting them does not
 * rebuild the text.
 */
package com.tortefen.android.feature.feed

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.util.applySpanFirst
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setPaddingRect
import com.tortefen.common.util.setTextColorValue

class PartnershipDescriptionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

        setTextColorValue(getColor(R.color.gray800))
        setLineHeight(dipIntToPixels(20))

        includeFontPadding = false

        // ClickableSpan only receives taps when a LinkMovementMethod is set.
        movementMethod = LinkMovementMethod.getInstance()
        linksClickable = true
    }

    /**
     * Takes one Rect for all four sides instead of four ints.
     */
    fun setPadding(padding: Rect) {
        setPaddingRect(padding)
    }

    var description: CharSequence? = null
    var brandName: CharSequence? = null
    var userNickname: CharSequence? = null

    var onClickSeeDetail: (() -> Unit)? = null

    fun updateDescriptionText() {
        // With a null description the text is cleared. Otherwise, e.g. "Hello" becomes "Hello"
        // plus a newline and the link label, and the first match of each name and of the label
        // gets its span. If any applySpanFirst step yields null, the later steps are skipped and
        // the text becomes null.
        text = description?.let { description ->
            "$description\n자세히 알아보기"
                .applySpanFirst(brandName.toString(), StyleSpan(Typeface.BOLD))
                ?.applySpanFirst(userNickname.toString(), StyleSpan(Typeface.BOLD))
                ?.applySpanFirst(
                    "자세히 알아보기",
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            onClickSeeDetail?.invoke()
                        }

                        // Replaces the default link look: gray500 and no underline.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = this@PartnershipDescriptionItem.getColor(R.color.gray500)
                            ds.isUnderlineText = false
                        }
                    }
                )
        }
    }
}
