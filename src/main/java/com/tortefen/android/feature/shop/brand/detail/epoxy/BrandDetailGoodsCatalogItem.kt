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
   * Built once per view and reused by every image load.
   */
  private val imageOptions = com.bumptech.glide.q.m.c_2.a()
      .b(true)
      .a()

  @ModelProp
  fun setImageUrl(thumbnailUrl: String?) {
    // Glide.with(this) ties the request to the lifecycle of the view's host.
    Glide.with(this)
        .load(thumbnailUrl)
        .b0(R.color.gray_10)
        .p0(
            com.bumptech.glide.load.resource.bitmap.j_2(),
            com.bumptech.glide.load.resource.bitmap.z(dipIntToPixels(4))
        )
        .R0(com.bumptech.glide.load.o.e.c_2.k(imageOptions))
        .D0(binding.image)
  }

  /**
   * Left out of the model's equals/hashCode, so a title change alone does not cause a rebind.
   */
  @ModelProp(options = [ModelProp.Option.DoNotHash])
  fun setTitle(title: CharSequence?) {
    binding.title.text = title
  }

  /**
   * Epoxy passes null on unbind, which clears the listener.
   */
  @CallbackProp
  fun setOnClick(onClick: OnClickListener?) {
    setOnClickListener(onClick)
  }
}
