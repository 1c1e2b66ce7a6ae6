/*
 * Shows a vertical list of brand tag chips above an add-tag button. setBrandTags matches the
 * children of tagsContainer to the given tags by position: it rebinds existing chips, appends new
 * ones and removes leftovers. Each chip's remove action passes its own tag to
 * onDeleteBrandTagButtonClick.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tortefen.android.binding.ReviewEditorTagsBinding
import com.tortefen.android.feature.upload.BrandTagChip
import com.tortefen.common.util.getString
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBottomPadding
import com.tortefen.network.model.upload.BrandTag

class ReviewEditorTags @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ReviewEditorTagsBinding

    init {
        val layoutInflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ReviewEditorTagsBinding.inflate(layoutInflater, this)
        orientation = LinearLayout.VERTICAL
        setBottomPadding(dipIntToPixels(40))
    }

    var onDeleteBrandTagButtonClick: ((BrandTag) -> Unit)? = null

    private fun createTagChip(tag: BrandTag): View? {
        return bindChip(BrandTagChip(context), tag)
    }

    /**
     * Returns null and leaves the chip unchanged if the tag lacks a category label or a display
     * label. The remove lambda reads the callback only at click time, so a callback set later
     * still applies.
     */
    private fun bindChip(chip: BrandTagChip, tag: BrandTag): BrandTagChip? {
        val categoryKey = tag.category?.label ?: return null
        val brand = tag.displayLabel ?: return null

        chip.category = chip.getString(categoryKey)
        chip.brand = brand
        chip.onRemoveClick = { onDeleteBrandTagButtonClick?.invoke(tag) }

        return chip
    }

    fun setBrandTags(tags: List<BrandTag>?) {
        val views = binding.tagsContainer

        // Loops over the larger of the child count and the tag count. With 3 chips and 1 tag, chip
        // 0 is rebound and chips 1 and 2 are queued for removal. A null list removes every chip.
        val count = Math.max(views.childCount, tags?.size ?: 0)
        val removals = mutableListOf<Int>()

        for (index in 0 until count) {
            val view = views.getChildAt(index)
            val tag = tags?.getOrNull(index)

            when {
                tag == null -> removals.add(index)
                // New chips are appended at the end. A tag that can't be bound is skipped, so the
                // chips after it move up one position.
                view == null -> createTagChip(tag)?.let { views.addView(it) }
                else -> if (bindChip(view as BrandTagChip, tag) == null) removals.add(index)
            }
        }

        // Remove from the end so the remaining indices stay valid
        removals.asReversed().forEach { index ->
            views.removeViewAt(index)
        }
    }

    fun setOnAddTagClick(listener: View.OnClickListener?) {
        binding.addTagButton.setOnClickListener(listener)
    }
}
