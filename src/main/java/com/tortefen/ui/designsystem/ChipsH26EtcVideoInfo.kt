/*
 * Shows a horizontal chip with a time label and a volume icon, and timeLabel and isMute push their
 * values straight into the inflated views. Setting onIconClick makes each icon tap flip isMute,
 * which swaps the icon, and then pass the new state to the callback; setting it to null removes
 * the handler.
 */
package com.tortefen.ui.designsystem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.DrawableIds
import app.ui.binding.VideoInfoChips as ChipsH26EtcVideoInfoBinding
import com.tortefen.common.utils.fail
import com.tortefen.common.util.setOpacity

class ChipsH26EtcVideoInfo @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private val binding = ChipsH26EtcVideoInfoBinding.inflate(LayoutInflater.from(context), this)

  var timeLabel: String? = null
    set(value) {
      field = value
      binding.timeLabel.text = value
    }

  /**
   * The initializer writes the backing field without running the setter, so until isMute is first
   * assigned the icon shows whatever the layout defines.
   */
  var isMute: Boolean = true
    set(value) {
      field = value
      if (value) binding.volumeIcon.setImageResource(DrawableIds.ic_icon_sound_off_16_solid)
      else binding.volumeIcon.setImageResource(DrawableIds.ic_icon_sound_on_16_solid)
    }

  init {
    orientation = HORIZONTAL

    binding.volumeIcon.background.setOpacity(0.5f)
  }

  // Write-only: reading the listener is not supported.
  var onIconClick: ((isMute: Boolean) -> Unit)?
    get() = fail()
    set(value) {
      if (value != null) {
        binding.volumeIcon.setOnClickListener {
          isMute = !isMute
          value(isMute)
        }
      } else {
        binding.volumeIcon.setOnClickListener(null)
      }
    }
}
