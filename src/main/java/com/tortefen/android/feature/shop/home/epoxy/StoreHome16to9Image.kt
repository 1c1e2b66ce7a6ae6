/*
 * A clickable ConstraintLayout row that shows one remote image, cropped to fill the view and given
 * rounded corners. Glide loads the image, showing a gray rounded placeholder while loading and the
 * same drawable on error. The padding and click setters pass their values straight to the view.
 */
package com.tortefen.android.feature.shop.home.epoxy

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.android.R
import com.tortefen.android.binding.StoreHome16To9ImageBinding
import com.tortefen.common.util.dipToPixels

class StoreHome16to9Image @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this as the parent adds the layout's views to this layout, so the image view
     * is a child of the row.
     */
    private val binding: StoreHome16To9ImageBinding =
        StoreHome16To9ImageBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
    /**
     * The 4dp radius is converted to pixels once, at construction, and reused on every load.
     */
    private val cornerRadius = dipToPixels(4f)

    fun setItemClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    /**
     * A null rect leaves the current padding unchanged instead of clearing it.
     */
    fun setPaddingRect(rect: Rect?) {
        rect?.run { setPadding(left, top, right, bottom) }
    }

    /**
     * Glide.with(this) ties the request to this view. Loading again into the same image view
     * replaces the earlier request.
     */
    fun setImageUrl(url: String?) {
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.rounded_rect_8dp_gray100)
            .error(R.drawable.rounded_rect_8dp_gray100)
            .transform(CenterCrop(), RoundedCorners(cornerRadius))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.imageView)
    }
}
