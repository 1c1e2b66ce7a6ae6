package com.tortefen.ui.feature.upload

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.VideoGridItem
import com.bumptech.glide.Glide

/**
 * One cell of the video picker's grid, as VideoGridItemViewModel binds it: the video's first frame
 * (loaded from its URI) filling a square cell, with the duration over its bottom corner.
 */
class VideoGridItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = VideoGridItem.inflate(LayoutInflater.from(context), this)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    fun setThumbnail(thumbnail: String?) {
        Glide.with(this).load(thumbnail).centerCrop().into(binding.thumbnail)
    }

    fun setDuration(duration: CharSequence?) {
        binding.duration.text = duration
    }

    fun setClickListener(clickListener: OnClickListener?) {
        setOnClickListener(clickListener)
    }
}
