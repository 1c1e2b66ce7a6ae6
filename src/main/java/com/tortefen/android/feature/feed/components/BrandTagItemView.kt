/*
 * Builds a horizontal chip that shows a category label and a brand label and passes taps to a
 * callback set by the caller. The companion factory fills both labels and the callback after
 * construction. The brand text is kept only in its label, not in a field, while the category is
 * stored as well as shown.
 */
package com.tortefen.android.feature.feed.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tortefen.android.R
import com.tortefen.android.binding.BrandTagChipBinding as ViewBrandTagItemBinding
import com.tortefen.common.IdUtils
import com.tortefen.common.util.StringUtils

class BrandTagItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflates the chip layout with this view as the parent, so both labels exist before any
     * property setter writes to them.
     */
    private val binding: ViewBrandTagItemBinding = ViewBrandTagItemBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    var category: String? = null
        @SuppressLint("DefaultLocale")
        set(value) {
            // A null category sets the label text to null. Otherwise the label shows the value
            // returned by StringUtils.capitalizeWords, called with two single-space arguments,
            // while the field keeps the value exactly as passed.
            binding.categoryLabel.text = value?.let {
                StringUtils.capitalizeWords(it, " ", " ")
            }
            field = value
        }

    /**
     * Has no backing field: reading returns the label's current text, or IdUtils.empty() when the
     * label has no text.
     */
    var brand: String
        get() = binding.brandLabel.text?.toString() ?: IdUtils.empty()
        set(value) {
            binding.brandLabel.text = value
        }

    var onClick: ((BrandTagItemView) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.shape_brand_tag_chip_background)

        // A tap passes this view to onClick. While onClick is null, the tap does nothing.
        setOnClickListener {
            onClick?.invoke(this)
        }
    }

    companion object {
        fun create(
            context: Context,
            category: String,
            brand: String,
            onClick: ((BrandTagItemView) -> Unit)?
        ): BrandTagItemView =
            BrandTagItemView(context).apply {
                this.category = category
                this.brand = brand
                this.onClick = onClick
            }
    }
}
