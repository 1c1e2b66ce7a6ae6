package com.tortefen.ui.epoxy.feed

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.DrawableIds
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.ui.designsystem.container.ContainerCommentsStyleCard
import com.tortefen.ui.designsystem.etc.EtcFeedback
import com.tortefen.ui.designsystem.imageviewer.n1grid.ImageViewer1Grid
import com.tortefen.ui.designsystem.link.LinkWithImageWhite
import com.tortefen.ui.designsystem.list.compact.ListH48LeftThumbnailUserBrand
import com.tortefen.ui.widgets.FollowButton
import com.tortefen.ui.widgets.ShowMoreTextView

/**
 * A style in the feed, top to bottom: its author with a follow and a menu button, its pictures and videos, a
 * link per tagged goods and its outlink, the like, comment, share and collect bar, the author's body spec, a review's
 * rating and answers, the secondhand seller, the description and the preview comments. StyleCardModel binds each part.
 */
class StyleCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val header = ListH48LeftThumbnailUserBrand(context)
    val followButton = FollowButton(context).apply { gravity = Gravity.CENTER_VERTICAL }
    val moreButton = ImageView(context).apply {
        setImageResource(DrawableIds.icon_more_menu_18_line)
        scaleType = ImageView.ScaleType.CENTER
    }
    val media = ImageViewer1Grid(context)
    val goodsLinks = LinearLayout(context).apply { orientation = VERTICAL }
    val outlink = LinkWithImageWhite(context)
    val feedback = EtcFeedback(context)
    val authorSpec = AuthorSpec(context)
    val reviewInformation = ReviewInformationView(context)
    val secondhandSeller = CardSecondhandSeller(context)
    val description = ShowMoreTextView(context)
    val comments = ContainerCommentsStyleCard(context)

    init {
        orientation = VERTICAL
        val headerRow = LinearLayout(context).apply {
            addView(header, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(followButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            addView(moreButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        listOf(headerRow, media, goodsLinks, outlink, feedback, authorSpec, reviewInformation, secondhandSeller, description, comments).forEach {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        val side = dipIntToPixels(16)
        listOf(description, comments).forEach { (it.layoutParams as LayoutParams).setMargins(side, 0, side, 0) }
    }

    /**
     * One link row per goods title; rows of an earlier bind are reused.
     */
    fun setGoodsLinks(titles: List<CharSequence?>, onClick: (Int) -> Unit) {
        while (goodsLinks.childCount < titles.size) goodsLinks.addView(LinkWithImageWhite(context))
        for (index in 0 until goodsLinks.childCount) {
            val link = goodsLinks.getChildAt(index) as LinkWithImageWhite
            link.visibility = if (index < titles.size) VISIBLE else GONE
            link.title = titles.getOrNull(index)
            link.setOnClick { onClick(index) }
        }
    }
}
