/*
 * Renders a sponsored feed post from several bound sub-views: author header, media grid, action
 * link, description text and relative timestamp. Callers set the public properties and then call
 * bindData, which pushes them into the sub-views. The data and video properties are read only when
 * bindData runs, while the click callbacks are looked up at tap time, so they can be replaced
 * later. Every tap is reported through the single onClick callback, tagged with a ClickTarget, and
 * hashtag taps go through onHashtagClicked. pauseVideo and seekVideo act directly on the media
 * grid.
 */
package com.tortefen.ui.epoxy.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.ColorIds
import app.ui.DrawableIds
import app.ui.StringIds
import app.ui.binding.AdvertisementGridBinding
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.cache.Cache
import com.tortefen.common.DimensionCache
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.getString
import com.tortefen.common.util.getTintDrawable
import com.tortefen.common.util.isWifiAvailable
import com.tortefen.common.utils.DateUtils
import com.tortefen.network.model.feed.hot.Advertisement
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoActionListener
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoLinkDelegate

class Advertisement1GridStyle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding: AdvertisementGridBinding

    /**
     * Source of every bound value; when it is null, the header shows the default avatar and a bare
     * "Sponsored" subtext, and the button shows the view_details string.
     */
    var advertisement: Advertisement? = null
    var onClick: ((ClickTarget) -> Unit)? = null
    var onHashtagClicked: ((String) -> Unit)? = null
    var videoCache: Cache? = null
    var videoLinkDelegate: VideoLinkDelegate? = null
    var videoPlayStatus: DimensionCache? = null
    /**
     * Aspect ratio string handed to the media grid, which is given "1:1" when this is null.
     */
    var mediaRatio: String? = null
    var onVideoEventListener: VideoActionListener? = null

    init {

        binding = AdvertisementGridBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
        orientation = VERTICAL
    }

    fun bindData() {
        binding.textList.apply {
            setLabel(advertisement?.authorNickname)
            // A null advertisement or a null flag counts as not official, so no badge is shown.
            labelEndDrawable = if (advertisement?.authorIsOfficial ?: false) getTintDrawable(DrawableIds.ic_officialmark_16, ColorIds.color_point_light_mode) else null

            val authorBio = advertisement?.authorBio
            // The bio is prefixed only when it has visible text, e.g. bio "Baker" gives "Baker ·
            // Sponsored", while a null or whitespace-only bio gives just "Sponsored".
            setPrimarySubText(
                if (authorBio?.isNotBlank() == true) {
                    "$authorBio · Sponsored"
                } else {
                    "Sponsored"
                }
            )

            val imageId = advertisement?.authorProfilePictureId
            // Missing or blank picture IDs use the bundled avatar instead of building a sized URL
            // at the S_40 size.
            if (imageId == null || imageId.isBlank()) {
                setThumbnail(DrawableIds.icon_avatar_21)
            } else {
                setThumbnail(
                    ImageUrls.sizedUrl(
                        id = imageId,
                        width = ImageSize.S_40.pixelSize,
                        height = ImageSize.S_40.pixelSize
                    )
                )
            }
            // All five header targets report HEADER, so callers cannot tell which part of the
            // header was tapped.
            setOnThumbnailClick(View.OnClickListener { this@Advertisement1GridStyle.onClick?.invoke(ClickTarget.HEADER) })
            setOnLabelClick(View.OnClickListener { this@Advertisement1GridStyle.onClick?.invoke(ClickTarget.HEADER) })
            setOnPrimarySubTextClick(View.OnClickListener { this@Advertisement1GridStyle.onClick?.invoke(ClickTarget.HEADER) })
            setOnSecondarySubTextClick(View.OnClickListener { this@Advertisement1GridStyle.onClick?.invoke(ClickTarget.HEADER) })
            setOnClick(View.OnClickListener { this@Advertisement1GridStyle.onClick?.invoke(ClickTarget.HEADER) })
            applyLabelDrawables()
        }

        binding.imageGrid.apply {
            setVideoCache(this@Advertisement1GridStyle.videoCache)
            setVideoLinkDelegate(this@Advertisement1GridStyle.videoLinkDelegate)
            setVideoPlayStatus(this@Advertisement1GridStyle.videoPlayStatus)
            setVideoResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
            // Autoplay follows Wi-Fi availability as checked at bind time only.
            setAutoPlayVideo(context.isWifiAvailable())
            setMediaList(advertisement?.mediaList)
            // Any media tap reports CONTENT, the same target as tapping the truncated description.
            setOnItemClicked { this@Advertisement1GridStyle.onClick?.invoke(ClickTarget.CONTENT) }
            setRatio(mediaRatio ?: "1:1")
            onVideoEventListener = this@Advertisement1GridStyle.onVideoEventListener
            refreshItems()
        }

        binding.linkView.apply {
            // A null buttonTitle falls back to the localized view_details string.
            val buttonTitle: String = advertisement?.buttonTitle ?: getString(StringIds.view_details)
            title = buttonTitle
            setOnClick(View.OnClickListener { this@Advertisement1GridStyle.onClick?.invoke(ClickTarget.BUTTON) })
        }

        binding.textField.apply {
            // Each run of carriage returns and line feeds collapses to one newline, e.g.
            // "a\r\n\r\nb" becomes "a\nb", so blank lines between paragraphs are removed.
            setFieldText(advertisement?.description?.replace("[\\r\\n]+".toRegex(), "\n"))
            seeMoreLabel = getString(StringIds.see_more)
            onTruncateClicked = { this@Advertisement1GridStyle.onClick?.invoke(ClickTarget.CONTENT) }
            onHashtagClicked = { this@Advertisement1GridStyle.onHashtagClicked?.invoke(it) }
            appendSeeMore()
        }

        binding.basicList.apply {
            // A missing advertisement or createdAt passes null to formatRelativeTime.
            setLabel(DateUtils.formatRelativeTime(this@Advertisement1GridStyle.context.resources, advertisement?.createdAt?.toDate()))
        }
    }

    /**
     * Detaches the grid's page-change listeners; no player method is called here.
     */
    fun pauseVideo() {
        binding.imageGrid.clearPageChangeListeners()
    }

    /**
     * The seconds value is passed unchanged to the grid's onPlaybackAction.
     */
    fun seekVideo(seconds: Int) {
        binding.imageGrid.onPlaybackAction(seconds)
    }

    /**
     * Tells the single onClick callback which region was tapped: the author header, the media or
     * description, or the link button.
     */
    enum class ClickTarget {
        HEADER,
        CONTENT,
        BUTTON
    }
}
