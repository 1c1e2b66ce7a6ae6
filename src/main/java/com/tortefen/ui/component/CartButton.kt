/*
 * Inflates its layout into itself at construction; count goes to the inflated badge, and tint goes
 * to the inflated image.
 */
package com.tortefen.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.ui.binding.CartButton2
import com.tortefen.common.util.setImageTintColor

/**
 * The cart icon with a badge of how many goods the cart holds; a null count shows as 0.
 */
class CartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CartButton2.inflate(LayoutInflater.from(context), this)

    var count: Int? = null
        set(value) {
            field = value
            // The badge gets 0 for null while the property keeps null, so reading count back can
            // still give null.
            binding.cartBadge.count = value ?: 0
        }

    /**
     * Resolves the colour resource against this view's context, then tints through
     * setImageTintColor.
     */
    fun setIconTint(@ColorRes colorRes: Int) {
        setImageTintColor(ContextCompat.getColor(context, colorRes))
    }

    fun setImageTintColor(color: Int) {
        binding.cartImage.setImageTintColor(color)
    }
}
