/*
 * Lays out an icon and a text label in a horizontal row inside a fixed-size box, packed to the
 * right end and centred vertically. Construction inflates the binding into this view, stores width
 * and height once, and sets orientation and gravity. onMeasure then forces the stored size
 * whatever the parent asks. The setters accept a null colour or a null click handler.
 */
package com.tortefen.ui.designsystem.menu.h28

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.ui.binding.MenuRightIconBinding as MenuH28RightIconBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setImageResource
import com.tortefen.common.util.setImageTintColor

class MenuH28RightIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: MenuH28RightIconBinding
    private val width: Int
    private val height: Int

    init {
        binding = MenuH28RightIconBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )
        width = dipIntToPixels(130)
        height = dipIntToPixels(28)
        orientation = HORIZONTAL
        // END keeps the row against the right edge of the 130-wide box whenever the icon and label
        // together are narrower than it.
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
    }

    fun setIcon(@DrawableRes icon: Int) {
        binding.icon.setImageResource(icon)
    }

    fun setIconColor(@ColorInt color: Int?) {
        color?.let { binding.icon.setImageTintColor(it) }
    }

    fun setLabel(labelStringAid: CharSequence?) {
        binding.label.text = labelStringAid
    }

    /**
     * A null block still installs a listener that does nothing, so the icon keeps taking clicks.
     * Each call replaces the previous listener.
     */
    fun setOnIconClicked(block: (() -> Unit)?) {
        binding.icon.setOnClickListener { block?.invoke() }
    }

    fun setOnLabelClicked(block: (() -> Unit)?) {
        binding.label.setOnClickListener { block?.invoke() }
    }

    companion object
}
