/*
 * Builds a centered button with the "write goods Q&A" label, styled as an outlined white button
 * with green bold text. All of its look is fixed in init, and setOnClick only forwards the
 * listener.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getString as getString2
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.common.util.setPaddingAll

class GoodsDetailQnaWriteButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Uses the transparent ripple variant, so the outlined white background stays visible
            // under the touch effect; below API 23 no ripple is added.
            foreground =
                ContextCompat.getDrawable(context, R.drawable.rounded_rect_white_trans_ripple)
        }
        setBackgroundRes(R.drawable.rounded_rect_point_color_line_white_bg)
        setPaddingAll(dipIntToPixels(10))
        TextViewCompat.setTextAppearance(this, R.style.Body2BoldGreen)
        gravity = Gravity.CENTER
        text = getString2(R.string.cmrc_write_goods_qna)
    }

    fun setOnClick(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
