/*
 * Shows a style's first video in an SSVideoView above a StyleContentsView. Setting viewData
 * configures the player from the first video, then passes the full detail data to the contents
 * view. previousScreenName is copied into the contents view. With no videos the player is hidden,
 * but the contents view is still bound.
 */
package com.tortefen.android.feature.style

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.shared.video.SSVideoView
import com.tortefen.android.util.extension.viewInflate
import com.tortefen.network.model.mapper.StyleCardDetailViewData
import com.tortefen.network.model.mapper.StyleCardViewData
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.find
import org.jetbrains.anko.internals.AnkoInternals

class VideoStyleDetailView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val videoView: SSVideoView
  private val contentsView: StyleContentsView

  init {
    viewInflate(R.layout.view_video_style_detail, true)
    backgroundColorResource = R.color.white

    videoView = find(ViewIds.svv_video_view)
    contentsView = find(ViewIds.scv_contents_view)
  }

  var viewData: StyleCardDetailViewData
    get() = AnkoInternals.noGetter()
    set(value) {
      bindVideo(value.styleCardViewData)
      contentsView.styleDetails = value
    }

  var previousScreenName: String? = null
    set(value) {
      field = value
      contentsView.previousScreenName = value
    }

  private fun bindVideo(data: StyleCardViewData) {
    val videos = data.videos
    // Null and empty lists both take the hidden branch, and the view's own visibility is not
    // changed there.
    if (videos?.isNotEmpty() != true) {
      videoView.visibility = View.GONE
    } else {
      val video = videos[0]
      // Login state sets two flags below: when logged in, isFullscreen is true and there is no
      // play button; when logged out, it is the reverse.
      val isLoggedIn = TorteFenApp.AppInstance.get().isLoggedIn
      // Only the first thumbnail is used, resized to 640. Its size is passed as the video's
      // original width and height.
      val thumbnailUrl = if (video.haveThumbnail()) video.thumbnails?.get(0)?.getResizedRatioUrl(640) else null

      videoView.apply {
        setVideo(
            hashId = video.id,
            styleHashId = data.id,
            styleType = "style",
            videoUrl = video.getHLSUrl(),
            videoWidth = video.originalWidth,
            videoHeight = video.originalHeight,
            thumbnailUrl = thumbnailUrl,
            thumbnailWidth = video.originalWidth,
            thumbnailHeight = video.originalHeight,
            seekTo = 0,
            startElapsed = 0,
            autoPlay = true,
            showPlayButton = !isLoggedIn,
            isFullscreen = isLoggedIn,
            showEndStatus = false
        )
        setFullScreenListener(false, data.permalink, data.referrer)
      }
      // This sets both the player and the whole detail view visible.
      videoView.visibility = View.VISIBLE
      visibility = View.VISIBLE

      contentsView.apply {
        // Points the contents URL at the first picture resized to 640, not at the video.
        // styleDetails is read when the lambda runs, and the viewData setter assigns it right
        // after bindVideo.
        getContentsUrl = { styleDetails.styleCardViewData.pictures?.getOrNull(0)?.getResizeUrl(640) }
      }
    }
  }
}
