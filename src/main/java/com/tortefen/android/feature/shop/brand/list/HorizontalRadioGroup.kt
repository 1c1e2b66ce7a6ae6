/*
 * Shows a scrollable row of bubble buttons, one per string in items, with one of them activated
 * and some optionally disabled. Setting items, selectedItem or disabledRange redraws nothing, so
 * renderItems must be called afterward to rebuild every button. Taps only report the tapped item
 * through onSelectedItemChanged. The owner has to update selectedItem and render again to move the
 * highlight.
 */
package com.tortefen.android.feature.shop.brand.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.tortefen.android.binding.ViewHorizontalRadioGroupBinding
import com.tortefen.common.util.dipToPixels
import com.tortefen.common.util.setHorizontalPadding
import com.tortefen.ui.designsystem.BubbleButton

class HorizontalRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HorizontalScrollView(context, attrs, defStyle) {

    private class ItemClickListener(
        private val label: String,
        private val index: Int,
        private val group: HorizontalRadioGroup,
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            // The item is looked up by index in the current list at tap time. If items changed
            // without a new renderItems call, it may be a different string or null.
            val selected = group.items.getOrNull(index)
            group.onSelectedItemChanged?.invoke(selected)
        }
    }

    private val binding = ViewHorizontalRadioGroupBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    var items: List<String> = emptyList()
    var selectedItem: String? = null
    var disabledRange: IntRange? = null
    var onSelectedItemChanged: ((String?) -> Unit)? = null

    fun setHorizontalPadding(dip: Float) {
        binding.rgRadioGroup.setHorizontalPadding(dipToPixels(dip))
    }

    fun renderItems() {
        binding.rgRadioGroup.removeAllViews()
        items.forEachIndexed { idx, label ->
            val radioButton = BubbleButton(context).apply {
                text = label

                val height = dipToPixels(32f)
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
                params.marginEnd = dipToPixels(8f)
                layoutParams = params

                setOnClickListener(ItemClickListener(label, idx, this@HorizontalRadioGroup))

                // Falls back to the first item when nothing matching is selected.
                isActivated = idx == items.indexOf(selectedItem).coerceAtLeast(0)

                // With disabledRange 1..2, the buttons at indexes 1 and 2 are disabled. When the
                // range is null, isEnabled is left as the button sets it.
                disabledRange?.let { isEnabled = !it.contains(idx) }
            }
            binding.rgRadioGroup.addView(radioButton)
        }
    }
}
