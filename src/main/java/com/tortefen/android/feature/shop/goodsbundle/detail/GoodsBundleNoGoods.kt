/*
 * A centered empty-state text view with a bag icon above a fixed message. The ContextThemeWrapper
 * applies the text style before the superclass reads attributes, and the 121dp top and bottom
 * padding set most of its height.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels

class GoodsBundleNoGoods @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(ContextThemeWrapper(context, R.style.OldS14CenterRegularGray60), attrs, defStyleAttr) {

    init {
        setPadding(0, dipIntToPixels(121), 0, dipIntToPixels(121))
        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_bag, 0, 0)
        compoundDrawablePadding = dipIntToPixels(14)
        gravity = Gravity.CENTER
        text = "상품 준비중입니다 :)"
    }
}
