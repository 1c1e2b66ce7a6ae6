/*
 * A Material button held at 34dp tall, with a gray_100 fill, a gray_30 ripple, 4dp corners and no
 * elevation. Disabling it switches the fill to gray_20.
 */
package com.tortefen.ui.component.button

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.design.ui.AttrIds
import app.ui.ColorIds
import com.google.android.material.button.MaterialButton
import com.tortefen.common.util.dipIntToPixels

class ButtonH34SolidFixed : MaterialButton {
    /**
     * Defaults to the theme's materialButtonStyle, so theme button styling still applies
     * underneath these overrides.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, AttrIds.materialButtonStyle)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttrs: Int) : super(context, attributeSet, defStyleAttrs) {
        backgroundTintList = ContextCompat.getColorStateList(context, ColorIds.gray_100)
        setRippleColorResource(ColorIds.gray_30)
        cornerRadius = dipIntToPixels(4)
        elevation = 0f
        // Removing the state-list animator stops the default press elevation animation, which
        // keeps the button flat.
        stateListAnimator = null
    }

    /**
     * The incoming height spec is discarded; EXACTLY with 34dp in pixels fixes the height, while
     * the width is measured as usual.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                dipIntToPixels(34),
                MeasureSpec.EXACTLY
            )
        )

    /**
     * The tint is set after super, so it replaces the one applied by the constructor for the
     * current state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        backgroundTintList = ContextCompat.getColorStateList(context, if (enabled) ColorIds.gray_100 else ColorIds.gray_20)
    }
}
