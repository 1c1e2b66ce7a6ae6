/*
 * Fills a horizontal row with video frames, each tile as tall as the view and as wide as the given
 * aspect ratio makes it. setVideoSource parses the ratio and either builds the tiles at once or
 * stores the Uri until onLayout runs. setThumbnails spreads frame times evenly over the clip's
 * duration and loads each tile with Glide.
 */
package com.tortefen.ui.component

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class VideoThumbnailsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  init {
    orientation = HORIZONTAL
  }

  private var aspectRatio = 1f
  private var pendingUri: Uri? = null

  private fun setThumbnails(uri: Uri) {
    val imageHeight = height
    val imageWidth = (imageHeight * aspectRatio).toInt()

    // Rounded up so a last, clipped tile covers the remainder: height 60 and ratio 16:9 give 106
    // px tiles, so a 1000 px view needs 10.
    val imageCount = Math.ceil((width.toFloat() / imageWidth).toDouble())
      .toInt()

    removeAllViews()
    repeat(imageCount) {
      val imageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
      }

      addView(
        imageView,
        LayoutParams(
          imageWidth,
          imageHeight
        )
      )
    }

    val metadata = MediaMetadataRetriever()
    // The duration is in milliseconds; any failure reading it yields 0, so every tile shows the
    // first frame.
    val duration = try {
      metadata.setDataSource(context, uri)
      metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toFloat() ?: 0f
    } catch (e: RuntimeException) {
      0f
    } finally {
      metadata.release()
    }

    // Example: 10000 ms over 10 tiles gives 1000 ms steps, so tile 3 asks for the frame at 3000000
    // µs.
    val interval = (duration / this.childCount).toLong()

    for (i in 0 until this.childCount) {
      Glide.with(this)
        .asBitmap()
        .load(uri)
        .apply(RequestOptions.frameOf(i * interval * 1000)) // frame time is in microseconds
        .into(this.getChildAt(i) as ImageView)
    }

    pendingUri = null
  }

  fun setVideoSource(
    uri: Uri,
    ratio: String
  ) {
    // Parses "w:h"; a string with no colon uses the same number twice, giving 1.
    val ratioParts = ratio.split(":", limit = 2)
    aspectRatio = ratioParts
      .first()
      .toFloat() / ratioParts
      .last()
      .toFloat()

    if (isLaidOut) {
      // View 크기가 결정되어 thumbnail 을 표시할 수 있는 상태
      setThumbnails(uri)
    } else {
      // View 크기가 결정되지 않았을 때는 보류
      pendingUri = uri
    }
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)

    pendingUri?.let { setThumbnails(it) }
  }
}
