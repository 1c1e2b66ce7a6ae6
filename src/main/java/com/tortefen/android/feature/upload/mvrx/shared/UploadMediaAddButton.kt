/*
 * A horizontal, centered, outlined row that inflates its own layout and exposes two click hooks:
 * one for adding a picture, one for adding a video.
 */
package com.tortefen.android.feature.upload.mvrx.shared

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tortefen.android.R
import com.tortefen.android.binding.UploadMediaAddButtonBinding

class UploadMediaAddButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument binding inflate attaches the inflated views directly inside this
     * LinearLayout, so the init settings below apply to their row.
     */
    private val binding: UploadMediaAddButtonBinding = UploadMediaAddButtonBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    init {
        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.rounded_rect_4_outline_0_5_gray_40)
        gravity = Gravity.CENTER
    }

    /**
     * Passing null clears the picture button's listener; the video setter behaves the same way.
     */
    fun setOnPictureAddButtonClick(listener: View.OnClickListener?) {
        binding.pictureAddButton.setOnClickListener(listener)
    }

    fun setOnVideoAddButtonClick(listener: View.OnClickListener?) {
        binding.videoAddButton.setOnClickListener(listener)
    }
}
