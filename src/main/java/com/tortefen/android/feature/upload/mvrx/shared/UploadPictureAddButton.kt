/*
 * A 100dp square button that shows a gray-tinted plus icon, centered without scaling, on an
 * outlined rounded background; callers attach a tap handler through setOnClick.
 */
package com.tortefen.android.feature.upload.mvrx.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getTintDrawable
import com.tortefen.common.util.setBackgroundResource

class UploadPictureAddButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // CENTER keeps the icon at its intrinsic size in the middle of the square instead of
        // stretching it to fill the square.
        scaleType = ImageView.ScaleType.CENTER
        setImageDrawable(getTintDrawable(R.drawable.ic_plus_24_line, R.color.gray_100))
        // This is the imported two-argument helper taking the view, not View's own one-argument
        // member.
        setBackgroundResource(this, R.drawable.rounded_rect_4_outline_0_5_gray_40)
    }

    // Always measured as a fixed 100dp square, whatever the parent asks for.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(dipIntToPixels(100), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(dipIntToPixels(100), View.MeasureSpec.EXACTLY)
        )
    }

    /**
     * Thin wrapper over setOnClickListener; null removes the handler.
     */
    fun setOnClick(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }
}
