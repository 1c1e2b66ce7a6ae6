/*
 * A text view styled as a filter chip with a gray-tinted caret drawable, which stores a category
 * id and shows a category name. The id is set only through bindCategory or by direct assignment,
 * and CategoryFilterView reads it when building its filter.
 */
package com.tortefen.android.feature.shop.category

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.tortefen.android.R
import com.tortefen.android.util.extension.setDrawable
import com.tortefen.android.util.extension.tintDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip

class CategoryFilterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Set only in bindCategory, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var categoryName: String
    /**
     * Null means no specific category is chosen at this level.
     */
    var categoryId: String? = null

    init {
        backgroundResource = R.drawable.category_filter_bg
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dip(12), 0, dip(8), 0)
        // A color state list lets the text color follow view state, such as the enabled flag that
        // CategoryFilterView toggles on its sub-minor button.
        setTextColor(ContextCompat.getColorStateList(context, R.color.category_filter_text))
        setDrawable(this, ContextCompat.getDrawable(context, R.drawable.ic_caret_down_16)?.apply {
            tintDrawable(context, R.color.gray500)
        })
    }

    fun bindCategory(categoryId: String? = null, name: String) {
        this.categoryId = categoryId
        this.categoryName = name
        setText(this.categoryName)
    }
}
