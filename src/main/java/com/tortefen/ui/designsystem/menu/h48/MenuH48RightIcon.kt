/*
 * Shows one tappable icon in a square box whose side is fixed when the view is built, from
 * dipIntToPixels(48). onMeasure forces that size on every pass, whatever specs the parent passes.
 * The icon and colour setters skip null, so passing null keeps whatever image or tint the icon
 * already has.
 */
package com.tortefen.ui.designsystem.menu.h48

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.ui.binding.MenuH48RightIconBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setImageResource
import com.tortefen.common.util.setImageTintColor

class MenuH48RightIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: MenuH48RightIconBinding
    private val width: Int
    private val height: Int

    init {
        binding = MenuH48RightIconBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
        width = dipIntToPixels(48)
        height = dipIntToPixels(48)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
    }

    fun setIcon(@DrawableRes icon: Int?) {
        icon?.let { binding.icon.setImageResource(it) }
    }

    fun setIconColor(@ColorInt color: Int?) {
        color?.let { binding.icon.setImageTintColor(it) }
    }

    /**
     * The listener goes straight to the icon view. A null argument removes any listener set
     * earlier, and each call replaces the previous one.
     */
    fun setOnIconClicked(listener: OnClickListener?) {
        binding.icon.setOnClickListener(listener)
    }

    companion object
}
