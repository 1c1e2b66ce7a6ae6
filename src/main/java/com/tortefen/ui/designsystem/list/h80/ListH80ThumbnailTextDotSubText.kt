/*
 * A fixed-height list row that inflates its layout binding into itself, so the setters below write
 * straight into its child views in any order. The constructor gives the row the theme's selectable
 * item background for touch feedback. onMeasure pins the height while the parent still decides the
 * width.
 */
package com.tortefen.ui.designsystem.list.h80

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ListThumbnailTextBinding as ListH80ThumbnailTextDotSubTextBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible

class ListH80ThumbnailTextDotSubText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ListH80ThumbnailTextDotSubTextBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ListH80ThumbnailTextDotSubTextBinding.inflate(inflater, this)

        val typedValue = TypedValue()
        // Passing true resolves theme references, so typedValue.resourceId holds the drawable id
        // rather than an attribute reference.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        setBackgroundResource(typedValue.resourceId)
    }

    fun setPrimaryText(text: CharSequence?) {
        binding.primarySubText.text = text
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is replaced by an EXACTLY spec of 80dp in pixels, so
        // wrap_content or match_parent heights have no effect.
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(dipIntToPixels(80), View.MeasureSpec.EXACTLY)
        )
    }

    fun setSecondaryText(text: CharSequence?) {
        binding.secondarySubText.text = text
    }

    fun setLabel(text: CharSequence?) {
        binding.label.text = text
    }

    fun setProfile(imageUrl: String?) {
        // Glide.with(this) ties the request to this view's host lifecycle. A new load into
        // profileImage replaces any earlier request for it.
        Glide.with(this)
            .load(imageUrl)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.profileImage)
    }

    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    fun setRightIconVisible(visible: Boolean) {
        if (visible) {
            binding.rightIcon.setVisible()
        } else {
            binding.rightIcon.setGone()
        }
    }
}
