/*
 * A text view styled as a centred toast message on a tooltip background, with only horizontal
 * padding set.
 */
package com.tortefen.android.feature.shared.components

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

class WhiteToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setBackgroundRes(R.drawable.nine_tooltip_40)
        setLeftPadding(dipIntToPixels(24))
        setRightPadding(dipIntToPixels(24))
        gravity = Gravity.CENTER
        TextViewCompat.setTextAppearance(this, R.style.Body2BoldGray800)

        // Pushed 150 dp below its laid-out position. translationY moves only the drawing, so the
        // parent still measures and places it as if unshifted.
        translationY = dipIntToPixels(150).toFloat()
    }
}
