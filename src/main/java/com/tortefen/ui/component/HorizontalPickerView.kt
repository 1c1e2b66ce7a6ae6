package com.tortefen.ui.component

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Horizontal bar for picking a time in milliseconds, such as the video cover frame. Only drags by
 * the user are reported through setOnScrubMoved; setProgress moves the thumb silently.
 */
class HorizontalPickerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

  fun setMax(maxMs: Long) {
    max = maxMs.toInt()
  }

  fun setProgress(positionMs: Long) {
    progress = positionMs.toInt()
  }

  fun setOnScrubMoved(listener: (Long) -> Unit) {
    setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
      override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) listener(progress.toLong())
      }

      override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

      override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
    })
  }
}
