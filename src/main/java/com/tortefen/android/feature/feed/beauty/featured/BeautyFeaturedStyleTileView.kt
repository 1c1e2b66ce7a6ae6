/*
 * Builds a 180dp-wide style tile with square media, an author overlay, a two-line description and
 * a row of counts, and sends content analytics under the type "Style". The constructor adds the
 * media frame first. The author and multi-icon views are positioned by the media's id and, being
 * added later, draw on top of it. The description sits below the media and the stats row below the
 * description. Tapping the image calls trackClick, and trackImpression is public for the
 * containing list to call.
 */
package com.tortefen.android.feature.feed.beauty.featured

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import app.analytics.bus.AnalyticsHub

import com.bumptech.glide.Glide
import com.tortefen.android.R
import com.tortefen.android.event.ContentClickEvent
import com.tortefen.android.event.ContentImpressionEvent
import com.tortefen.android.widget.imageview.GlideImageView
import com.tortefen.common.util.dpToPx
import com.tortefen.common.util.dpToPxFloat
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.common.extension.setDrawable
import com.tortefen.common.image.ImageSize
import com.tortefen.common.image.RoundedCornerTransform
import com.tortefen.network.model.User
import com.tortefen.network.model.style.BaseStyle

/**
 * Featured style tile shown inside the Beauty feed horizontal carousel.
 */
class BeautyFeaturedStyleTileView : RelativeLayout {

    private val tileSize = dpToPx(180)
    /**
     * Captured at construction for analytics. It stays null when the style or its id is null, or
     * when the AttributeSet constructor is used, and both tracking calls then send nothing.
     */
    private var styleId: String? = null

    constructor(context: Context, style: BaseStyle?) : super(context) {
        setBackgroundRes(R.color.white)
        styleId = style?.id
        addView(createMediaView(style))
        addView(createAuthorView(style?.author))
        addView(createDescriptionView(style?.description))
        addView(createStatsView(style))
        addView(createMultiIconView())
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)

    /**
     * Stacks the image, a rounded gradient overlay and, for styles with videos, a play icon in
     * that drawing order. The wrap-content frame takes its size from the 180dp square layers.
     */
    private fun createMediaView(style: BaseStyle?): View {
        return FrameLayout(context).apply {
            id = R.id.featuredStyleMediaId
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val imageView = GlideImageView(context).apply {
                setStyle(style, false)
                layoutParams = FrameLayout.LayoutParams(tileSize, tileSize)
                setExternalClickListener { trackClick() }
            }

            val sizeParam = ImageSize.S_200.value()
            val pictureCount = style?.pictures?.size ?: 0
            // Only the first picture is loaded; with no pictures, no resized URL is set here.
            if (pictureCount > 0) {
                imageView.setResizedImage(
                    style!!.pictures!![0].getResizedRatioUrl(sizeParam, sizeParam),
                    2,
                    dpToPx(6)
                )
            }
            addView(imageView)

            val gradientView = ImageView(context).apply {
                layoutParams = FrameLayout.LayoutParams(tileSize, tileSize)
            }
            Glide.with(gradientView)
                .load(R.drawable.gradient_top10_style)
                .transform(RoundedCornerTransform(dpToPxFloat(6f), 0f, false, 0))
                .into(gradientView)
            addView(gradientView)

            val videoCount = style?.videos?.size ?: 0
            if (videoCount > 0) {
                val playIcon = ImageView(context).apply {
                    val params = FrameLayout.LayoutParams(dpToPx(56), dpToPx(56))
                    // Under Gravity.CENTER, the negative top margin lifts the 56dp play icon 16dp
                    // above the frame's center.
                    params.topMargin = -dpToPx(16)
                    params.gravity = Gravity.CENTER
                    layoutParams = params
                    setDrawable(R.drawable.ic_play_fullplayer)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }
                addView(playIcon)
            }
        }
    }

    /**
     * A null author yields a bare View with no id or alignment rules, so no profile is drawn over
     * the media.
     */
    private fun createAuthorView(author: User?): View {
        return author?.let {
            BeautyFeaturedProfileView(context, it).apply {
                id = R.id.featuredStyleProfileId
                val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(16))
                params.bottomMargin = dpToPx(13)
                params.leftMargin = dpToPx(12)
                // Aligning bottom and left to the media places the profile 12dp in from its left
                // edge and 13dp above its bottom edge.
                params.addRule(ALIGN_BOTTOM, R.id.featuredStyleMediaId)
                params.addRule(ALIGN_LEFT, R.id.featuredStyleMediaId)
                layoutParams = params
            }
        } ?: View(context)
    }

    private fun createDescriptionView(description: String?): View {
        return TextView(context).apply {
            id = R.id.featuredStyleDescriptionId
            layoutParams = RelativeLayout.LayoutParams(tileSize, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = dpToPx(12)
                addRule(BELOW, R.id.featuredStyleMediaId)
            }
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            // getLineSpacingExtra needs API 16. The call keeps the current extra spacing and sets
            // the multiplier to 1.1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setLineSpacing(lineSpacingExtra, 1.1f)
            }
            TextViewCompat.setTextAppearance(this, R.style.Body2Gray800)
            // Collapses each run of whitespace to one space, so line breaks do not use up the
            // two-line limit. For example, "Soft\n\n  glow" becomes "Soft glow", and a null
            // description becomes empty text.
            text = description?.replace(Regex("(\\s)+"), " ") ?: ""
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    private fun createStatsView(style: BaseStyle?): View {
        return LinearLayout(context).apply {
            id = R.id.featuredStyleCountId
            orientation = LinearLayout.HORIZONTAL
            val params = RelativeLayout.LayoutParams(tileSize, dpToPx(40))
            params.addRule(BELOW, R.id.featuredStyleDescriptionId)
            layoutParams = params
            // Each count view is added only when its count is above zero. For example, likeCount
            // 12, commentCount 0 and collectCount 3 give two views. The row keeps its 40dp height
            // even when empty, and counts are shown through toString without formatting.
            if ((style?.likeCount ?: 0) > 0) {
                addView(createCountView(style?.likeCount ?: 0, R.drawable.ic_card_1like_grey))
            }
            if ((style?.commentCount ?: 0) > 0) {
                addView(createCountView(style?.commentCount ?: 0, R.drawable.ic_card_2commnet_grey))
            }
            if ((style?.collectCount ?: 0) > 0) {
                addView(createCountView(style?.collectCount ?: 0, R.drawable.ic_card_3collect_grey))
            }
        }
    }

    private fun createMultiIconView(): View {
        return ImageView(context).apply {
            id = R.id.featuredStyleMultiIconId
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.topMargin = dpToPx(6)
            params.rightMargin = dpToPx(6)
            params.addRule(ALIGN_RIGHT, R.id.featuredStyleMediaId)
            params.addRule(ALIGN_TOP, R.id.featuredStyleMediaId)
            layoutParams = params
            setDrawable(R.drawable.ic_card_multi)
            // Created INVISIBLE at the media's top-right corner, inset 6dp; no code in this class
            // changes its visibility.
            visibility = View.INVISIBLE
        }
    }

    private fun createCountView(count: Int, iconRes: Int): View {
        return BeautyFeaturedContentCountView(context, count.toString(), iconRes).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
        }
    }

    fun trackImpression() {
        styleId?.let { AnalyticsHub.instance().track(ContentImpressionEvent("Style", it)) }
    }

    private fun trackClick() {
        styleId?.let { AnalyticsHub.instance().track(ContentClickEvent("Style", it)) }
    }
}
