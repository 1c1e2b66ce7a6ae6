/*
 * Provides a ranking header that inflates its own layout into this ConstraintLayout and exposes
 * setters for the brand logo, name, click handler and rank badge. Each setter writes straight to a
 * view in the binding. A null argument hides the view, clears it or falls back to a default rather
 * than failing.
 */
package com.tortefen.android.feature.ranking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.android.R
import com.tortefen.android.binding.RankingBrandHeaderBinding as ViewRankingBrandHeaderBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setTextAppearanceCompat

class RankingBrandHeader @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding: ViewRankingBrandHeaderBinding

  init {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    binding = ViewRankingBrandHeaderBinding.inflate(inflater, this)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Width follows the parent's spec, but height is always forced to exactly 48dp, whatever the
    // parent or the content asks for.
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dipIntToPixels(48), MeasureSpec.EXACTLY))
  }

  private val requestOptions = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

  fun setBrandLogo(imageUrl: String?) {
    // setCrossFadeEnabled(true) makes the placeholder fade out while the circle-cropped logo fades
    // in.
    Glide.with(this)
            .load(imageUrl)
            .circleCrop()
            .placeholder(R.drawable.ic_img_empty_brand)
            .transition(DrawableTransitionOptions.withCrossFade(requestOptions))
            .into(binding.brandLogo)
  }

  fun setBrandName(name: CharSequence?) {
    binding.brandName.text = name
  }

  fun setOnClick(onClick: OnClickListener?) {
    setOnClickListener(onClick)
  }

  fun setRanking(ranking: Int?) {
    binding.ranking.visibility = if (ranking != null) View.VISIBLE else View.GONE
    // With a null rank the badge is hidden, though its text is still set to the string form of
    // null.
    binding.ranking.text = ranking.toString()
  }

  fun setRankingBackgroundColor(@ColorRes color: Int?) {
    binding.ranking.backgroundTintList = color?.run { ContextCompat.getColorStateList(context, this) }
  }

  fun setRankingTextAppearance(@StyleRes style: Int?) {
    binding.ranking.setTextAppearanceCompat(style ?: R.style.S12BoldWhite)
  }

}
