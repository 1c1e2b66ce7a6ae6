/*
 * Lays out a goods item's policies as a white vertical list: for each policy a bold title, its
 * bullet items, then a divider line. Only the Goods constructor fills in content. The XML
 * constructor sets up the same container and padding but adds no views.
 */
package com.tortefen.android.feature.shop.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.network.model.goods.Goods

class GoodsPolicyView : LinearLayout {
    constructor(context: Context, goods: Goods) : super(context) {
        orientation = VERTICAL
        layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.color.white)
        val padding = resources.getDimensionPixelOffset(R.dimen.material_side_padding)
        // No bottom padding is set; the last divider's bottom margin supplies the closing space.
        setPadding(padding, padding, padding, 0)

        // Null policies leave an empty padded container.
        goods.policies?.forEach {
            setPolicyItemView(it)
        }
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        orientation = VERTICAL
        layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.color.white)
        val padding = resources.getDimensionPixelOffset(R.dimen.material_side_padding)
        setPadding(padding, padding, padding, 0)
    }

    private fun addPolicyTitle(title: String) {
        val pt = resources.getDimensionPixelOffset(R.dimen.material_side_padding)
        val titleView = TextView(context)
        titleView.text = title
        TextViewCompat.setTextAppearance(titleView, R.style.Body2BoldGray800)
        titleView.setPadding(0, 0, 0, pt)
        addView(titleView)
    }

    private fun setPolicyItemView(policy: Goods.Policies) {
        addPolicyTitle(policy.title)
        addPolicyItems(policy.items)
        addDivider()
    }

    private fun addDivider() {
        val top = resources.getDimensionPixelOffset(R.dimen.goods_line_top_margin)
        val bottom = resources.getDimensionPixelOffset(R.dimen.material_side_padding)

        val line = View(context)
        // A 1 px tall full-width line, with the goods line top margin above it and side padding
        // below it.
        val layout = LayoutParams(LayoutParams.MATCH_PARENT, 1)
        line.setBackgroundResource(R.color.gray50)
        layout.setMargins(0, top, 0, bottom)
        line.layoutParams = layout
        addView(line)
    }

    @SuppressLint("InflateParams")
    private fun addPolicyItems(items: List<String>?) {
        items?.forEach {
            // Inflating with a null parent drops the layout's root params, so addView applies this
            // vertical LinearLayout's defaults: match parent width, wrap content height.
            val view = LayoutInflater.from(context).inflate(R.layout.image_textview, null, false)
            val itemView = view.findViewById<View>(R.id.item_text) as TextView
            itemView.setText(it)
            // Line height comes from the text size and spacing, not from layout, so it is
            // available before measuring; padding the bullet's top by it pushes the bullet down by
            // one line height.
            val height = itemView.getLineHeight()
            view.findViewById<View>(R.id.item_point).setPadding(0, height, 0, 0)
            addView(view)
        }
    }
}
