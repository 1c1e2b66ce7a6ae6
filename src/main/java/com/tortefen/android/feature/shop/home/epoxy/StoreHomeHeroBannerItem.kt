/*
 * Hero banner view that loads a remote image with Glide, shows main and sub text in colors given
 * as strings, and takes part in horizontal parallax as a ParallaxItem. During scrolling the
 * carousel calls applyParallax, which switches the image to matrix scaling and shifts it against
 * the view's own x offset. Attaching to and detaching from the window both reset that matrix. A
 * tap anywhere on the view invokes the onClick lambda.
 */
package com.tortefen.android.feature.shop.home.epoxy

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.android.R
import com.tortefen.android.databinding.ViewStoreHomeHeroBannerItemBinding
import com.tortefen.common.util.applyTextColor
import com.tortefen.common.util.getColorCompat
import com.tortefen.common.extensions.removeShadow

class StoreHomeHeroBannerItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle), ParallaxItem {

    private val binding: ViewStoreHomeHeroBannerItemBinding =
        ViewStoreHomeHeroBannerItemBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    var onClick: (() -> Unit)? = null

    init {
        setOnClickListener { onClick?.invoke() }
    }

    override fun applyParallax(x: Float) {
        val matrix = Matrix().apply {
            // The shift is the view's x position times the factor, negated; e.g. with factor 0.7
            // and the view at x = 100px, the image moves -70px, so it drifts only 30px on screen.
            val dx = -this@StoreHomeHeroBannerItem.x * x
            setTranslate(dx, 0f)
        }
        // ImageView only uses imageMatrix under MATRIX scale type, so the scale type has to be set
        // before the matrix.
        binding.bannerImage.scaleType = ImageView.ScaleType.MATRIX
        binding.bannerImage.imageMatrix = matrix
    }

    fun setBannerImageUrl(imageUrl: String?) {
        // The gray color fills the area while the image loads and stays there if the load fails.
        Glide.with(this)
            .load(imageUrl)
            .placeholder(R.color.gray100)
            .thumbnail(0.25f)
            .error(R.color.gray100)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.bannerImage)
    }

    fun setMainText(text: CharSequence?) {
        binding.mainText.text = text
    }

    fun setMainTextColor(colorCode: String) {
        // A code Color.parseColor rejects, such as "#12", falls back to white, so it also gets the
        // shadow below.
        val color = try {
            Color.parseColor(colorCode)
        } catch (e: Exception) {
            getColorCompat(R.color.white)
        }
        binding.mainText.applyTextColor(color)
        // White text gets a soft dark shadow to stay readable. Any other color removes the shadow,
        // so a view bound earlier with white text does not keep it.
        if (color == Color.WHITE) {
            binding.mainText.setShadowLayer(2f, 0f, 1f, getColorCompat(R.color.black_alpha_25))
        } else {
            binding.mainText.removeShadow()
        }
    }

    fun setSubText(text: CharSequence?) {
        binding.subText.text = text
    }

    fun setSubTextColor(colorCode: String) {
        // Parses the color, falls back to white and applies the shadow the same way as
        // setMainTextColor, but for the sub text.
        val color = try {
            Color.parseColor(colorCode)
        } catch (e: Exception) {
            getColorCompat(R.color.white)
        }
        binding.subText.applyTextColor(color)
        if (color == Color.WHITE) {
            binding.subText.setShadowLayer(2f, 0f, 1f, getColorCompat(R.color.black_alpha_25))
        } else {
            binding.subText.removeShadow()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clears any parallax offset left from an earlier scroll before the view is shown again.
        binding.bannerImage.imageMatrix.reset()
    }

    override fun onDetachedFromWindow() {
        binding.bannerImage.imageMatrix.reset()
        super.onDetachedFromWindow()
    }
}
