/*
 * Builds a fixed 100dp square thumbnail cell that stacks a RoundBorderImageView under a small
 * close button. Both children are created and added in the constructor, so callers reach them only
 * through the two public properties, for example to load an image or attach a click listener to
 * the button.
 */
package com.tortefen.android.feature.upload

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.tortefen.android.R
import org.jetbrains.anko.dip

class UploadImageThumbnailView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val thumbnailView: RoundBorderImageView
    val removeButton: AppCompatImageView

    init {
        layoutParams = LayoutParams(context.dip(100), context.dip(100))
        thumbnailView = createThumbnailView()
        addView(thumbnailView)
        // The button is added after the thumbnail so it draws on top of it; swapping these two
        // addView calls would hide it.
        removeButton = createRemoveButton()
        addView(removeButton)
    }

    private fun createThumbnailView(): RoundBorderImageView {
        return RoundBorderImageView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        }
    }

    private fun createRemoveButton(): AppCompatImageView {
        return AppCompatImageView(context).apply {
            // The button is a 24dp square pinned to the top-end corner, inset 8dp from the top and
            // right edges.
            layoutParams = LayoutParams(context.dip(24), context.dip(24)).apply {
                gravity = Gravity.TOP or Gravity.END
                topMargin = context.dip(8)
                rightMargin = context.dip(8)
            }
            setImageResource(R.drawable.btn_photo_close)
            isClickable = true
            isFocusable = true
        }
    }

}
