/*
 * Shows one status row inflated from ShoppingStatusItemBinding into this view; a parent fills it
 * through the title, detail and indicator setters and loads images into the exposed icon.
 */
package com.tortefen.android.feature.profile.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.tortefen.android.binding.ShoppingStatusItemBinding
import com.tortefen.common.utils.UnsupportedGetter

class ShoppingStatusItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Supplies the two-argument constructor that XML inflation calls, which the primary
     * constructor's defaults do not give Java callers.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    val iconImageView: ImageView get() = binding.icon

    // Write-only: the getters always fail
    var itemTitle: String
        set(value) {
            binding.title.text = value
        }
        get() = UnsupportedGetter.fail()

    var itemDetail: String
        set(value) {
            binding.detail.text = value
        }
        get() = UnsupportedGetter.fail()

    /**
     * true shows the indicator; false makes it GONE, so it takes no space.
     */
    var showIndicator: Boolean
        set(value) {
            binding.indicator.isVisible = value
        }
        get() = UnsupportedGetter.fail()

    private val binding = ShoppingStatusItemBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
}
