/*
 * Row combining a left text label with an icon menu; each setter forwards straight to the matching
 * bound child.
 */
package com.tortefen.ui.designsystem.list.iconlistitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ListH22BasicBinding

class ListH22Basic @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    private val binding: ListH22BasicBinding = ListH22BasicBinding.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    fun setLabel(label: CharSequence?) {
        binding.leftText.setLabel(label)
    }

    fun setIconResource(@DrawableRes resourceId: Int) {
        binding.menu.setIcon(resourceId)
    }

    /**
     * Expects a resolved color int, not a color resource id.
     */
    fun setIconColor(@ColorInt color: Int) {
        binding.menu.setIconColor(color)
    }

    fun setOnIconClicked(onIconClicked: (() -> Unit)?) {
        // The menu always gets a non-null wrapper, so passing null makes later icon clicks do
        // nothing instead of clearing the listener.
        binding.menu.setOnIconClicked { onIconClicked?.invoke() }
    }
}
