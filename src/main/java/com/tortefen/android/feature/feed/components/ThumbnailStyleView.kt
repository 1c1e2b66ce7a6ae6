package com.tortefen.android.feature.feed.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.tortefen.android.R
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.widget.imageview.GlideImageView
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.style.BaseStyle

/**
 * One cell of the feed's thumbnail grid (card_thumbnail_style): the style's first picture, a play
 * icon for a video, a stack icon for several pictures, and for a question its title over the
 * dimmed picture. A tap reports onStyleClicked, then opens the style.
 */
class ThumbnailStyleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    var onStyleClicked: (styleId: String, position: Int) -> Unit = { _, _ -> }

    private var style: BaseStyle? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.card_thumbnail_style, this, true)
        findViewById<View>(R.id.style_thumbnail)!!.setOnClickListener {
            val data = style ?: return@setOnClickListener
            onStyleClicked(data.id, data.position)
            IntentHelpers.openStyle(context, data.id)
        }
    }

    /**
     * A null style keeps what the cell showed before.
     */
    fun setStyle(style: BaseStyle?) {
        style ?: return
        this.style = style
        val size = resources.displayMetrics.widthPixels / 3
        val isQuestion = style.styleType == BaseContent.ContentType.QUESTION
        findViewById<GlideImageView>(R.id.style_thumbnail)!!.load(style.pictures?.firstOrNull()?.getResizeUrl(size, size))
        findViewById<View>(R.id.playButton)!!.visibility = if (style.videos.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<View>(R.id.multiImageIcon)!!.visibility =
            if (style.videos.isNullOrEmpty() && (style.pictures?.size ?: 0) > 1) View.VISIBLE else View.GONE
        findViewById<View>(R.id.qna_bg)!!.apply {
            setBackgroundResource(R.color.gray900_alpha_40)
            visibility = if (isQuestion) View.VISIBLE else View.GONE
        }
        findViewById<TextView>(R.id.qna_title)!!.apply {
            text = style.questionTitle
            visibility = if (isQuestion) View.VISIBLE else View.GONE
        }
    }
}
