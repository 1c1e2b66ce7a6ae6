/*
 * Shows a goods item's name, prices, best coupon, shipping and reward rows in one inflated layout,
 * filled in through setters that write straight into the view binding. Several setters also hide
 * their row when given null or blank text, so a caller clears such a row by passing null. Three
 * arrow buttons, wired once at construction, each flip one detail view between shown and gone and
 * mark themselves selected while it is shown. Besides the binding the view keeps no state of its
 * own: what shows is whatever the latest setter calls left in the views.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tortefen.android.binding.GoodsDetailInformationBinding
import com.tortefen.common.util.formatWithCommas as toCommaFormat

/**
 * The goods' name, price, best coupon, shipping and reward block of goods detail. The shipping,
 * reward and authenticity rows fold open with their arrow buttons.
 */
class GoodsDetailInformation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent adds the layout's views under this FrameLayout; every
     * setter below reaches them through this binding.
     */
    private val binding = GoodsDetailInformationBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each row's toggle is independent, so opening the shipping details leaves the reward and
     * authenticity rows as they were.
     */
    init {
        binding.shippingInfoExpandButton.setOnClickListener { toggle(binding.shippingInfoDetailContainer, it) }
        binding.rewardExpandButton.setOnClickListener { toggle(binding.rewardDetail, it) }
        binding.authenticExpandButton.setOnClickListener { toggle(binding.authenticDetailContainer, it) }
    }

    private fun toggle(detail: View, button: View) {
        // Any visibility other than VISIBLE, INVISIBLE included, counts as closed, so the first
        // tap on such a view shows it.
        detail.visibility = if (detail.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        // The selected state is read back from the new visibility rather than flipped on its own,
        // so the arrow always ends up matching its detail view.
        button.isSelected = detail.visibility == View.VISIBLE
    }

    fun setGoodsName(name: CharSequence?) {
        binding.goodsName.text = name
    }

    /**
     * A rate of 0 or none hides the rate.
     */
    fun setIdealDiscountRate(rate: Int?) {
        // A rate of 15 gives the text "15%"; 0 or null gives null text.
        binding.idealDiscountRate.text = rate?.takeIf { it != 0 }?.let { "$it%" }
        binding.idealDiscountRate.visibility = if (rate == null || rate == 0) View.GONE else View.VISIBLE
    }

    fun setLowestPrice(price: Int?) {
        // A null price clears the text, but the view stays visible either way, unlike the original
        // price below.
        binding.lowestPrice.text = price?.toCommaFormat()
    }

    /**
     * The original price shows struck through only when there is one.
     */
    fun setPriceOriginal(price: Int?) {
        // The text is the comma-formatted price followed by 원, or null when there is no price.
        binding.priceOriginal.text = price?.let { "${it.toCommaFormat()}원" }
        // The flag is OR-ed in on every call, even for a null price, so repeated calls keep it set
        // once; nothing here clears it.
        binding.priceOriginal.paintFlags = binding.priceOriginal.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
        binding.priceOriginal.visibility = if (price == null) View.GONE else View.VISIBLE
    }

    /**
     * The coupon group and its info container are shown or hidden together; the due date and
     * not-applied rows keep the visibility their own setters gave them.
     */
    fun setIdealCouponVisible(visible: Boolean) {
        binding.idealCouponGroup.visibility = if (visible) View.VISIBLE else View.GONE
        binding.idealCouponInfoContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setIdealCouponDueDate(dueDate: CharSequence?) {
        binding.idealCouponDueDate.text = dueDate
        // Blank text such as "  " still goes into the view but hides the whole due date group.
        binding.idealCouponDueDateGroup.visibility = if (dueDate.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun setIdealCouponName(name: CharSequence?) {
        binding.idealCouponName.text = name
    }

    fun setIdealCouponNotAppliedLabel(label: CharSequence?) {
        binding.idealCouponNotAppliedLabel.text = label
    }

    fun setIdealCouponNotApplied(text: CharSequence?) {
        binding.idealCouponNotApplied.text = text
        // As with the due date, blank text hides the group while the text is still set.
        binding.idealCouponNotAppliedGroup.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun setCouponDownloadButtonEnabled(enabled: Boolean?) {
        // A null value counts as false, so the button stays disabled until told otherwise.
        binding.couponDownloadButton.isEnabled = enabled == true
    }

    fun setShippingInfoCost(cost: CharSequence?) {
        binding.shippingInfoCost.text = cost
    }

    fun setShippingPolicy(policy: CharSequence?) {
        binding.shippingPolicy.text = policy
    }

    fun setShippingInfoExpectedExportDate(date: CharSequence?) {
        binding.shippingInfoExpectedExportDate.text = date
        // Here the date view itself hides, not a surrounding group.
        binding.shippingInfoExpectedExportDate.visibility = if (date.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun setShippingInfoDetailPrimary(text: CharSequence?) {
        binding.shippingInfoDetailPrimary.text = text
    }

    fun setRewardPoint(point: CharSequence?) {
        binding.rewardPoint.text = point
    }

    fun setRewardDetail(detail: CharSequence?) {
        // This is the same view the reward arrow toggles, so the text only shows once that row is
        // opened.
        binding.rewardDetail.text = detail
    }

    fun setOnShareButtonClick(listener: OnClickListener?) {
        // Passing null clears the listener.
        binding.shareButton.setOnClickListener(listener)
    }

    fun setOnCouponDownloadButtonClick(listener: OnClickListener?) {
        binding.couponDownloadButton.setOnClickListener(listener)
    }

    fun setOnAuthenticDetailViewButtonClick(listener: OnClickListener?) {
        binding.authenticDetailViewButton.setOnClickListener(listener)
    }
}
