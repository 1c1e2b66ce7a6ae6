/*
 * Shows five tappable rating images and reports taps through onClickRating. Init inflates the
 * binding into this view, gathers the images in order, adds vertical padding and gives each image
 * a listener that knows its zero-based position. setRating is separate from taps: it only
 * recolours the images, so callers must feed the chosen rating back in for the row to change.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.ReviewEditorRatingBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setImageTintColor

class ReviewEditorRating @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ReviewEditorRatingBinding
    private val imageViews: List<ImageView>

    /**
     * Receives a rating from 1 to 5 on each tap; while null, taps do nothing.
     */
    var onClickRating: ((Int) -> Unit)? = null

    init {
        val layoutInflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ReviewEditorRatingBinding.inflate(layoutInflater, this)
        imageViews = listOf(binding.rating1, binding.rating2, binding.rating3, binding.rating4, binding.rating5)
        setPadding(0, dipIntToPixels(40), 0, dipIntToPixels(30))

        imageViews.forEachIndexed { index, imageView ->
            imageView.setOnClickListener(ReviewEditorRatingClickListener(index, this))
        }
    }

    /**
     * A null rating counts as 0. Images whose index is below the rating get the point colour, and
     * the rest turn gray. For example, 3 colours indices 0 to 2 and grays 3 and 4. Values above 5
     * colour all five, and values of 0 or less gray them all.
     */
    fun setRating(rating: Int?) {
        imageViews.forEachIndexed { index, imageView ->
            imageView.setImageTintColor(
                getColor(
                    if (index < (rating ?: 0)) {
                        R.color.color_point_light_mode
                    } else {
                        R.color.gray_20
                    }
                )
            )
        }
    }
}
