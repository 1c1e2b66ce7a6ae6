/*
 * A vertical card built in code: a square picture across the padded width, then the quote, then
 * the author's nickname. bind fills the views and stores the style id that a tap opens. Before the
 * first bind, a tap does nothing.
 */
package com.tortefen.android.feature.feed.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.widget.imageview.GlideImageView
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.network.model.mapper.QuoteStyleViewData

/**
 * The feed's quote card: the quoted style's picture, the quote and its author's nickname. A tap
 * opens the quoted style.
 */
class QuoteStyleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val pictureView = GlideImageView(context)
    private val quoteView = TextView(context)
    private val authorView = TextView(context)

    private var styleId: String? = null

    init {
        orientation = VERTICAL
        val padding = dipIntToPixels(16)
        setPadding(padding, padding, padding, padding)
        // The height is the screen width minus both side paddings, which makes the picture square
        // at the padded width. For example, on a 1080px-wide screen at 3x density the padding is
        // 48px and the height is 984px.
        addView(pictureView, LayoutParams(LayoutParams.MATCH_PARENT, resources.displayMetrics.widthPixels - 2 * padding))
        addView(quoteView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(authorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        TextViewCompat.setTextAppearance(authorView, R.style.Caption1Gray800)
        setOnClickListener { styleId?.let { IntentHelpers.openStyle(context, it) } }
    }

    fun bind(data: QuoteStyleViewData) {
        styleId = data.id
        // The image is requested at the full screen width, not the padded width. With no picture,
        // null is passed to load.
        pictureView.load(data.picture?.getResizeUrl(resources.displayMetrics.widthPixels))
        quoteView.text = data.quote
        authorView.text = data.author?.nickname
    }
}
