/*
 * Builds a feed tile for one article from code, with no layout file. The constructor stacks three
 * children in the RelativeLayout: a 180dp media frame, a two-line description below it and a row
 * of like and comment counts below that. Each child is placed with BELOW rules on the ids of the
 * child before it. Building the media frame also stores the article, and the tap handler and both
 * tracking methods read that stored article. A tap on the media frame sends a ClickEvent2 and
 * opens the article page in a web view. trackClick sends a ClickEvent3 and is only sent when a
 * caller invokes it.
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
import com.bumptech.glide.Glide
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.tracking.ClickEvent2
import com.tortefen.android.tracking.ClickEvent3
import com.tortefen.android.widget.imageview.GlideImageView
import com.tortefen.common.ImageUrls
import com.tortefen.common.util.dpToPx
import com.tortefen.common.util.dpToPxFloat
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.common.image.ImageSize
import com.tortefen.common.image.RoundedCornerTransform
import com.tortefen.network.model.mapper.ArticleViewData
import analytics.event.hub.AnalyticsHub

class BeautyFeaturedArticleTileView : android.widget.RelativeLayout {
    /**
     * Set only inside createMediaView, so it stays null when the constructor gets a null article.
     */
    private var article: ArticleViewData? = null

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)

    constructor(context: Context, article: ArticleViewData?) : super(context) {
        setBackgroundRes(R.color.white)
        addView(this.createMediaView(article))
        addView(this.createDescriptionView(article?.introText))
        // Missing counts become "0", which createStatsRow treats as a count to leave out.
        val likeCountStr = article?.likeCount?.toString() ?: "0"
        val commentCountStr = article?.commentCount?.toString() ?: "0"
        addView(this.createStatsRow(likeCountStr, commentCountStr))
    }

    /**
     * Runs from the media frame's click listener. It sends the ClickEvent2 before starting the
     * activity.
     */
    private fun openArticle() {
        if (this.article != null && this.article?.id != null) {
            trackView()

            val appConfig = TorteFenApp.getInstance().getAppConfig()

            // The article id is appended directly to the base, which comes from the app config or
            // the built-in default when the config is null.
            val url = (appConfig?.getArticleBaseUrl() ?: "https://www.fashion.example/articles/") + this.article!!.id
            WebViewActivity.start(this.context, url)
        }
    }

    /**
     * Children are added in draw order: cover image, then gradient overlay, then title block, so
     * each later one is drawn on top of the earlier ones.
     */
    private fun createMediaView(data: ArticleViewData?): View {
        // A plain View gets no id and no click listener, so a null article gives a tile with no
        // media and nothing to tap.
        if (data == null) {
            return View(this.context)
        }

        // This assignment is what makes openArticle and the tracking methods work. It happens only
        // here, during construction.
        this.article = data

        return FrameLayout(this.context).also { frameLayout ->
            frameLayout.id = R.id.featuredArticleMediaId
            frameLayout.setBackgroundRes(R.color.transparent)
            // The 180dp height is fixed. The description and stats rows are positioned below this
            // frame through its id.
            val tileHeight: Int = frameLayout.dpToPx(180)
            frameLayout.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tileHeight)
            frameLayout.isClickable = true

            GlideImageView(frameLayout.context).also {
                it.loadImage(getCoverImageUrl(data), 2, it.dpToPx(6))
                frameLayout.addView(it)
            }

            ImageView(frameLayout.context).also {
                it.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

                // The gradient drawable fills the frame over the image. It is rounded with the
                // same 6dp value passed to the image load.
                Glide
                        .with(it).load(R.drawable.gradient_top10_collection)
                        .transform(RoundedCornerTransform(it.dpToPxFloat(6f), 0f, false, 0))
                        .into(it)

                frameLayout.addView(it)
            }

            // The cover content view gets the title, the localized "article" label, the author and
            // the view count. It sits at the bottom of the frame with a 12dp inset on the left,
            // right and bottom.
            BeautyFeedCoverContentView(frameLayout.context, data.title,
                    frameLayout.context.resources.getString(R.string.article), data.user, data.viewCount).also {
                val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.gravity = Gravity.BOTTOM
                lp.leftMargin = it.dpToPx(12)
                lp.rightMargin = it.dpToPx(12)
                lp.bottomMargin = it.dpToPx(12)
                it.layoutParams = lp
                frameLayout.addView(it)

            }

            // Only the media frame is clickable. Taps on the description or the stats row do not
            // open the article.
            frameLayout.setOnClickListener {
                this.openArticle()
            }
        }
    }

    private fun createDescriptionView(content: String?): View {
        return TextView(this.context).also {
            it.id = R.id.featuredArticleDescriptionId
            // A fixed 36dp height with at most two ellipsized lines keeps every tile the same
            // height, whatever the length of the intro text.
            it.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, it.dpToPx(36)).apply {
                topMargin = it.dpToPx(12)
                addRule(BELOW, R.id.featuredArticleMediaId)
            }

            it.maxLines = 2
            it.ellipsize = TextUtils.TruncateAt.END
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Keeps the current extra spacing and sets the multiplier to 1.1, which spreads
                // the two lines slightly.
                it.setLineSpacing(it.lineSpacingExtra, 1.1f)
            }

            it.gravity = Gravity.CENTER_VERTICAL
            TextViewCompat.setTextAppearance(it, R.style.Body2Gray800)
            it.text = content ?: ""
        }
    }

    /**
     * Both counts arrive as strings. Only the exact string "0" hides a count, so a zero from the
     * constructor's fallback is left out.
     */
    private fun createStatsRow(likeCount: String, commentCount: String): View {
        return LinearLayout(this.context).also {
            it.id = R.id.featuredStyleCountId
            it.orientation = LinearLayout.HORIZONTAL
            val height = it.dpToPx(40)
            // The row keeps its 40dp height even when both counts are hidden and it has no
            // children.
            val ll = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height).apply {
                addRule(BELOW, R.id.featuredArticleDescriptionId)
            }
            if (likeCount != "0") {
                BeautyFeaturedContentCountView(it.context, likeCount, R.drawable.ic_card_1like_grey).also { likeView ->
                    val llp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    llp.gravity = Gravity.CENTER_VERTICAL
                    likeView.layoutParams = llp
                    it.addView(likeView)
                }
            }

            if (commentCount != "0") {
                BeautyFeaturedContentCountView(it.context, commentCount, R.drawable.ic_card_2commnet_grey).also { commentView ->
                    val llp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    llp.gravity = Gravity.CENTER_VERTICAL
                    commentView.layoutParams = llp
                    it.addView(commentView)
                }
            }

            it.layoutParams = ll
        }
    }

    /**
     * Sent from openArticle on a tap. It is skipped while no article or id is stored.
     */
    private fun trackView() {
        if (this.article?.id != null) {
            val clickEvent = ClickEvent2("Article", article?.id)
            AnalyticsHub.getInstance().send(clickEvent)
        }
    }

    /**
     * Uses the same stored article as trackView but sends the ClickEvent3 type.
     */
    fun trackClick() {
        if (this.article?.id != null) {
            val clickEvent = ClickEvent3("Article", article?.id)
            AnalyticsHub.getInstance().send(clickEvent)
        }
    }

    /**
     * A null or blank cover id gives null. Otherwise the URL is built from the S_320 size with 180
     * passed as the second size argument.
     */
    fun getCoverImageUrl(articleViewData: ArticleViewData): String? {
        val coverImageId = articleViewData.coverImage?.id
        if (coverImageId != null && !coverImageId.isBlank()) {
            return ImageUrls.Builder.getResizedUrl(coverImageId, ImageSize.S_320.size, 180)

        }

        return null
    }
}
