/*
 * Shows one tappable icon in a box whose size is fixed when the view is built and ignores what the
 * parent asks for. The init block inflates the binding with this view as parent and computes width
 * and height once. onMeasure then applies those sizes on every pass, and each setter acts directly
 * on the inflated icon.
 */
package com.tortefen.ui.designsystem.menu.h22

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.MenuH48RightIconBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setImageResource
import com.tortefen.common.util.setImageTintColor

class MenuH22RightIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: MenuH48RightIconBinding
    private val width: Int
    private val height: Int

    init {
        binding = MenuH48RightIconBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )
        width = dipIntToPixels(130)
        height = dipIntToPixels(22)
    }

    /**
     * Both incoming specs are discarded and replaced with EXACTLY at the stored sizes, so
     * layout_width, layout_height or match_parent in XML cannot change this view's size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
    }

    fun setIcon(@DrawableRes icon: Int) {
        binding.icon.setImageResource(icon)
    }

    fun setIconColor(@ColorInt color: Int) {
        binding.icon.setImageTintColor(color)
    }

    fun setOnIconClicked(block: () -> Unit) {
        binding.icon.setOnClickListener { block.invoke() }
    }
}
