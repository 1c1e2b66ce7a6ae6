/*
 * Shows an icon loaded from a URL and a text label, stacked in a vertical LinearLayout, with a
 * click listener on the whole tile. The layout is inflated into this view, then centered and given
 * 19dp of padding above and below.
 */
package com.tortefen.ui.designsystem.card

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.IconTextCard3GridBinding as Card3gridIconTextBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.common.util.*

class Card3GridIconText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: Card3gridIconTextBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = Card3gridIconTextBinding.inflate(inflater, this)

        // Set in code after the super constructor, so these values replace any orientation or
        // gravity given through XML attributes.
        orientation = VERTICAL
        gravity = Gravity.CENTER

        setPaddingVertical(dipIntToPixels(19))
    }


    // fitCenter scales the whole image to fit inside the icon view without cropping. No
    // placeholder is set, so the icon shows nothing until the load finishes.
    fun setIconUrl(imageUrl: String?) {
        Glide.with(this)
            .load(imageUrl)
            .fitCenter()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.icon)
    }

    fun setLabel(content: CharSequence?) {
        binding.label.text = content
    }

    fun setOnClick(onClickListener: OnClickListener?) {
        setOnClickListener(onClickListener)
    }
}
