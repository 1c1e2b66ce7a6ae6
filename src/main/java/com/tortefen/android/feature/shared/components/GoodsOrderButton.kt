/*
 * A sort-order button that shows the label of the current OrderType and, when clicked, opens a
 * bottom sheet where the user chooses the order. updateOrder sets the label together with the view
 * and category ids. performClick packs those ids, the brand flag and the order's raw value into
 * the sheet's arguments. brandOrder picks the brand sheet or the regular one. Any failure while
 * opening the sheet is printed and swallowed, and super.performClick still runs so attached click
 * listeners fire.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentActivity
import com.tortefen.android.R
import com.tortefen.android.feature.shared.order.OrderType
import com.tortefen.android.feature.shop.BrandOrderBottomSheet
import com.tortefen.android.feature.shop.OrderBottomSheet
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip

class GoodsOrderButton : TextView {

    var categoryId: String? = null
    private var viewId: String? = null
    var brandOrder: Boolean = false
    var currentOrder: OrderType = OrderType.NEW

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        setup()
    }

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(context, attr, defStyle) {
        setup()
    }

    private fun setup() {
        backgroundResource = R.drawable.rounded_rect_white_outline_gray
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_com_mid_category_open, 0)
        setPadding(dip(8), 0, dip(8), 0)
        TextViewCompat.setTextAppearance(this, R.style.Caption1Gray500)
        compoundDrawablePadding = dip(8)
        isClickable = true
        gravity = Gravity.CENTER_VERTICAL
        // currentOrder is already NEW here because property initializers run before a secondary
        // constructor's body.
        text = context.resources.getString(currentOrder.text)
    }

    /**
     * Only updates the label and the values handed to the next sheet; it does not open or refresh
     * a sheet.
     */
    fun updateOrder(order: OrderType, viewId: String?, categoryId: String?) {
        currentOrder = order
        text = context.resources.getString(currentOrder.text)
        this.viewId = viewId
        this.categoryId = categoryId
    }

    override fun performClick(): Boolean {
        try {
            // Both sheets receive the same four argument keys.
            val fragment = if (brandOrder) BrandOrderBottomSheet() else OrderBottomSheet()
            fragment.arguments = Bundle().apply {
                putString("category_id", categoryId)
                putString("view_id", viewId)
                putBoolean("is_brand_order", brandOrder)
                putString("sort_type", currentOrder.raw)
            }
            // If the view's context is not a FragmentActivity the cast throws and is caught below,
            // so no sheet is shown.
            fragment.show((context as FragmentActivity).supportFragmentManager, "order_bottom_sheet")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return super.performClick()
    }
}
