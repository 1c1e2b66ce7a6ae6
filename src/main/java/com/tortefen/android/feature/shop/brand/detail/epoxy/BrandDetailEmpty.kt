/*
 * Epoxy item view that shows one message; the model's text prop goes straight into the inflated
 * binding's text view.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.tortefen.android.binding.ViewBrandDetailEmptyBinding

class BrandDetailEmpty @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  private val binding = ViewBrandDetailEmptyBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

  /**
   * DoNotHash leaves the text out of the model's hash, so a new text alone does not count as a
   * model change.
   */
  @ModelProp(options = [ModelProp.Option.DoNotHash])
  fun setText(text: CharSequence?) {
    binding.text.text = text
  }
}
