/*
 * Shows a coupon's discount rate twice: as a plain percent label, and inside a sentence where the
 * inserted percent text is red and bold. Padding and click handling apply to the whole layout.
 */
package com.tortefen.ui.epoxy.store

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.ColorIds
import app.ui.binding.CouponInformationBinding as ViewCatalogIdealCouponInformationBinding
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setPaddingRect

/**
 * 카탈로그별 이상형 쿠폰 정보 뷰
 */
class CatalogIdealCouponInformation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val viewBinding = ViewCatalogIdealCouponInformationBinding.inflate(getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    @SuppressLint("SetTextI18n")
    fun setDiscountRate(discountRate: Int) {
        viewBinding.coupon.text = "$discountRate%"

        val resId = ColorIds.color_system_red_light_mode
        // Index 3 is the second of the two spaces, so both spans cover only that space before the
        // number is inserted.
        val discountRateMessage = SpannableStringBuilder("최대  할인과 다양한 상품 보기").apply {
            setSpan(
                ForegroundColorSpan(getColor(resId)),
                3,
                4,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                3,
                4,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Inserting at the spans' inclusive start makes them grow over the new text. For a
            // rate of 30 the sentence reads "최대 30% 할인과 ..." with "30% " red and bold, so the
            // spans never need the length of the rate.
            insert(3, "$discountRate%")
        }
        viewBinding.description.text = discountRateMessage
    }

    fun setPadding(rect: Rect?) {
        this.setPaddingRect(rect)
    }

    fun setOnClick(clickListener: OnClickListener?) {
        setOnClickListener(clickListener)
    }

}
