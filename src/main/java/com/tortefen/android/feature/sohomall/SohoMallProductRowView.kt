/*
 * Shows one shopping-mall product as a row with image, mall name, goods name, price and a status
 * label. bind ignores a null product, so a reused row keeps whatever the previous bind set.
 * Otherwise it stores position and region and tags the view with the product. It then installs a
 * click listener that calls the caller's listener before opening the product, either as an
 * external http link or through the mall web view activity started for result with the stored id,
 * region and row position. The product's status then decides the label, the remove button, dimmed
 * styles and whether the row is clickable.
 */
package com.tortefen.android.feature.sohomall

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.common.navigation.LinkNavigator
import com.tortefen.android.util.PriceFormatter
import com.tortefen.android.widget.imageview.PicassoImageView
import com.tortefen.network.model.shop.content.GoodsStatus
import com.tortefen.network.model.sohomall.SohoMallProduct
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import java.util.Locale

class SohoMallProductRowView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * Stays -1 until a non-null product is bound; sent as rowId when the web view activity is
     * started.
     */
    private var position: Int = -1

    /**
     * Lowercased Korean country code used as the default region until bind replaces it with
     * userRegion.
     */
    private var region = Locale.KOREA.country.toLowerCase()

    /**
     * Each of these getters calls findViewById on every access rather than caching the child view.
     */
    private val goodsImage: PicassoImageView
        get() = findViewById(ViewIds.goodsImage)
    private val sohoMallName: AppCompatTextView
        get() = findViewById(ViewIds.sohoMallName)
    private val goodsName: AppCompatTextView
        get() = findViewById(ViewIds.goodsName)
    private val priceView: AppCompatTextView
        get() = findViewById(ViewIds.priceView)
    private val discountRateView: AppCompatTextView
        get() = findViewById(ViewIds.discountRateView)
    private val goodsStatus: AppCompatTextView
        get() = findViewById(ViewIds.goodsStatus)
    private val sohoMallGoodsRemoveButton: AppCompatImageView
        get() = findViewById(ViewIds.sohoMallGoodsRemoveButton)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_soho_goods_row, this)

        val height = context.dip(80)
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height)

        isClickable = true
        backgroundResource = R.drawable.goods_row_item_background
    }

    /**
     * Called on every bind so a reused row is reset. When disabled, it halves the image alpha and
     * swaps each text view to its Alpha50 style variant.
     */
    private fun setTextStyles(disabled: Boolean) {
        if (disabled) {
            goodsImage.alpha = 0.5f
            TextViewCompat.setTextAppearance(sohoMallName, R.style.Body2BoldGray600Alpha50)
            TextViewCompat.setTextAppearance(goodsName, R.style.Body2Gray600Alpha50)
            TextViewCompat.setTextAppearance(priceView, R.style.Body2BoldGray800Alpha50)
            TextViewCompat.setTextAppearance(discountRateView, R.style.Body2BoldRedAlpha50)
        } else {
            goodsImage.alpha = 1f
            TextViewCompat.setTextAppearance(sohoMallName, R.style.Body2BoldGray600)
            TextViewCompat.setTextAppearance(goodsName, R.style.Body2Gray600)
            TextViewCompat.setTextAppearance(priceView, R.style.Body2BoldGray800)
            TextViewCompat.setTextAppearance(discountRateView, R.style.Body2BoldRed)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(
        mallGoods: SohoMallProduct?,
        userRegion: String,
        position: Int,
        source: String?,
        onClickListener: View.OnClickListener?
    ) {
        if(mallGoods != null) {
            this.position = position
            this.region = userRegion

            // The click listener reads the product back from the clicked view's tag.
            tag = mallGoods

            setOnClickListener(
                object : OnClickListener {
                    override fun onClick(v: View?) {
                        // Safe cast: if the tag is not a SohoMallProduct, goods is null and the
                        // URL check below skips navigation.
                        val goods = v?.tag as? SohoMallProduct
                        // The caller's listener runs before any navigation, even when the product
                        // has no URL.
                        onClickListener?.onClick(v)

                        if (!goods?.url.isNullOrBlank()) {
                            val urlText: String?
                            if (goods?.url?.startsWith("http") == true) {
                                urlText = mallGoods.url
                                LinkNavigator.openUrl(context, urlText)
                            } else {
                                // If no activity can be unwrapped from the context, the click
                                // opens nothing.
                                val activity = LinkNavigator.unboxActivity(context)
                                if (activity != null) {
                                    val parsedUrl = Uri.parse(goods!!.url)
                                    val pathSegments = parsedUrl.pathSegments
                                    val goodsId = pathSegments.getOrNull(0)
                                    if (!goodsId.isNullOrBlank()) {
                                        val decodedUrl = PriceFormatter.decodeUrl(goodsId)
                                        ShoppingMallWebViewActivity.launcher.startForResult(
                                            activity,
                                            decodedUrl,
                                            retryDueToNetworkError = false,
                                            isSoldOutGoods = false,
                                            productId = mallGoods.id,
                                            region = this@SohoMallProductRowView.region,
                                            rowId = this@SohoMallProductRowView.position
                                        )
                                    }
                                }
                            }
                        }
                    }
                })

            // Requests a 128 by 128 resized image URL; a product without a picture passes null.
            goodsImage.setImageUrlSized(mallGoods.picture?.getResizeUrl(
                128,
                128
            ), 2, context.dip(6))

            // Order matters: temporarily-sold-out is tested first, so a status matching both
            // checks takes that branch. setOnClickListener above has already made the row
            // clickable, so the isClickable assignments here set the final state.
            try {
                when {
                    // Temporarily sold out shows the status message but keeps normal styles, stays
                    // clickable and hides the remove button.
                    GoodsStatus.isTemporarilySoldOut(mallGoods.status) -> {
                        goodsStatus.text = GoodsStatus.getStatusMessage(mallGoods.status)
                        goodsStatus.visibility = View.VISIBLE
                        sohoMallGoodsRemoveButton.visibility = View.GONE
                        setTextStyles(disabled = false)
                        isClickable = true
                    }
                    // Sold out shows the message, dims every view, shows the remove button and
                    // turns off clickability.
                    GoodsStatus.isSoldOut(mallGoods.status) -> {
                        goodsStatus.text = GoodsStatus.getStatusMessage(mallGoods.status)
                        goodsStatus.visibility = View.VISIBLE
                        sohoMallGoodsRemoveButton.visibility = View.VISIBLE
                        setTextStyles(disabled = true)
                        isClickable = false
                    }
                    else -> {
                        goodsStatus.visibility = View.GONE
                        sohoMallGoodsRemoveButton.visibility = View.GONE
                        setTextStyles(disabled = false)
                        isClickable = true
                    }
                }
            } catch (ignore: Throwable) {
                goodsStatus.visibility = View.GONE
                sohoMallGoodsRemoveButton.visibility = View.GONE
            }

            sohoMallName.text = mallGoods.shoppingMallName
            goodsName.text = mallGoods.name
            // The price is converted to a String before PriceFormatter formats it for display.
            priceView.text = PriceFormatter.formatPrice(mallGoods.price.toString())
        }
    }
}
