/*
 * Draws a fixed-size product tag card with rounded corners, showing brand and product names,
 * price, discount, sold-out status, a thumbnail and an optional right button. Status, price and
 * discount are plain fields that reach the views only through Bind, so callers set them first and
 * then call Bind. Corners are rounded in draw: the view renders into an offscreen bitmap, and a
 * cached mask erases its corners. The mask is rebuilt when the size changes or after releaseMask.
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
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import app.ui.ColorIds
import app.ui.StyleResourceIds
import app.ui.ViewIds
import app.ui.binding.CardCarouselGoodsTagBinding as CardCarouselGoodstagBinding
import com.bumptech.glide.Glide
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getTintDrawable
import com.tortefen.common.util.setBackgroundResource
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.setVisibleWhen
import com.tortefen.network.model.shop.content.GoodsStatus

class CardCarouselGoodsTagMulti @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val viewBinding = CardCarouselGoodstagBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * Null until the first draw or after releaseMask; otherwise it matches the last drawn size.
     */
    private var maskBitmap: Bitmap? = null
    private var maskPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val overlayPaint = Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
    private val cornerRadius = dipIntToPixels(4).toFloat()

    var componentWidth = dipIntToPixels(240)
        set(value) {
            // Zero or negative widths fall back to 240dp; the new value applies at the next
            // measure.
            field = if (value <= 0) dipIntToPixels(240) else value
        }
    private val componentHeight: Int = dipIntToPixels(56)

    /**
     * Setting these alone changes no view; Bind reads all three, and the setOnClickTag listener
     * reads status when clicked.
     */
    var status: String? = null
    var finalPrice: CharSequence? = null
    var discountRate: CharSequence? = null

    init {
        setBackgroundResource(ColorIds.gray_10)
    }

    private fun createMask(width: Int, height: Int): Bitmap {
        val mask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
        val canvas = Canvas(mask)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        paint.color = Color.WHITE
        canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), paint)

        // Filling the whole mask opaque and then clearing the rounded rect leaves alpha only in
        // the corners outside the 4dp radius.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        val rectF = RectF(0F, 0F, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
        return mask
    }

    @SuppressLint("SetTextI18n")
    fun Bind() {
        val soldOut = GoodsStatus.isSoldOut(status)

        viewBinding.discountRate.text = "$discountRate%"
        // Hidden when sold out, when the rate is null or when it is exactly "0".
        viewBinding.discountRate.isGone = soldOut || discountRate == null || discountRate == "0"
        viewBinding.goodsThumbnailOverlay.setBackgroundResource(
            if (GoodsStatus.isTemporarilySoldOut(status))
                ColorIds.alpha_black_16
            else
                ColorIds.alpha_black_3
        )
        viewBinding.status.text = GoodsStatus.getSoldOutMessage(status)
        // Sold-out products show a fixed message in gray60 instead of the price; others show the
        // price in gray100.
        viewBinding.finalPrice.text = if (soldOut) "판매가 종료된 상품입니다." else finalPrice
        viewBinding.finalPrice.setTextAppearanceCompat(
            if (soldOut) StyleResourceIds.S11BoldGray60 else StyleResourceIds.S11BoldGray100
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both incoming specs are ignored; the size is always componentWidth by 56dp.
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(componentWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(componentHeight, View.MeasureSpec.EXACTLY)
        )
    }

    override fun draw(canvas: Canvas) {
        canvas ?: return

        // Drawing offscreen first lets the CLEAR mask erase the corners without erasing what lies
        // behind the view.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(bitmap)
        super.draw(bitmapCanvas)

        // A cached mask of another size is recycled, then rebuilt below.
        if (maskBitmap?.let { it.width != width || it.height != height } == true) releaseMask()
        (maskBitmap ?: createMask(width, height)).also {
            maskBitmap = it
            bitmapCanvas.drawBitmap(maskBitmap!!, 0f, 0f, maskPaint)
        }
        canvas.drawBitmap(bitmap, 0f, 0f, overlayPaint)
    }

    fun setProductThumbnail(url: String?) {
        Glide.with(this)
            .load(url)
            .centerCrop()
            .into(viewBinding.goodsThumbnail)
    }

    var brandName: CharSequence?
        get() = viewBinding.brandName.text
        set(value) {
            viewBinding.brandName.text =
                if ((value?.length ?: 0) > 10) {
                    value?.substring(0 until 10) + "…"
                } else {
                    value
                }
        }

    var productName: CharSequence?
        get() = viewBinding.productName.text
        set(value) {
            viewBinding.productName.text = value
        }

    fun setRightButtonVisibility(left: Boolean?) {
        // Null changes nothing; true puts the end guideline at 24dp and false at 12dp, and the
        // flag then drives the button through setVisibleWhen.
        left ?: return
        if (left) {
            val constraintSet1 = ConstraintSet()
            constraintSet1.clone(this)
            constraintSet1.setGuidelineEnd(ViewIds.endGuide, dipIntToPixels(24))
            constraintSet1.applyTo(this)
        } else {
            val constraintSet0 = ConstraintSet()
            constraintSet0.clone(this)
            constraintSet0.setGuidelineEnd(ViewIds.endGuide, dipIntToPixels(12))
            constraintSet0.applyTo(this)
        }
        viewBinding.rightButton.setVisibleWhen(left)
    }

    fun releaseMask() {
        maskBitmap?.recycle()
        maskBitmap = null
    }

    fun setRightButtonResource(@DrawableRes resId: Int?) {
        // A null id keeps the current icon; otherwise the drawable is tinted gray_60.
        resId?.let {
            viewBinding.rightButton.setImageDrawable(getTintDrawable(it, ColorIds.gray_60))
        }
    }

    fun setOnRightButtonClick(listener: View.OnClickListener?) {
        viewBinding.rightButton.setOnClickListener(listener)
    }

    fun setOnClickTag(onClickTag: ((String) -> Unit)?) {
        // The callback gets status as it is at click time and is skipped while status is null.
        setOnClickListener {
            status?.let {
                onClickTag?.invoke(it)
            }
        }
    }

    companion object
}
