/*
 * A plain coloured view used as a section divider, with helpers that set its colour resource and
 * pixel height.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.Px
import com.tortefen.common.util.setBackgroundColorRes

class GoodsDetailDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var padding: Rect = Rect()

    fun setBackgroundResId(@ColorRes colorRes: Int) {
        setBackgroundColorRes(colorRes)
    }

    fun setHeight(@Px height: Int) {
        // Edits the existing layoutParams in place, so the view must already have layout params
        // when this is called.
        layoutParams.height = height
    }

}
