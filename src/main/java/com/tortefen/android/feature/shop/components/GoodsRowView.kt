/*
 * Shows one goods entry as an 80dp-tall tappable row. bind fills the image, brand, name, price and
 * an optional discount rate, then picks one of three display states from the fetchStatus flag and
 * the goods status. A non-null bind stores the item in goods, and the click listener reads goods
 * at tap time to open the detail screen after calling the optional callback. setTextStyles
 * switches the image opacity and the four text styles between the dimmed and the normal variants.
 */
package com.tortefen.android.feature.shop.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.android.common.util.LinkNavigator
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.util.PriceFormatter
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.content.GoodsStatus
import kotlinx.android.synthetic.main.view_goods_row.view.*
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip

class GoodsRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The last item passed to bind; it stays unchanged when bind receives null.
     */
    var goods: GoodsOverviewContent? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_goods_row, this)
        // Width fills the parent and height is fixed at 80dp, converted to pixels.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(80))
        isClickable = true
        backgroundResource = R.drawable.goods_row_item_background
    }

    private fun setTextStyles(isDisabled: Boolean) {
        // Both branches set all four text styles and the image alpha, so rebinding a reused row
        // always resets the previous state.
        if (isDisabled) {
            goodsImage.alpha = 0.5f
            TextViewCompat.setTextAppearance(brandName, R.style.Body2BoldGray600Alpha50)
            TextViewCompat.setTextAppearance(goodsName, R.style.Body2Gray600Alpha50)
            TextViewCompat.setTextAppearance(priceView, R.style.Body2BoldGray800Alpha50)
            TextViewCompat.setTextAppearance(discountRateView, R.style.Body2BoldRedAlpha50)
        } else {
            goodsImage.alpha = 1f
            TextViewCompat.setTextAppearance(brandName, R.style.Body2BoldGray600)
            TextViewCompat.setTextAppearance(goodsName, R.style.Body2Gray600)
            TextViewCompat.setTextAppearance(priceView, R.style.Body2BoldGray800)
            TextViewCompat.setTextAppearance(discountRateView, R.style.Body2BoldRed)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(
        viewData: GoodsOverviewContent?,
        fetchStatus: Boolean,
        adapterPosition: Int,
        referrer: String?,
        _onItemClickCallback: ((GoodsOverviewContent) -> Unit)?,
    ) {
        // A null item leaves the row showing whatever it last bound, including its old click
        // listener.
        viewData ?: return
        goods = viewData

        this.setOnClickListener {
            // The callback fires before the id check, so it still runs when navigation is skipped
            // for a missing or blank id.
            _onItemClickCallback?.invoke(viewData)

            val wearingId = goods?.id ?: return@setOnClickListener
            if (wearingId.isBlank()) return@setOnClickListener

            LinkNavigator.getActivity(context)?.let { activity ->
                GoodsDetailActivity.launch(activity, goods!!.id!!, previousScreen = referrer)
            }
        }

        // 메인 이미지.
        goodsImage.setImageUrlSized(viewData.picture?.getResizeUrl(128, 128), 2, dip(6))

        try {
            // When fetchStatus is false the row is unavailable: it shows a fixed label, shows the
            // remove button and dims the styles. A temporarily sold-out item shows its status
            // message but keeps normal styles and stays tappable.
            if (!fetchStatus) {
                goodsStatus.text = "품절"
                goodsStatus.visibility = VISIBLE
                removeButton.visibility = VISIBLE

                setTextStyles(true)

                // Order matters here: setOnClickListener above marks the view clickable, and
                // clearing isClickable afterwards stops the unavailable row from taking taps.
                isClickable = false
            } else if (GoodsStatus.isTemporarilySoldOut(viewData.status)) {
                goodsStatus.text = GoodsStatus.getStatusMessage(viewData.status)
                goodsStatus.visibility = VISIBLE
                removeButton.visibility = GONE

                setTextStyles(false)

                isClickable = true
            } else {
                goodsStatus.visibility = GONE
                removeButton.visibility = GONE

                setTextStyles(false)

                isClickable = true
            }
        } catch (ignore: Throwable) {
            // On any failure, both the label and the remove button are hidden, while the text
            // styles and clickability keep whatever they held before.
            goodsStatus.visibility = GONE
            removeButton.visibility = GONE
        }

        brandName.text = viewData.brand?.name
        goodsName.text = viewData.name

        // The price text is set the same way in both branches; only the discount rate's visibility
        // depends on isDiscounted.
        if (viewData.isDiscounted) {
            discountRateView.text = PriceFormatter.formatDiscountRate(viewData.discountRate)
            discountRateView.visibility = VISIBLE
            priceView.text = PriceFormatter.formatPrice(viewData.price)
        } else {
            discountRateView.visibility = GONE
            priceView.text = PriceFormatter.formatPrice(viewData.price)
        }
    }
}
