/*
 * Builds a white tile in code with a square image, a description of up to three lines below it, a
 * row for like and comment counts, and a multi-image icon in the image's top-right corner.
 * Children are placed with RelativeLayout rules against the fixed ids in TileViewId, so the chain
 * runs Image, then Description, then Counts. bindStyle creates and adds a full set of children,
 * and the constructor calls it once with no style. Tapping the image sends a click event, but only
 * when a style id is present.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickDetailRecommendStyleEvent
import com.tortefen.android.widget.imageview.GlideImageView
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundColorResource
import com.tortefen.common.util.setImageResourceCompat
import com.tortefen.network.model.style.BaseStyle
import app.tracking.TrackerHolder

/**
 * Only the three-argument constructor exists, so attrs and defStyle must both be supplied.
 */
class StyleTileView constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Ids referenced by the layout rules, e.g. Counts sits below Description, which sits below
     * Image.
     */
    enum class TileViewId(val id: Int) {
        Image(100),
        Description(101),
        Counts(102),
        LikeCount(103),
        CommentCount(104),
        ImageMultiIcon(105)
    }

    /**
     * Side of the square image, and the width of the description and counts below it: the 180dp
     * that style tiles get in the featured list.
     */
    private var imageSize: Int = dipIntToPixels(180)

    /**
     * Analytics context for sendTileClickEvent; while styleId is null, no event is sent.
     */
    private var listName: String? = null
    private var itemPosition: Int = 0
    private var styleId: String? = null

    private fun createCountView(id: Int): View {
        return TextView(context).apply {
            this.id = id

            // These are LinearLayout params because each count lives in the horizontal counts row;
            // the right margin spaces the counts apart.
            val margin = dipIntToPixels(6)
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                rightMargin = margin
            }
            TextViewCompat.setTextAppearance(this, R.style.Caption2Gray400)
        }
    }

    private fun createCountsLayout(hasDescription: Boolean): View {
        return LinearLayout(context).apply {
            id = TileViewId.Counts.id
            orientation = LinearLayout.HORIZONTAL
            // The unqualified LayoutParams is RelativeLayout's, since the row is a child of this
            // tile; the top margin is 12dp without a description and 6dp with one.
            val layoutParams = LayoutParams(imageSize, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (!hasDescription) {
                layoutParams.topMargin = dipIntToPixels(12)
            } else {
                layoutParams.topMargin = dipIntToPixels(6)
            }
            layoutParams.addRule(RelativeLayout.BELOW, TileViewId.Description.id)
            addView(createCountView(TileViewId.LikeCount.id))
            addView(createCountView(TileViewId.CommentCount.id))
            this.layoutParams = layoutParams
        }
    }

    private fun createDescriptionView(): View {
        return TextView(context).apply {
            id = TileViewId.Description.id
            val size = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = RelativeLayout.LayoutParams(imageSize, size).apply {
                topMargin = dipIntToPixels(12)
                addRule(RelativeLayout.BELOW, TileViewId.Image.id)
            }
            maxLines = 3
            ellipsize = TextUtils.TruncateAt.END
            // The lineSpacingExtra getter needs API 16; the call keeps the existing extra spacing
            // and sets the line multiplier to 1.1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setLineSpacing(lineSpacingExtra, 1.1f)
            }
            TextViewCompat.setTextAppearance(this, R.style.Caption1Gray800)
        }
    }

    private fun createMultiIconView(): View {
        return ImageView(context).apply {
            id = TileViewId.ImageMultiIcon.id
            // Aligned to the image's top and right edges, then inset 6dp from each.
            val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = dipIntToPixels(6)
                rightMargin = dipIntToPixels(6)
                addRule(RelativeLayout.ALIGN_RIGHT, TileViewId.Image.id)
                addRule(RelativeLayout.ALIGN_TOP, TileViewId.Image.id)
            }
            layoutParams = params
            setImageResourceCompat(R.drawable.ic_card_multi)
            // Invisible rather than gone, so it keeps its place in the layout.
            visibility = View.INVISIBLE
        }
    }

    private fun createImageView(style: BaseStyle?): View {
        return GlideImageView(context).apply {
            id = TileViewId.Image.id
            // bindStyleCard receives the style as given, null included, with fullscreen display
            // off.
            bindStyleCard(style, showFullscreen = false)

            layoutParams = LayoutParams(imageSize, imageSize)

            externalClickListener = OnClickListener {
                sendTileClickEvent()
            }
        }
    }

    private fun sendTileClickEvent() {
        // The position is sent as text, e.g. itemPosition 2 is reported as "2".
        val id = styleId ?: return
        TrackerHolder.getEventTracker().trackEvent(
            ClickDetailRecommendStyleEvent(id, itemPosition.toString(), listName)
        )
    }

    init {
        bindStyle()
    }

    /**
     * hasDescription is false for a null style, a null description or an empty one, e.g. "" gives
     * false, so the counts row gets the 12dp top margin.
     */
    fun bindStyle(style: BaseStyle? = null) {
        setBackgroundColorResource(R.color.white)
        addView(createImageView(style))
        addView(createDescriptionView())
        val hasDescription = if (style == null) {
            false
        } else {
            val description = style.description
            description != null && description.isNotEmpty()
        }
        addView(createCountsLayout(hasDescription))
        addView(createMultiIconView())
    }
}
