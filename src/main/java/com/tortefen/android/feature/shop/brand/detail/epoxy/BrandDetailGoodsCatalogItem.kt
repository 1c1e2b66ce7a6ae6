/*
 * Epoxy item view for a catalog tile with a Glide-loaded thumbnail, a title and a click callback
 * on the whole view. Each prop setter writes straight into the inflated binding.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.bumptech.glide.Glide
import com.tortefen.android.R
import com.tortefen.android.binding.ViewBrandDetailGoodsCatalogItemBinding
import com.tortefen.common.util.dipIntToPixels

class BrandDetailGoodsCatalogItem @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  private val binding = ViewBrandDetailGoodsCatalogItemBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
  /**
   * With cross-fade enabled, the gray placeholder fades out as the loaded image fades in.
   */
  private val imageOptions = com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder()
      .setCrossFadeEnabled(true)
      .build()

  @ModelProp
  fun setImageUrl(thumbnailUrl: String?) {
    // Center-cropping runs before rounding, so the 4dp corners are cut from the cropped bitmap.
    Glide.with(this)
        .load(thumbnailUrl)
        .placeholder(R.color.gray_10)
        .transform(
            com.bumptech.glide.load.resource.bitmap.CenterCrop(),
            com.bumptech.glide.load.resource.bitmap.RoundedCorners(dipIntToPixels(4))
        )
        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(imageOptions))
        .into(binding.image)
  }

  @ModelProp(options = [ModelProp.Option.DoNotHash])
  fun setTitle(title: CharSequence?) {
    binding.title.text = title
  }

  @CallbackProp
  fun setOnClick(onClick: OnClickListener?) {
    setOnClickListener(onClick)
  }
}
