/*
 * Builds a feed card for a style whose media is one video and fills it from the style's data.
 * Construction runs initLayout, which hands the card to
 * StyleCardViews.StyleCardBinders.buildLayout. Nearly every create and bind method likewise passes
 * this card to the matching StyleCardBinders function. The card's own logic is the media:
 * createMediaView makes an SSVideoView under the MediaContent id, and bindMedia finds it by that
 * id and loads the first video of currentStyleCardData into it, so that property must be set
 * first.
 */
package com.tortefen.android.feature.feed.components.single

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.feed.components.StyleCardViews
import com.tortefen.android.feature.feed.components.actionbutton.LikeActionButton
import com.tortefen.android.feature.shared.components.HyperLinkTextView
import com.tortefen.android.feature.shared.video.SSVideoView
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.upload.BrandTag
import com.tortefen.network.model.user.User
import org.joda.time.LocalDateTime

class VideoStyleCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    goodsViewType: StyleCardViews.GoodsViewType = StyleCardViews.GoodsViewType.GoodsEmpty
) : RelativeLayout(context, attrs, defStyleAttr), StyleCardViews {
    override var viewWidth: Int = 0
    override var currentStyleCardData: BaseStyle? = null
    override var currentScreen: String? = null
    override var goodsViewType: StyleCardViews.GoodsViewType? = goodsViewType
    override var currentView: View = this
    /**
     * Defaults to a no-op. bindMedia copies the current value into the video view, so a new lambda
     * reaches the video only after the next bind.
     */
    override var onStyleClicked: (styleId: String, position: Int) -> Unit = { _, _ -> Unit }
    override var onViewCountInformationClicked: ((View) -> Unit)? = null

    /**
     * This block must stay below the property declarations. Kotlin runs initializers and init
     * blocks in source order, so moving it up would build the layout while goodsViewType and the
     * other fields still hold JVM defaults.
     */
    init {
        initLayout(this)
    }

    override fun getItemPosition(parentView: View) = StyleCardViews.StyleCardBinders.getTopOffset(this, parentView)

    override fun bindMedia(view: View, style: BaseStyle?) {
        // This reads currentStyleCardData, not the style parameter. A null style, a null list and
        // an empty list all give 0 and return here; one or more videos go on.
        if ((currentStyleCardData?.videos?.size ?: 0) < 1) return

        // Only the first video of the style is shown
        val videoView = view.requireViewById<SSVideoView>(StyleCardViews.ViewId.MediaContent.id)
        // The first video is changed in place, so the object held by currentStyleCardData keeps
        // playback reset to 0 and the style's id and type "style".
        val video = currentStyleCardData!!.videos!![0].apply {
            seekPosition = 0L
            relatedContentId = currentStyleCardData!!.id
            relatedContentType = "style"
        }
        // Read once per bind. Off Wi-Fi the video waits for its play button; on Wi-Fi a tap opens it full screen.
        val wifi = TorteFenApp.instance.isWifiConnected
        // If the thumbnails list is non-null, it must hold at least one entry, or get(0) throws. A
        // null list leaves the thumbnail URL null and both sizes 0.
        val thumbnail = video.thumbnails?.get(0)

        videoView.onStyleClicked = onStyleClicked
        videoView.previousScreenItemPosition = currentStyleCardData!!.position

        videoView.setVideo(
            hashId = video.id,
            styleHashId = currentStyleCardData!!.id,
            styleType = "style",
            videoUrl = video.url,
            videoWidth = video.originalWidth,
            videoHeight = video.originalHeight,
            thumbnailUrl = thumbnail?.getResizedRatioUrl(ImageSize.S_480.pixelSize),
            thumbnailWidth = thumbnail?.originalWidth ?: 0,
            thumbnailHeight = thumbnail?.originalHeight ?: 0,
            seekTo = 0,
            startElapsed = 0L,
            autoPlay = true,
            showPlayButton = !wifi,
            isFullscreen = wifi,
            showEndStatus = false
        )

        // permalink must be non-null, or the !! throws after the video has already been set.
        videoView.setLink(false, currentStyleCardData!!.permalink!!, videoView.referrer)
    }

    override fun bindLikeButton(view: View, style: BaseStyle?, likeListener: LikeActionButton.LikeListener?) =
        StyleCardViews.StyleCardBinders.bindLikeButton(this, view, style, likeListener)

    override fun bindDescriptionClicks(parentView: View, style: BaseStyle?, touchHandler: HyperLinkTextView.TouchHandler?) =
        StyleCardViews.StyleCardBinders.bindDescription(this, parentView, style, touchHandler)

    override fun createActionBarView(context: Context) = StyleCardViews.StyleCardBinders.createActionBarView(this, context)

    override fun bindLabel(view: View, isVideo: Boolean, publishedAt: LocalDateTime?) =
        StyleCardViews.StyleCardBinders.bindLabel(this, view, isVideo, publishedAt)

    override fun createOutLinkView(context: Context) = StyleCardViews.StyleCardBinders.createOutLinkStub(this, context)

    override fun bindComments(view: View, style: BaseStyle?, comments: ArrayList<Comment>?) =
        StyleCardViews.StyleCardBinders.bindComments(this, view, style, comments)

    override fun bindOutLinkView(parentView: View, style: BaseStyle?) =
        StyleCardViews.StyleCardBinders.bindOutLinkView(this, parentView, style)

    /**
     * The id set here is the one bindMedia looks up with requireViewById, which throws if no view
     * carries it, so the two must match.
     */
    override fun createMediaView(context: Context): View = (SSVideoView(context)).apply {
        id = StyleCardViews.ViewId.MediaContent.id
        layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        setPadding(dipIntToPixels(16), 0, dipIntToPixels(16), 0)
    }

    override fun createGoodsContainer(parent: View, context: Context) = StyleCardViews.StyleCardBinders.createGoodsContainer(this, parent, context)

    /**
     * Unlike createGoodsContainer, this uses the card itself as the parent view.
     */
    fun createGoodsView(context: Context) = StyleCardViews.StyleCardBinders.createGoodsContainer(this, this, context)

    override fun bindGoods(view: View, style: BaseStyle?) = StyleCardViews.StyleCardBinders.bindGoods(this, view, style)

    override fun createProfileView(context: Context) = StyleCardViews.StyleCardBinders.createProfileView(this, context)

    override fun createCommentStub(context: Context) = StyleCardViews.StyleCardBinders.createCommentStub(this, context)

    override fun bindReactions(view: View?, style: BaseStyle?, showReaction: Boolean) =
        StyleCardViews.StyleCardBinders.bindReactions(this, view, style, showReaction)

    override fun bindProfile(view: View, user: User?, brand: BrandTag?) =
        StyleCardViews.StyleCardBinders.bindProfileView(this, view, user, brand)

    override fun createDescriptionView(context: Context) = StyleCardViews.StyleCardBinders.createDescriptionView(this, context)

    fun bindDescription(view: View, style: BaseStyle?) = StyleCardViews.StyleCardBinders.bindDescription(this, view, style, null)

    fun bindCardContents(view: View, style: BaseStyle?, comments: ArrayList<Comment>?, showReaction: Boolean) {
        // A null style binds nothing; comments and showReaction are passed on unchanged.
        style?.let { StyleCardViews.StyleCardBinders.bindStyleCard(this, view, it, comments, showReaction) }
    }

    fun initLayout(view: RelativeLayout) = StyleCardViews.StyleCardBinders.buildLayout(this, view)
}
