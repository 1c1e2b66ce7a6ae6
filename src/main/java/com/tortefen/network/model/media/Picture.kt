/*
 * Describes one picture by its id and original pixel size, and builds image URLs from the id.
 * Orientation comes from comparing width and height. ratio caches long side over short side in a
 * field left out of parcelling, then caps that value for display. Each URL builder returns null
 * for a blank id.
 */
package com.tortefen.network.model.media

import com.tortefen.common.IdUtils
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Picture(
  override val id: String = IdUtils.empty(),
  override val originalWidth: Int = 0,
  override val originalHeight: Int = 0,
  val destination: String? = null,
  override val type: String = Picture.TYPE
) : Media() {

  @IgnoredOnParcel var isDefault: Boolean = false
  @IgnoredOnParcel var originalImageRatio: Float = 0.toFloat()
  @IgnoredOnParcel var currentResizedUrl: String? = null

  val originalUrl
    get() = ImageUrls.originalUrl(id)

  val originalRatio: Float
    get() {
      val orientation = orientation
      return calculateImageRatio(orientation, originalWidth, originalHeight)
    }

  val orientation: Int
    get() = getScapeOrientation(originalWidth, originalHeight)

  val ratio: Float
    get() {
      // Zero marks the cache as empty, so the value is computed only once; for example, 400x1000
      // stores 2.5.
      if (originalImageRatio == 0.0F) {
        val orientation = orientation
        originalImageRatio = calculateImageRatio(orientation, originalWidth, originalHeight)
      }

      // A cached 2.5 is returned as 1.5, while the cache keeps the uncapped value.
      return if (originalImageRatio > MAX_DISPLAY_RATIO) MAX_DISPLAY_RATIO else originalImageRatio
    }

  /**
   * For positive sizes the result is never below 1: the long side is divided by the short side,
   * and a square keeps 1.
   */
  private fun calculateImageRatio(orientation: Int, width: Int, height: Int): Float {
    var ratio = 1f
    when (orientation) {
      PORTRAIT -> ratio = height.toFloat() / width.toFloat()
      LANDSCAPE -> ratio = width.toFloat() / height.toFloat()
      SQUARE -> {}
    }
    return ratio
  }

  fun getResizeUrl(width: Int): String? {
    if (id.isBlank()) {
      return null
    }

    val ratio = ratio
    // The capped ratio sets the height for any orientation; for example, width 640 with ratio 1.5
    // gives 960.
    val resizeHeight = (width * ratio).toInt()
    currentResizedUrl = ImageUrls.sizedUrl(id, width, resizeHeight)
    return currentResizedUrl
  }

  fun getResizedRatioUrl(targetSize: Int): String? {
    return if (id.isBlank()) {
      null
    } else ImageUrls.imagePrefix(id, targetSize)
  }

  fun getResizedRatioUrl(width: Int, height: Int): String? {
    return if (id.isBlank()) {
      null
    } else ImageUrls.sizedUrl(id, width, height)
  }

  fun getResizeUrl(width: Int, height: Int): String? {
    if (id.isBlank()) {
      return null
    }

    currentResizedUrl = ImageUrls.sizedUrl(id, width, height)
    return currentResizedUrl
  }

  /**
   * Equal sides count as square; otherwise the longer side decides.
   */
  private fun getScapeOrientation(width: Int, height: Int): Int {
    return if (width == height) {
      SQUARE
    } else if (width > height) LANDSCAPE else PORTRAIT
  }

  companion object {
    const val TYPE = "Picture"
    private const val LANDSCAPE = 0
    private const val PORTRAIT = 1
    private const val SQUARE = 2

    private const val MAX_DISPLAY_RATIO = 1.5f
    @JvmField val MAX_IMAGE_SIZE = ImageSize.S_640.pixelSize
    @JvmField val FEED_IMAGE_SIZE = ImageSize.S_640.pixelSize
  }
}
