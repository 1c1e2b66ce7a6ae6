/*
 * A skeleton row that inflates its layout into itself and keeps no binding, since nothing updates
 * its views afterwards. onMeasure forces the same exact 72dp height that ListH72LeftGoods uses, so
 * the two rows take equal vertical space.
 */
package com.tortefen.ui.designsystem.list.leftgoods

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.LeftGoodsSkeletonBinding
import com.tortefen.common.util.dipIntToPixels

class ListH72LeftGoodsSkeleton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        LeftGoodsSkeletonBinding.inflate(inflater, this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(dipIntToPixels(72), View.MeasureSpec.EXACTLY)
        )
    }
}
