/*
 * A 100dp square FrameLayout thumbnail that stacks four children in the order they are added: the
 * image, a gradient overlay, a remove button at the top end and a label at the bottom end. Later
 * children draw on top, so the overlay shades the image while the button and label stay above it.
 * thumbnailView, removeButton and labelView are public so callers can load the image, handle
 * removal clicks and set the text. removeIconVisible shows or hides the button.
 */
package com.tortefen.android.feature.upload

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.util.dpToPx
import com.tortefen.common.util.getTintedDrawable
import com.tortefen.common.util.hide
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.common.util.setTextStyle
import com.tortefen.common.util.show

class UploadMediaThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Property initializers run in declaration order before init, so all four children exist by
     * the time init adds them.
     */
    private val overlayView = View(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        setBackgroundRes(R.drawable.shape_overlay_gradation_top_radius_4dp)
    }

    val thumbnailView = AppCompatImageView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    /**
     * A 28dp touch area with the icon drawn unscaled in the center, because ScaleType.CENTER does
     * not resize it.
     */
    val removeButton = AppCompatImageView(context).apply {
        layoutParams = LayoutParams(
            dpToPx(28),
            dpToPx(28)
        ).apply {
            gravity = Gravity.TOP or Gravity.END
        }
        setImageDrawable(getTintedDrawable(R.drawable.icon_cancel_16_line, R.color.white))
        scaleType = ImageView.ScaleType.CENTER
        isClickable = true
        isFocusable = true
    }

    val labelView = AppCompatTextView(context).apply {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            .apply {
                gravity = Gravity.BOTTOM or Gravity.END
                bottomMargin = dpToPx(8)
                rightMargin = dpToPx(8)
            }
        layoutParams = params
        setTextStyle(R.style.OldS13RightRegularWhite)
    }

    /**
     * The setter runs only on assignment. The button starts visible because views default to
     * VISIBLE, not because of this initial value.
     */
    var removeIconVisible: Boolean = true
        set(value: Boolean) {
            field = value
            if (value) removeButton.show() else removeButton.hide()
        }

    init {
        // This fixed size applies unless a parent adds the view with its own layout params, which
        // replace these.
        layoutParams = FrameLayout.LayoutParams(
            dpToPx(100),
            dpToPx(100)
        )
        addView(thumbnailView)
        addView(overlayView)
        addView(removeButton)
        addView(labelView)
    }
}
