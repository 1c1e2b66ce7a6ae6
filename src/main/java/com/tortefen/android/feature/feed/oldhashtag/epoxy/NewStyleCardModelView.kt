package com.tortefen.android.feature.feed.oldhashtag.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.tortefen.android.R

/**
 * A square thumbnail card of the grid feeds (hot feed, new hashtag feed, style list): the style's
 * image, an icon for its kind, the question of a Q&A card and the rank of a ranked card.
 */
class NewStyleCardModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class CardType { NONE, VIDEO, PRODUCT, MULTIPLE_IMAGE, QNA_WITH_IMAGE, QNA_WITHOUT_IMAGE }

    /**
     * The card is [columnSpan] of [spanCount] equal columns of the screen wide, and as high.
     */
    data class GridInformation(val spanCount: Int, val columnSpan: Int)

    private val styleImage = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val indicator = ImageView(context)
    private val qnaTitle = TextView(context).apply {
        gravity = Gravity.CENTER
        maxLines = 3
        setTextColor(ContextCompat.getColor(context, R.color.white))
    }
    private val ranking = TextView(context).apply { setTextColor(ContextCompat.getColor(context, R.color.white)) }

    init {
        addView(styleImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(qnaTitle, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        addView(ranking, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
    }

    fun setImageViewSize(gridInformation: GridInformation) {
        val size = resources.displayMetrics.widthPixels / gridInformation.spanCount * gridInformation.columnSpan
        layoutParams = (layoutParams ?: LayoutParams(size, size)).apply {
            width = size
            height = size
        }
    }

    fun loadStyleImage(url: String?) {
        Glide.with(this).load(url).centerCrop().into(styleImage)
    }

    fun setIndicatorWithCardType(cardType: CardType) {
        val drawable = when (cardType) {
            CardType.VIDEO -> R.drawable.icon_play_24_solid
            CardType.PRODUCT -> R.drawable.icon_bag_20_line
            CardType.MULTIPLE_IMAGE -> R.drawable.icon_photos_20_line
            else -> null
        }
        indicator.visibility = if (drawable == null) GONE else VISIBLE
        drawable?.let { indicator.setImageResource(it) }
    }

    fun onClickCard(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    fun setQnaTitle(title: CharSequence?) {
        qnaTitle.text = title
    }

    /**
     * A question with an image shows its title over the dimmed image; one without shows it on a
     * plain background. Any other card shows no title.
     */
    fun setQnaStyle(cardType: CardType?) {
        qnaTitle.visibility = if (cardType == CardType.QNA_WITH_IMAGE || cardType == CardType.QNA_WITHOUT_IMAGE) VISIBLE else GONE
        qnaTitle.setBackgroundColor(
            when (cardType) {
                CardType.QNA_WITH_IMAGE -> ContextCompat.getColor(context, R.color.black_alpha_50)
                else -> ContextCompat.getColor(context, R.color.gray800)
            }
        )
    }

    fun setRanking(rank: Int?) {
        ranking.text = rank?.toString()
        ranking.visibility = if (rank == null) GONE else VISIBLE
    }

    fun clearRanking() {
        setRanking(null)
    }

    /** A recycled card keeps none of the last style's image, question or rank. */
    fun clear() {
        Glide.with(this).clear(styleImage)
        setQnaTitle(null)
        clearRanking()
    }
}
