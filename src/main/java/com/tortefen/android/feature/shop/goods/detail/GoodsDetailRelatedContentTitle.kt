/*
 * Renders the header of a related content section, with a title, an optional total count label and
 * a see-more click target. Its height is forced to 48dp in onMeasure, with 12dp horizontal
 * padding. The count label follows the same one-way rule as the cards: setTotalCountLabel shows it
 * for non-blank text, and only clear hides it again.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.binding.RelatedContentTitleBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible

class GoodsDetailRelatedContentTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: RelatedContentTitleBinding

    private val height: Int

    init {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = RelatedContentTitleBinding.inflate(inflater, this)
        // Converted once in init and read by onMeasure on every pass; for example, a wrap_content
        // parent still gets exactly this height.
        height = dipIntToPixels(48)
        setPadding(dipIntToPixels(12), 0, dipIntToPixels(12), 0)
    }

    fun setTitle(text: CharSequence?) {
        binding.titleText.text = text
    }

    fun setTotalCountLabel(text: CharSequence?) {
        binding.totalCountText.text = text
        // An empty or blank count leaves the label in whatever visibility state it already had.
        if (text.isNullOrBlank().not()) {
            binding.totalCountText.setVisible()
        }
    }

    fun setOnClickSeeMoreListener(listener: OnClickListener?) {
        // Puts the listener on the binding's root view instead of on one child, so the see-more
        // action belongs to the whole root view.
        binding.root.setOnClickListener(listener)
    }

    /**
     * Hides only the count label; the title text and the see-more listener are not reset.
     */
    fun clear() {
        binding.totalCountText.setGone()
    }

    // Always measure to a fixed height, whatever the parent asks for
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}
