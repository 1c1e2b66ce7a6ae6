/*
 * Renders a goods card for a two-column grid: a ConstraintLayout that inflates its child views
 * into itself and offers one setter per field, each writing straight into the binding. Setters for
 * discount, label, badge and counts tie a view's visibility to the value they receive, so a reused
 * card matches its latest data. The thumbnail setter hides its overlay, then starts a Glide load
 * that shows the overlay again once the image is ready. Setters do not depend on each other, so
 * callers may bind fields in any order.
 */
package com.tortefen.ui.designsystem.card

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.ui.DrawableIds
import app.ui.StyleResourceIds
import app.ui.binding.GoodsCard2GridBinding as Card2gridGoodsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.common.util.*

class Card2GridGoods @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Generated binding for the card layout. It is set once in init and is the only way the
    // setters reach the child views.
    private val binding: Card2gridGoodsBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = Card2gridGoodsBinding.inflate(inflater, this)

        // Turning off clipping for the padding and the children lets child views draw beyond the
        // card's padding and bounds.
        clipToPadding = false
        clipChildren = false
    }

    // A 4dp corner radius converted to pixels and applied to the thumbnail on every load.
    private val roundingRadius = dipIntToPixels(4)

    @SuppressLint("SetTextI18n")
    fun setGoodsTitle(goodsTitle: GoodsTitle) {
        // Joins the brand and goods name with a non-breaking space so no line break falls at that
        // join. The text and the brand name are passed with a bold StyleSpan to applySpanFirst.
        binding.goodsTitle.text =
            "${goodsTitle.brandName}\u00A0${goodsTitle.goodsName}".applySpanFirst(goodsTitle.brandName, StyleSpan(Typeface.BOLD))
    }

    fun setThumbnailRatio(ratio: String?) {
        // Copies the card's current constraints and changes only the thumbnail's dimension ratio,
        // in ConstraintLayout ratio format such as "1:1". It then writes the set back, leaving
        // every other constraint as it was.
        ConstraintSet().apply {
            clone(this@Card2GridGoods)
            setDimensionRatio(binding.goodsThumbnail.id, ratio)
            applyTo(this@Card2GridGoods)
        }
    }

    // Glide shows the placeholder first, then a copy loaded at 20% of full size, then the full
    // image with a cross-fade. Each image is center-cropped and its corners are rounded by
    // roundingRadius.
    fun setGoodsThumbnail(url: String?) {
        // Hidden before each load so an overlay left from a previous image stays off while the new
        // one loads.
        binding.goodsThumbnailOverlay.setGone()

        // The overlay is shown only once the image has been loaded.
        Glide.with(this)
            .load(url)
            .thumbnail(0.2F)
            .centerCrop()
            .placeholder(DrawableIds.shape_placeholder_image_viewer_h140)
            .transition(DrawableTransitionOptions.withCrossFade())
            .transform(
                RoundedCorners(roundingRadius)
            )
            .onResourceReady { binding.goodsThumbnailOverlay.setVisible() }
            .into(binding.goodsThumbnail)
    }

    // Only an explicit true shows the overlay; null and false both hide it, and the same rule
    // applies to the coupon guide and delete button.
    fun setWhiteOverlayVisible(visible: Boolean?) {
        binding.whiteOverlay.setVisibility(if (visible == true) View.VISIBLE else View.GONE)
    }

    // Takes a Rect instead of four ints and passes it on to setPaddingRect.
    fun setPadding(rect: Rect?) {
        setPaddingRect(rect)
    }

    // The badge is visible for any non-null title, even an empty one, and hidden for null.
    fun setBadge(title: String?) {
        binding.badge.setVisibility(
            if (title != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        binding.badge.setText(title.toString())
    }

    // A null id sets the tint list to null, which removes any tint set earlier.
    fun setBadgeBackgroundColor(@ColorRes colorResId: Int?) {
        binding.badge.backgroundTintList = colorResId?.let { ContextCompat.getColorStateList(context, it) }
    }

    // Falls back to S12BoldWhite when no style is given.
    fun setBadgeTextAppearance(@StyleRes styleResId: Int?) {
        binding.badge.setTextAppearanceCompat(
            styleResId ?: StyleResourceIds.S12BoldWhite
        )
    }

    fun setCouponPriceGuideVisible(visible: Boolean?) {
        binding.couponPriceGuide.setVisibility(if (visible == true) View.VISIBLE else View.GONE)
    }

    fun setDeleteButtonVisible(visible: Boolean?) {
        binding.deleteButton.setVisibility(if (visible == true) View.VISIBLE else View.GONE)
    }

    @SuppressLint("SetTextI18n")
    fun setDiscountRate(discountRate: CharSequence?) {
        // Null, blank or "0" clears the text and hides the view. Otherwise a percent sign is
        // appended, so "15" is shown as "15%".
        if (discountRate.isNullOrBlank() || discountRate == "0") {
            binding.discountRate.text = null
            binding.discountRate.setGone()
        } else {
            binding.discountRate.text = "$discountRate%"
            binding.discountRate.setVisible()
        }
    }

    fun setFinalPrice(finalPrice: CharSequence?) {
        binding.finalPrice.text = finalPrice
    }

    fun setLabel(label: CharSequence?) {
        binding.label.text = label
        // Visibility follows the text: a null or whitespace-only label is still assigned but
        // hidden.
        binding.label.setVisibility(if (!label.isNullOrBlank()) View.VISIBLE else View.GONE)
    }

    fun setLabelBackground(@DrawableRes drawableResId: Int) {
        binding.label.setBackgroundDrawableRes(drawableResId)
    }

    fun setLabelTextAppearance(@StyleRes styleResId: Int) {
        binding.label.setTextAppearanceCompat(styleResId)
    }

    @SuppressLint("SetTextI18n")
    fun setLikeCount(count: Int) {
        // A count of zero or below hides the view without clearing its old text. A positive count
        // is passed through IntegerUtils.toShortString before it is shown.
        if (count > 0) {
            binding.likeCount.text = "좋아요 ${IntegerUtils.toShortString(count)}"
            binding.likeCount.setVisible()
        } else {
            binding.likeCount.setGone()
        }
    }

    // Only swaps the icon between the focused and normal drawables. Clicks on the button are wired
    // separately through setOnLikeClick.
    fun setLiked(liked: Boolean) {
        binding.likeButton.setImageDrawableRes(
            if (liked) {
                DrawableIds.icon_goods_like_foc
            } else {
                DrawableIds.icon_goods_like_nor
            }
        )
    }

    // This listener goes on the whole card, while the delete and like listeners go on their own
    // buttons.
    fun setOnClick(onClickListener: OnClickListener?) {
        setOnClickListener(onClickListener)
    }

    fun setOnDeleteButtonClick(onClickListener: OnClickListener?) {
        binding.deleteButton.setOnClickListener(onClickListener)
    }

    fun setOnLikeClick(onClickListener: OnClickListener?) {
        binding.likeButton.setOnClickListener(onClickListener)
    }

    @SuppressLint("SetTextI18n")
    fun setReviewCount(count: Int) {
        // Follows the same rule as setLikeCount, so only a positive count is shown.
        if (count > 0) {
            binding.reviewCount.text = "후기 ${IntegerUtils.toShortString(count)}"
            binding.reviewCount.setVisible()
        } else {
            binding.reviewCount.setGone()
        }
    }

    // Brand and goods name for setGoodsTitle; brandName is the part made bold.
    data class GoodsTitle(val brandName: String, val goodsName: String)
}
