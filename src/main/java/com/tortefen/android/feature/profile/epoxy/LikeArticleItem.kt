/*
 * Shows one liked article as a tappable card with a single-line title and a Glide-loaded cover.
 * Each setter writes into its own bound view, so setters can run in any order and again on rebind.
 */
package com.tortefen.android.feature.profile.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.android.binding.LikeArticleItemBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.toSingleLine

class LikeArticleItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LikeArticleItemBinding = LikeArticleItemBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    fun setTitle(value: CharSequence?) {
        // Only String values reach the title after toSingleLine. Any other CharSequence, such as
        // styled text, and null both leave the title empty.
        binding.title.text = (value as? String)?.toSingleLine()
    }

    fun setCover(value: String?) {
        // The image is center-cropped before 4dp corners, converted to pixels, are rounded, so the
        // rounding follows the cropped edges.
        Glide.with(context)
                .load(value)
                .transform(CenterCrop(), RoundedCorners(dipIntToPixels(4)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.cover)
    }

    fun setOnClick(value: View.OnClickListener?) {
        // The listener goes on the whole item, not on the title or cover.
        setOnClickListener(value)
    }
}
