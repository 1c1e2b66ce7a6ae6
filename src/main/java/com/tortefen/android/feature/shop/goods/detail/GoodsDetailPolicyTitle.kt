/*
 * Text view used as a policy section heading. It is styled with a bold gray text appearance and
 * padded 20dp on every side.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingAll

class GoodsDetailPolicyTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        TextViewCompat.setTextAppearance(this, R.style.Body2BoldGray800)

        setPaddingAll(dipIntToPixels(20))
    }

    /**
     * A null title shows empty text, and the appearance and padding set in init stay in place.
     */
    fun setTitle(title: CharSequence?) {
        setText(title)
    }
}
