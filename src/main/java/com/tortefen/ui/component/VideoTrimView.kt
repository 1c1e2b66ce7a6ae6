/*
 * Wraps a TrimView together with time labels, a thumbnail strip and a playback position bar.
 * Duration, limits and trim positions are forwarded to the TrimView. Its scrub callbacks are
 * intercepted to show, move and hide a floating time label, then passed on to this view's own
 * listener. currentPosition becomes a bar offset only once the view has a width and a duration;
 * until then the latest value is held and retried by the duration setter and onLayout.
 */
package com.tortefen.ui.component

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.VideoTrimBinding as ViewVideoTrimBinding
import com.tortefen.common.util.DurationUtils
import com.tortefen.common.util.dipToFloatPixels
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setVisible

class VideoTrimView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val viewBinding: ViewVideoTrimBinding =
    ViewVideoTrimBinding.inflate(this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

  var onScrubListener: TrimView.OnScrubListener? = null

  private val positionBarRange: Float
    get() {
      // Horizontal travel for the position bar: the content width less half the bar's width and a
      // further 38 dip.
      return (width - paddingStart - paddingEnd - viewBinding.videoPositionBar.width / 2 - dipToFloatPixels(
        38f
      ))
    }

  var videoDuration: Long
    get() = viewBinding.trimView.totalLength
    set(value) {
      viewBinding.trimView.totalLength = value
      viewBinding.videoEndTimeView.text = DurationUtils.formatDuration(value)
      // A position set before the duration was known can be placed now.
      applyPendingPosition()
    }

  var maxDuration: Long
    get() = viewBinding.trimView.maximumTrimLength
    set(value) {
      // TrimView places neither handle until both this and videoDuration are set and it has a
      // width.
      viewBinding.trimView.maximumTrimLength = value
    }

  var minDuration: Long
    get() = viewBinding.trimView.minimumTrimLength
    set(value) {
      viewBinding.trimView.minimumTrimLength = value
    }

  var startPosition: Long
    get() = viewBinding.trimView.startProgress
    set(value) {
      viewBinding.trimView.startProgress = value
    }

  var endPosition: Long
    get() = viewBinding.trimView.endProgress
    set(value) {
      viewBinding.trimView.endProgress = value
    }

  var currentPosition: Long = 0L
      set(value) {
        field = value
        // Example: a 900 px range and duration 10000 move the bar 225 px for 2500. When not ready,
        // only the latest value is kept, and applyPendingPosition re-runs this setter, which holds
        // it again if still not ready.
        if ((width != 0) && (videoDuration != Long.MIN_VALUE)) {
          viewBinding.videoPositionBar.translationX =
            value.toFloat()
              .times(positionBarRange)
              .div(videoDuration)
        } else {
          pendingCurrentPosition = value
        }
      }
  private var pendingCurrentPosition: Long? = null

  private fun applyPendingPosition() {
    pendingCurrentPosition?.let {
      pendingCurrentPosition = null
      currentPosition = it
    }
  }

  init {
    viewBinding.trimView.onScrubListener = object : TrimView.OnScrubListener {
      override fun onScrubStarted(
        kind: TrimView.HandlerKind,
        position: Long
      ) {
        when (kind) {
          // Only handle drags show the time label; a drag between the handles leaves it untouched.
          TrimView.HandlerKind.START_HANDLER, TrimView.HandlerKind.END_HANDLER -> {
            viewBinding.trimTimeView.text = DurationUtils.formatDuration(position)
            viewBinding.trimTimeView.setVisible()
          }
          else -> {
          }
        }
        onScrubListener?.onScrubStarted(kind, position)
      }

      override fun onHandlerCenterMoved(x: Float) {
        // Centers the label over the handle's x.
        viewBinding.trimTimeView.translationX = x - viewBinding.trimTimeView.width / 2f
        onScrubListener?.onHandlerCenterMoved(x)
      }

      override fun onScrubChanged(
        kind: TrimView.HandlerKind,
        position: Long
      ) {
        when (kind) {
          TrimView.HandlerKind.START_HANDLER, TrimView.HandlerKind.END_HANDLER -> {
            viewBinding.trimTimeView.text = DurationUtils.formatDuration(position)
          }
          else -> {
          }
        }
        onScrubListener?.onScrubChanged(kind, position)
      }

      override fun onScrubEnded(kind: TrimView.HandlerKind) {
        // Hidden for every kind, including drags between handles that never showed it.
        viewBinding.trimTimeView.setInvisible()
        onScrubListener?.onScrubEnded(kind)
      }
    }
  }

  fun setVideoSource(
    uri: Uri,
    ratio: String
  ) {
    viewBinding.thumbnailsView.setVideoSource(uri, ratio)
  }

  override fun onLayout(
    changed: Boolean,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    super.onLayout(changed, left, top, right, bottom)
    // The width is now known, so a held position can be applied.
    applyPendingPosition()
  }
}
