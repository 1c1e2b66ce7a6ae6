/*
 * Works like the 34dp solid button but measures 50dp tall and adds a one-argument constructor for
 * code use. Its fill is gray_100, or gray_20 when disabled, with a gray_30 ripple, 4dp corners and
 * no elevation.
 */
package com.tortefen.ui.component.button

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.design.ui.AttrIds
import app.ui.ColorIds
import com.google.android.material.button.MaterialButton
import com.tortefen.common.util.dipIntToPixels

/**
 * 50dp 높이로 고정된 버튼입니다
 * rounded 4dp
 */
class ButtonH50SolidFixed : MaterialButton {
    /**
     * Passing null attributes gives only the default style plus the overrides in the
     * three-argument constructor.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, AttrIds.materialButtonStyle)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttrs: Int) : super(context, attributeSet, defStyleAttrs) {
        backgroundTintList = ContextCompat.getColorStateList(context, ColorIds.gray_100)
        setRippleColorResource(ColorIds.gray_30)
        cornerRadius = dipIntToPixels(4)
        elevation = 0f
        stateListAnimator = null
    }

    /**
     * The height spec from the parent is ignored, so the button measures 50dp tall even under
     * wrap_content or match_parent.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                dipIntToPixels(50),
                MeasureSpec.EXACTLY
            )
        )

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Applied after super, this tint replaces the one from the constructor each time the
        // enabled state changes.
        backgroundTintList = ContextCompat.getColorStateList(context, if (enabled) ColorIds.gray_100 else ColorIds.gray_20)
    }
}
