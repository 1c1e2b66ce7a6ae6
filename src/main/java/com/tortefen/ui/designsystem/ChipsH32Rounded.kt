/*
 * Wraps an inflated chip layout holding a tag name and an icon in a constraint layout forced to
 * 32dp tall. Each setter accepts null and maps it to a fallback: the default text style, no width
 * limit, a hidden icon, no background or no click handler.
 */
package com.tortefen.ui.designsystem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.StyleResourceIds
import app.ui.binding.RoundedChips as ChipsH32RoundedBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setImageTintColor
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.setVisibleWhen

class ChipsH32Rounded @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding = ChipsH32RoundedBinding.inflate(
    this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
    this
  )

  fun setTagName(sequence: CharSequence?) {
    binding.tagName.text = sequence
  }

  fun setTagNameTextAppearance(@StyleRes styleId: Int?) {
    binding.tagName.setTextAppearanceCompat(styleId ?: StyleResourceIds.OldS14LeftRegularGray100)
  }

  fun setTagNameMaxWidth(value: Int?) {
    // Int.MAX_VALUE lifts the limit, so passing null undoes an earlier cap.
    binding.tagName.maxWidth = value ?: Int.MAX_VALUE
  }

  fun setIcon(@DrawableRes icon: Int?) {
    binding.icon.setVisibleWhen(icon != null)
    // Resource id 0 clears the image when icon is null, matching the hidden state.
    binding.icon.setImageResource(icon ?: 0)
  }

  fun setIconTint(@ColorRes color: Int?) {
    // A null color leaves any earlier tint in place rather than clearing it.
    if (color != null) binding.icon.setImageTintColor(getColor(color))
  }

  fun setBackground(@DrawableRes bg: Int?) {
    setBackgroundResource(bg ?: 0)
  }

  fun setOnClick(listener: OnClickListener?) {
    setOnClickListener(listener)
  }

  fun setOnIconClick(listener: OnClickListener?) {
    binding.icon.setOnClickListener(listener)
    // setOnClickListener(null) does not reset clickable, so it is set here; a clickable icon would
    // keep consuming taps that would otherwise reach the chip.
    binding.icon.isClickable = listener != null
  }

  private val fixedHeight = dipIntToPixels(32)

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Whatever height the parent asks for is replaced with exactly 32dp; the width spec passes
    // through unchanged.
    val height = MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY)
    super.onMeasure(widthMeasureSpec, height)
  }
}
