/*
 * A right-aligned pair of icon buttons for switching between two view modes. Tapping one reports
 * BLOG or THUMBNAIL through onViewModeChanged, and setViewMode tints the chosen icon gray_100 and
 * the other gray_30. A click does not change the tints itself, so the highlight only moves when
 * setViewMode is called with the new mode.
 */
package com.tortefen.android.feature.feed.hot.epoxy.header

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tortefen.android.R
import com.tortefen.android.binding.HotFeedViewModeButtonBinding as ViewHotFeedViewModeButtonBinding
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setImageTintColor

class ViewModeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ViewHotFeedViewModeButtonBinding = ViewHotFeedViewModeButtonBinding.inflate(
        getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * This stays null until a caller sets it, and any tap made before then is dropped by the
     * ?.invoke.
     */
    var onViewModeChanged: ((ThumbnailType) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.END

        binding.viewType1GridButton.setOnClickListener {
            onViewModeChanged?.invoke(ThumbnailType.BLOG)
        }

        binding.viewType3GridButton.setOnClickListener {
            onViewModeChanged?.invoke(ThumbnailType.THUMBNAIL)
        }
    }

    /**
     * Any ThumbnailType other than BLOG or THUMBNAIL leaves both tints as they were.
     */
    fun setViewMode(viewMode: ThumbnailType) {
        when (viewMode) {
            ThumbnailType.BLOG -> {
                binding.viewType1GridButton.setImageTintColor(getColor(R.color.gray_100))
                binding.viewType3GridButton.setImageTintColor(getColor(R.color.gray_30))
            }
            ThumbnailType.THUMBNAIL -> {
                binding.viewType1GridButton.setImageTintColor(getColor(R.color.gray_30))
                binding.viewType3GridButton.setImageTintColor(getColor(R.color.gray_100))
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * The height is fixed at exactly 56dp, the same as the other header views; the width follows
     * the parent's spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(dipIntToPixels(56), MeasureSpec.EXACTLY)
        )
    }
}
