/*
 * Shows one popular-review cell: a square style picture with a gradient overlay, the author's
 * avatar and nickname, the description, and like and comment counts. The cell size comes from the
 * `screenWidth` passed to the constructor. `bind` stores the review id in the view's tag, and the
 * click listener reads it to open the style viewer with the "store_home" source. Each cell builds
 * its own image loader instead of receiving one.
 */
package com.tortefen.android.feature.shop.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.feature.feed.StyleViewActivity
import com.tortefen.android.feature.shared.image.ImageLoader
import com.tortefen.android.util.extension.ColorResolver
import com.tortefen.android.util.extension.PriceFormatter
import com.tortefen.network.model.shop.review.ReviewOverview
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip

class StoreHomePopularReviewItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        val screenWidth: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
{
    companion object
    {
        private const val IMAGE_SIZE = 320
    }

    private val imageLoader = ImageLoader.ImageLoaderFactory.create(context)

    // Two square cells per row
    private val cellSize = (screenWidth -
            context.dip(16) - context.dip(10) * 1) / 2

    private val styleImage: AppCompatImageView
    private val authorImage: AppCompatImageView
    private val nicknameText: AppCompatTextView
    private val descriptionText: AppCompatTextView
    private val likeCountText: AppCompatTextView
    private val commentCountText: AppCompatTextView
    private val gradientImage: AppCompatImageView

    init
    {
        View.inflate(context, R.layout.item_store_home_popular_review, this)
        styleImage = findViewById(ViewIds.iv_style_image)
        authorImage = findViewById(ViewIds.iv_author_image)
        nicknameText = findViewById(ViewIds.tv_author_nickname)
        descriptionText = findViewById(ViewIds.tv_style_description)
        likeCountText = findViewById(ViewIds.tv_like_count)
        commentCountText = findViewById(ViewIds.tv_comment_count)
        gradientImage = findViewById(ViewIds.iv_style_gradient_image)

        // The inflated layout's params are edited in place, so the picture and the gradient share
        // the same square. At density 3 on a 1080 px screen, `cellSize` = (1080 - 48 - 30) / 2 =
        // 501.
        styleImage.layoutParams.apply {
            height = cellSize
            width = cellSize
        }

        gradientImage.layoutParams.apply {
            height = cellSize
            width = cellSize
        }

        // The cell wraps its content, so its size follows the square picture and the text below
        // it.
        layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        isClickable = true
        isFocusable = true
        setOnClickListener(ReviewClickListener(context))
    }

    private class ReviewClickListener(private val context: Context) : View.OnClickListener
    {
        // Does nothing unless the tag set by `bind` is a String.
        override fun onClick(view: View)
        {
            (view.tag as? String)?.let {
                StyleViewActivity.launcher.start(context, it, "store_home")
            }
        }
    }

    fun bind(review: ReviewOverview)
    {
        val data = review.data
        // Read by `ReviewClickListener` to choose the style to open.
        tag = data.id

        styleImage.apply {
            // Takes the first picture at 320 × 320. A null or empty picture list, or a blank URL,
            // falls to the default-background branch.
            val image = data.pictures?.getOrNull(0)?.getResizedRatioUrl(IMAGE_SIZE, IMAGE_SIZE)
            if (image.isNullOrBlank())
            {
                // An earlier bind's picture and gradient are cleared so only the default background shows.
                Glide.with(this).clear(this)
                Glide.with(gradientImage).clear(gradientImage)
                // Only this branch sets the default background. The loaded-picture branch does not
                // reset it.
                backgroundResource = R.drawable.store_review_style_default_bg
            }
            else
            {
                // The picture is drawn with 8dp rounded corners to match the gradient.
                imageLoader.loadRoundedUrl(image, this,
                        round = context.dip(8))

                // The gradient is loaded only when a picture exists.
                val drawable = ContextCompat.getDrawable(context,
                        R.drawable.gradient_products_column_image)
                if (drawable != null)
                {
                    imageLoader.loadRounded(drawable, gradientImage, context.dip(8))
                }
            }
        }

        authorImage.apply {
            // A null author or blank profile URL uses the bundled profile drawable. If that cannot
            // be resolved, the default background is used instead.
            val profileImage = data.author?.profileImage
            if (profileImage.isNullOrBlank())
            {
                val drawable = ColorResolver.getDrawable(this, R.drawable.profile_140x140)
                if (drawable != null)
                {
                    imageLoader.loadDrawable(drawable, this)
                }
                else
                {
                    backgroundResource = R.drawable.store_review_style_default_bg
                }
            }
            else
            {
                imageLoader.loadProfileImage(profileImage, this)
            }
        }

        // Null when the author is missing, which leaves the nickname empty.
        nicknameText.text = data.author?.nickname

        descriptionText.text = data.description

        // Both counts pass through `PriceFormatter.orZero` before being placed into their string
        // resources.
        likeCountText.text = context.getString(R.string.n_likes,
                PriceFormatter.orZero(data.likesCount))
        commentCountText.text = context.getString(R.string.n_comments,
                PriceFormatter.orZero(data.commentsCount))
    }
}
