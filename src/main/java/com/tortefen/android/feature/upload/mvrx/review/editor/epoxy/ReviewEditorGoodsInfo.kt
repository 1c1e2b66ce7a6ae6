/*
 * Card showing a product's image, name and option text, with 12dp padding on every side. The text
 * setters pass values straight through. The image setter starts a Glide load that crossfades from
 * a reduced thumbnail into a rounded, bordered image.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.android.R
import com.tortefen.android.binding.ViewReviewEditorGoodsInfoBinding
import com.tortefen.common.image.RoundedCornersTransformation
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.dipToPixels
import com.tortefen.common.util.setPaddingAll

class ReviewEditorGoodsInfo : ConstraintLayout {

  // region Constructor

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
    context,
    attrs,
    defStyleAttr
  )

  private val binding =
    ViewReviewEditorGoodsInfoBinding.inflate(
      context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
      this
    )

  // endregion

  // region Initializing

  private val crossFadeOptions = DrawableCrossFadeFactory.Builder()
    .setCrossFadeEnabled(true)
    .build()

  init {
    setPaddingAll(dipIntToPixels(12))
  }

  // endregion

  // region Data Binding

  fun setGoodsImage(imageUrl: String?) {
    binding.goodsImage.also {
      // thumbnail(0.2f) first shows the same image at 20% of its size. into(it) clears any earlier
      // request on that image view, so rebinding with a new URL replaces the old load.
      Glide.with(this)
        .load(imageUrl)
        .thumbnail(0.2f)
        .transition(DrawableTransitionOptions.withCrossFade(crossFadeOptions))
        .transform(
          RoundedCornersTransformation(dipIntToPixels(8)).apply {
            // Border width and color are set after building the transformation with 8dp.
            // this@ReviewEditorGoodsInfo picks the view's helpers and context, not those of the
            // transformation receiver inside apply.
            setBorderWidth(this@ReviewEditorGoodsInfo.dipToPixels(1f))
            setBorderColor(ContextCompat.getColor(this@ReviewEditorGoodsInfo.context, R.color.gray_10))
          }
        )
        .into(it)
    }
  }

  fun setGoodsName(text: CharSequence?) {
    binding.goodsName.text = text
  }

  fun setOptionInfo(text: CharSequence?) {
    binding.optionInfo.text = text
  }

  // endregion
}
