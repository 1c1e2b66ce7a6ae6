/*
 * Provides a sub-menu tab whose label switches its background, text style and horizontal padding
 * between a selected and an unselected look. Both setSelected and setTabSelected call
 * applySelectedStyle, which reapplies every style on each call. Changes to the text appearance
 * properties therefore show only on the next such call.
 */
package com.tortefen.ui.designsystem

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import app.ui.DrawableIds
import app.ui.StyleResourceIds
import app.ui.binding.TabSubMenuH32Binding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.common.util.setPaddingHorizontal
import com.tortefen.common.util.setPaddingRect
import com.tortefen.common.util.setTextAppearanceCompat

class TabSubMenuH32 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {
    private val binding: TabSubMenuH32Binding =
        TabSubMenuH32Binding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    /**
     * Null here, or in unselectedTextAppearance, falls back to the matching default in
     * applySelectedStyle.
     */
    @StyleRes
    var selectedTextAppearance: Int? = StyleResourceIds.S13BoldWhite

    @StyleRes
    var unselectedTextAppearance: Int? = StyleResourceIds.S13RegularGray60

    /**
     * Null is ignored. A background set here is replaced on the next selection change.
     */
    fun setBackground(@DrawableRes id: Int?) {
        id?.let { binding.label.setBackgroundRes(it) }
    }

    fun setLabel(label: CharSequence?) {
        binding.label.text = label
    }

    fun setOnClick(block: OnClickListener?) {
        setOnClickListener(block)
    }

    /**
     * Pads this frame, not the label.
     */
    fun setPadding(padding: Rect?) {
        setPaddingRect(padding)
    }

    /**
     * Null counts as unselected. Unlike setSelected, this leaves the view's own selected state
     * untouched.
     */
    fun setTabSelected(selected: Boolean?) {
        applySelectedStyle(selected ?: false)
    }

    private fun applySelectedStyle(selected: Boolean) {
        with(binding.label) {
            if (selected) {
                setBackgroundRes(DrawableIds.capsule_gray_100)
                setTextAppearanceCompat(selectedTextAppearance ?: StyleResourceIds.S13BoldWhite)
                setPaddingHorizontal(dipIntToPixels(16))
            } else {
                setBackgroundRes(0)
                setTextAppearanceCompat(unselectedTextAppearance ?: StyleResourceIds.S13RegularGray60)
                // Unselected labels drop the 16 dp side padding to 0.
                setPaddingHorizontal(0)
            }
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        applySelectedStyle(selected)
    }
}
