/*
 * A list row that offers to add the typed keyword as a new brand. It inflates its binding into
 * itself, sets a selectable white background, shows the brand inside a formatted string, and lets
 * the whole row take clicks.
 */
package com.tortefen.android.feature.search.brand

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tortefen.android.R
import com.tortefen.android.binding.ViewBrandSearchAddItemBinding

class BrandSearchAddItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The inflate call is given this view as parent, so the inflated layout ends up under this
     * ConstraintLayout.
     */
    private val binding: ViewBrandSearchAddItemBinding =
        ViewBrandSearchAddItemBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        background = ContextCompat.getDrawable(context, R.drawable.selector_rect_white_background)
    }

    @SuppressLint("SetTextI18n")
    fun setBrand(brand: CharSequence?) {
        binding.brandLabel.text = context.getString(R.string.brand_tag_add_arbitrary_brand, brand)
    }

    /**
     * Sets the listener on the whole row, not only on the label.
     */
    fun setClickListener(listener: View.OnClickListener?) = setOnClickListener(listener)
}
