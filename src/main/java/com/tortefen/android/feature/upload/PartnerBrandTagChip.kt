/*
 * Shows a chip with a fixed height that names a partner brand and has a remove button. Setting
 * partnerBrand rebuilds the label and then has TextTruncator shorten it after layout, with the
 * brand part colored gray800. A tap on the remove button calls whatever onClickRemove holds at
 * that moment.
 */
package com.tortefen.android.feature.upload

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.PartnerBrandTagChipBinding
import com.tortefen.common.utils.TextTruncator
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.util.hasFinalConsonant

class PartnerBrandTagChip @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PartnerBrandTagChipBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        setBackgroundResource(R.drawable.rounded_rect_4_outline_0_5_gray_40)

        // The listener reads onClickRemove when the click happens, so a callback assigned after
        // construction still works, and a null callback makes the tap do nothing.
        binding.removeButton.setOnClickListener {
            onClickRemove?.invoke()
        }
    }

    var onClickRemove: (() -> Unit)? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec passes through unchanged, but the height is forced to exactly 34 dp
        // whatever the parent offers.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dipIntToPixels(34), MeasureSpec.EXACTLY))
    }

    var partnerBrand: String? = null
        set(value) {
            field = value

            // A null brand clears the label and skips truncation, since there is no name to keep
            // visible.
            if (value == null) {
                binding.partnerBrandLabel.text = value
            } else {
                // The Korean particle depends on whether the name ends with a final consonant
                val brand = if (value.hasFinalConsonant()) "과" else "와"
                val label = "$value$brand 함께한 광고 콘텐츠입니다"
                binding.partnerBrandLabel.text = label
                // Truncation runs only after layout, because until then the label has no measured
                // width to cut against.
                TextTruncator.truncateAfterLayout(binding.partnerBrandLabel, value, getColor(R.color.gray800))
            }
        }
}
