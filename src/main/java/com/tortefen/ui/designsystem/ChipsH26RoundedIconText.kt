/*
 * Builds a vertically centered text chip on a half-transparent capsule background, with an
 * optional tinted icon drawn left of the text through setIconWithTint.
 */
package com.tortefen.ui.designsystem

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.updatePadding
import app.ui.DrawableIds
import app.ui.StyleResourceIds
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getDrawable
import com.tortefen.common.util.getTintDrawable
import com.tortefen.common.util.setLeftDrawable
import com.tortefen.common.util.setOpacity
import com.tortefen.common.util.setTextAppearanceCompat

class ChipsH26RoundedIconText @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

  init {
    // Opacity 0.5 is applied before the drawable becomes the background; if the lookup returns
    // null, the background is left unchanged.
    getDrawable(DrawableIds.capsule_gray_900)?.let {
      it.setOpacity(0.5f)
      background = it
    }

    gravity = Gravity.CENTER_VERTICAL
    setTextAppearanceCompat(StyleResourceIds.OldS14LeftRegularWhite)
    updatePadding(left = dipIntToPixels(9), right = dipIntToPixels(11), top = dipIntToPixels(5), bottom = dipIntToPixels(5))
  }

  fun setIconWithTint(@DrawableRes icon: Int, @ColorRes color: Int) {
    setLeftDrawable(getTintDrawable(icon, color))
    // The 5dp gap between icon and text is set only when an icon is given; until then the default
    // drawable padding applies.
    compoundDrawablePadding = dipIntToPixels(5)
  }
}
