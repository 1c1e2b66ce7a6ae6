/*
 * A compact list row that pairs a left thumbnail-text child with a right icon child. Each setter
 * hands its value to one of the two bound children. The row keeps no state of its own and does not
 * override measuring.
 */
package com.tortefen.ui.designsystem.list.compact

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ListH48BasicBinding
import com.tortefen.common.util.getColor

class ListH48Basic @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is created during construction, so it exists before any setter below can be
     * called.
     */
    private val binding =
        ListH48BasicBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    fun setIcon(@DrawableRes iconRes: Int?) {
        binding.rightIcon.setIcon(iconRes)
    }

    fun setIconColor(@ColorRes colorRes: Int?) {
        // A null colorRes leaves the icon's current color unchanged. Otherwise the resource is
        // first resolved through getColor and then passed to the icon.
        colorRes?.let {
            binding.rightIcon.setIconColor(getColor(it))
        }
    }

    fun setLabel(text: CharSequence?) {
        binding.leftThumbnailText.setLabel(text)
    }

    fun setOnIconClicked(listener: OnClickListener?) {
        binding.rightIcon.setOnIconClicked(listener)
    }

    fun setOnItemClicked(listener: OnClickListener?) {
        binding.leftThumbnailText.setOnItemClicked(listener)
    }

}
