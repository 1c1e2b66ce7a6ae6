/*
 * Renders an advertisement card whose media slot is a video player, building its layout from the
 * defaults of AdvertisementCardComponent. Both constructors call attachToLayout(this) to assemble
 * the card, and the view factories and hooks here forward to the interface's implementations. The
 * caller sets currentAdvertisement before bindVideoView. That method takes the advertisement's
 * first video and binds it to the SSVideoView with playback options driven by the app's auto-play
 * setting, then attaches the landing URL. createVideoView supplies that SSVideoView.
 */
package com.tortefen.android.feature.feed.components.advertisement

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.feed.components.AdvertisementCardComponent
import com.tortefen.android.feature.feed.components.FeedViewIds
import com.tortefen.android.feature.shared.video.SSVideoView
import com.tortefen.network.model.Advertisement

class AdvertisementVideoCardView : RelativeLayout, AdvertisementCardComponent {

    /**
     * State required by AdvertisementCardComponent; bindVideoView reads currentAdvertisement and
     * dereferences it with !!, so it must be set first.
     */
    override var viewWidth = 0
    override var currentAdvertisement: Advertisement? = null
    override var referrer: String? = null

    constructor(context: Context) : super(context) {
        attachToLayout(this)
    }

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(context, attr, defStyle) {
        attachToLayout(this)
    }

    override fun createTitleView(context: Context): View {
        return super.createTitleView(context)
    }

    override fun createImageView(context: Context): View {
        return super.createImageView(context)
    }

    override fun createDescriptionView(context: Context): View {
        return super.createDescriptionView(context)
    }

    override fun createActionView(context: Context): View {
        return super.createActionView(context)
    }

    override fun attachToLayout(parent: RelativeLayout) {
        super.attachToLayout(parent)
    }

    override fun attachView(parentView: View) {
        super.attachView(parentView)
    }
    override fun setupParentView(parentView: View) {
        super.setupParentView(parentView)
    }

    override fun bindVideoView(view: View) {
        // Leaves the video view unbound when the advertisement carries no videos.
        if (currentAdvertisement != null && currentAdvertisement!!.haveVideos() == false) {
            return
        }

        val videoView = view.findViewById<SSVideoView>(FeedViewIds.ViewId.MediaContent.id)
        // Takes video 0, rewinds its seek position to 0 and ties it to this advertisement; if
        // getVideo returns null, nothing below runs.
        val video = currentAdvertisement!!.getVideo(0, "advertisement")?.apply {
            seekPosition = 0
            relatedContentId = currentAdvertisement!!.advertisementId
            relatedContentType = "advertisement"
        }

        video?.let {
            // With auto-play on, the video loops and hides its timer; with it off, the timer shows
            // and looping is off.
            val autoPlayAllowed = TorteFenApp.AppInstance.instance.isAutoPlayEnabled

            // Uses the first thumbnail; when there are no thumbnails, the URL is null and both
            // dimensions fall back to 0.
            val picture = video.thumbnails?.get(0)
            videoView.bind(
                videoId = video.id,
                relatedContentId = currentAdvertisement!!.advertisementId,
                relatedContentType = "advertisement",
                videoUrl = video.hlsUrl,
                videoWidth = video.originalWidth,
                videoHeight = video.originalHeight,
                thumbnailUrl = picture?.getResizedRatioUrl(640),
                thumbnailWidth = picture?.originalWidth ?: 0,
                thumbnailHeight = picture?.originalHeight ?: 0,
                position = 0,
                duration = 0,
                ratioLocked = true,
                showTimer = !autoPlayAllowed,
                isLooping = autoPlayAllowed
            )

            // bind click action.
            videoView.open(true, currentAdvertisement!!.landingUrl, videoView.referrer)
        }

    }

    override fun recycleView(view: View) {
        super.recycleView(view)
    }

    /**
     * Callers must run on API 16 or newer; the view takes the component's MediaContent id, full
     * width and wrapped height.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    override fun createVideoView(context: Context): View {
        return SSVideoView(context).apply {
            id = AdvertisementCardComponent.ViewId.MediaContent.id
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
