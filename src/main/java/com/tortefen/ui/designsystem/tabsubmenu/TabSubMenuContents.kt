/*
 * Tab sub-menu item that shows a menuName label from an inflated binding and restyles that label
 * for the selected and unselected states. setSelected and setTabSelected both go through
 * applySelectedState. Only setSelected also changes the View's own selected state.
 */
package com.tortefen.ui.designsystem.tabsubmenu

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.DrawableIds
import app.ui.StyleResourceIds
import app.ui.binding.TabSubMenuContentsBinding
import com.tortefen.common.util.dp
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.common.util.setPaddingHorizontal
import com.tortefen.common.util.setPaddingRect
import com.tortefen.common.util.setTextAppearanceCompat

class TabSubMenuContents @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated once at construction with this view as parent, and menuName is reached only through
     * it.
     */
    private val binding = TabSubMenuContentsBinding.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * When selected, the label gets an outlined rounded background, the Gray100 text style and
     * 16dp horizontal padding. When unselected, the background resource is set to 0, the padding
     * is cleared and Gray50 is used.
     */
    private fun applySelectedState(selected: Boolean) {
        binding.menuName.apply {
            when (selected) {
                false -> {
                    setBackgroundRes(0)
                    setTextAppearanceCompat(StyleResourceIds.S13RegularGray50)
                    setPaddingHorizontal(0)
                }
                true -> {
                    setBackgroundRes(
                        DrawableIds.rounded_rect_outline_gray100
                    )
                    setTextAppearanceCompat(StyleResourceIds.S13RegularGray100)
                    setPaddingHorizontal(dp(16))
                }
            }
        }
    }

    fun setMenuName(name: CharSequence?) {
        binding.menuName.text = name
    }

    fun setOnClick(click: View.OnClickListener?) = setOnClickListener(click)

    /**
     * Null counts as unselected. Only the label styling changes, and isSelected keeps its old
     * value.
     */
    fun setTabSelected(selected: Boolean?) = applySelectedState(selected ?: false)

    fun setPadding(rect: Rect?) = setPaddingRect(rect)

    /**
     * Keeps the View's selected state and the label styling in step.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        applySelectedState(selected)
    }
}
