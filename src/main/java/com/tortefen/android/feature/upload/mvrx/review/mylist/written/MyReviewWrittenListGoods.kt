/*
 * White card for one reviewed goods item, showing an image and a name and reporting clicks on the
 * whole card. setGoodsImage loads the URL with Glide as a low-resolution thumbnail first, then
 * cross-fades to the full image with rounded, bordered corners. setGoodsName writes to the bound
 * text view, and setOnClick registers a listener on the card itself.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.written

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.android.R
import com.tortefen.android.binding.ReviewWrittenGoodsBinding
import com.tortefen.common.image.RoundedCornersTransformation
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.dipToPixels

class MyReviewWrittenListGoods
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ReviewWrittenGoodsBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    // One cross-fade factory is built per view and reused by every image load.
    private val requestOptions = DrawableCrossFadeFactory.Builder()
        .setCrossFadeEnabled(true)
        .build()

    init {
        setBackgroundResource(R.color.white)
    }

    // thumbnail(0.2f) first shows the same image at 20% of its size. The final image gets 4dp
    // rounded corners with a 1dp gray_10 border.
    fun setGoodsImage(url: String?) {
        Glide.with(this)
            .load(url)
            .thumbnail(0.2f)
            .transition(DrawableTransitionOptions.withCrossFade(requestOptions))
            .transform(
                RoundedCornersTransformation(dipIntToPixels(4))
                    .apply {
                        // Inside apply, plain this is the transformation, so the view is named
                        // explicitly as the receiver of dipToPixels.
                        setBorderWidth(this@MyReviewWrittenListGoods.dipToPixels(1f))
                        setBorderColor(ContextCompat.getColor(context, R.color.gray_10))
                    }
            )
            .into(binding.goodsImage)
    }

    fun setGoodsName(name: CharSequence?) {
        binding.goodsName.apply {
            text = name
        }
    }

    // The listener goes on the whole card, not on a child view.
    fun setOnClick(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }
}
