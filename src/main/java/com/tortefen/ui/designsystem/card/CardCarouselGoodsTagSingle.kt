/*
 * A fixed-height carousel card that shows a product's thumbnail, names, price, discount and sale
 * status, with rounded corners. Callers set status, discountRate and finalPrice, then call
 * updateViews() to push them into the inflated child views. draw() renders the whole card into an
 * offscreen bitmap, stamps a cached corner mask onto it and copies the result to the real canvas.
 * The mask stays cached across frames until the size changes or recycleMask() is called.
 */
package com.tortefen.ui.designsystem.card

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import app.ui.ColorIds
import app.ui.StyleResourceIds
import app.ui.ViewIds
import app.ui.binding.CardCarouselGoodsTagBinding as CardCarouselGoodstagBinding
import com.bumptech.glide.Glide
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getTintDrawable
import com.tortefen.common.util.setBackgroundColorRes
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.setVisibleWhen
import com.tortefen.network.model.shop.content.GoodsStatus

class CardCarouselGoodsTagSingle(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    companion object {
        // Longest brand name shown in full; longer names are cut to this many characters plus an
        // ellipsis.
        private const val BRAND_NAME_MAX_TEXT_SIZE = 10
    }

    /**
     * Uses CLEAR mode, so drawing the mask through this paint erases the offscreen card pixels
     * where the mask is stamped.
     */
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val drawPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Used for both corner radii when the mask is built.
     */
    private val cornerRadius = dipIntToPixels(4).toFloat()
    /**
     * Passed to onMeasure as the exact height spec, not the width.
     */
    private val fixedWidth = dipIntToPixels(56)

    private val viewBinding: CardCarouselGoodstagBinding =
            CardCarouselGoodstagBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    /**
     * Plain fields: changing these three has no visible effect until updateViews() runs.
     */
    var status: String? = null
    var discountRate: CharSequence? = null
    var finalPrice: CharSequence? = null

    private var maskBitmap: Bitmap? = null

    init {
        setBackgroundColorRes(ColorIds.gray_10)
        // Clears the ViewGroup's default will-not-draw flag so the overridden draw() is not
        // skipped.
        setWillNotDraw(false)
    }

    // Opaque everywhere except the rounded rectangle, so only the corners get cleared.
    private fun createMask(width: Int, height: Int): Bitmap {
        val mask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
        val maskCanvas = Canvas(mask)

        val draw = Paint(Paint.ANTI_ALIAS_FLAG)

        draw.color = Color.WHITE
        maskCanvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), draw)

        draw.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        maskCanvas.drawRoundRect(rect, cornerRadius, cornerRadius, draw)

        return mask
    }

    @SuppressLint("SetTextI18n")
    fun updateViews() {
        val isSoldOut = GoodsStatus.isSoldOut(status)
        viewBinding.discountRate.apply {
            // The text is always assigned, even for null; the visibility rule below hides the
            // label when discountRate is null, equal to the string "0", or the goods are sold out.
            // Example: "15" becomes "15%" and is shown.
            text = "$discountRate%"
            isVisible = !isSoldOut
                    && discountRate != null
                    && discountRate != "0"
        }

        // Temporarily sold-out goods get the alpha_black_16 overlay; every other status gets
        // alpha_black_3.
        viewBinding.goodsThumbnailOverlay.setBackgroundResource(
                if (GoodsStatus.isTemporarilySoldOut(status)) ColorIds.alpha_black_16 else ColorIds.alpha_black_3
        )

        viewBinding.status.text = GoodsStatus.getSoldOutMessage(status)

        viewBinding.finalPrice.apply {
            // Sold-out goods show a fixed notice in gray 60 instead of the price; otherwise
            // finalPrice is shown in gray 100.
            text = when {
                isSoldOut -> "판매가 종료된 상품입니다."
                else -> finalPrice
            }
            setTextAppearanceCompat(when {
                isSoldOut -> StyleResourceIds.S11BoldGray60
                else -> StyleResourceIds.S11BoldGray100
            })
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Keeps the parent's width spec and forces the height to exactly 56dp.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY))
    }

    // Draws into an offscreen bitmap and clears its corners with the mask before copying it out.
    override fun draw(canvas: Canvas) {
        // Each frame allocates a new offscreen bitmap of the current size; the mask is rebuilt when
        // the drawn size changes and otherwise reused until recycleMask().
        canvas?.let { target ->
            val currentOverlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val overlayCanvas = Canvas(currentOverlay)

            super.draw(overlayCanvas)
            // A cached mask of another size is freed first, e.g. after a resize from 300x168 to
            // 320x168, so the next line builds a matching one.
            if (maskBitmap?.let { it.width != width || it.height != height } == true) recycleMask()
            maskBitmap = maskBitmap ?: createMask(width, height)
            overlayCanvas.drawBitmap(maskBitmap!!, 0f, 0f, maskPaint)
            target.drawBitmap(currentOverlay, 0f, 0f, drawPaint)
        }
    }

    /**
     * Frees the cached mask; the next draw() recreates it, so calling this between frames is
     * allowed.
     */
    fun recycleMask() {
        maskBitmap?.recycle()
        maskBitmap = null
    }

    fun setProductThumbnail(thumbnail: String?) {
        Glide.with(this)
                .load(thumbnail)
                .centerCrop()
                .into(viewBinding.goodsThumbnail)
    }

    /**
     * Any call, even with a null listener, replaces the click listener; the listener receives
     * status and runs only when status is non-null.
     */
    fun setOnClickTag(listener: ((String) -> Unit)?) =
            setOnClickListener {
                status?.also {
                    listener?.invoke(it)
                }
            }

    var productName: CharSequence?
        get() = viewBinding.productName.text
        set(name) {
            viewBinding.productName.text = name
        }

    var brandName: CharSequence?
        get() = viewBinding.brandName.text
        set(name) {
            // Example: a 12-character name shows as its first 10 characters plus "…", 11 in all;
            // the getter then returns this shortened text.
            viewBinding.brandName.text = name?.run {
                if (length > BRAND_NAME_MAX_TEXT_SIZE) {
                    "${slice(0 until BRAND_NAME_MAX_TEXT_SIZE)}…"
                } else {
                    this
                }
            }
        }

    fun setOnRightButtonClick(listener: OnClickListener?) {
        viewBinding.rightButton.setOnClickListener(listener)
    }

    /**
     * A null id leaves the current image unchanged.
     */
    fun setRightButtonResource(@DrawableRes drawableId: Int?) {
        drawableId?.let {
            viewBinding.rightButton.setImageDrawable(getTintDrawable(it, ColorIds.gray_60))
        }
    }

    /**
     * Null changes nothing; true moves the end guideline to 24dp from the end to make room for the
     * button, false to 12dp. Cloning first keeps every other constraint of this layout.
     */
    fun setRightButtonVisibility(isVisible: Boolean?) {
        isVisible?.let {
            if (it) {
                ConstraintSet().also { set ->
                    set.clone(this)
                    set.setGuidelineEnd(ViewIds.endGuide, dipIntToPixels(24))
                    set.applyTo(this)
                }
            } else {
                ConstraintSet().also { set ->
                    set.clone(this)
                    set.setGuidelineEnd(ViewIds.endGuide, dipIntToPixels(12))
                    set.applyTo(this)
                }
            }
            viewBinding.rightButton.setVisibleWhen(it)
        }
    }
}
