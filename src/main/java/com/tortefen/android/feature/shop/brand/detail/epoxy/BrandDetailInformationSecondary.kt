/*
 * Secondary brand block stacked vertically below 20dp of top padding, holding a collapsible
 * description and a follow button. The description collapses to three lines with gray toggle
 * links. The follow button's label, text style and background all switch together from one
 * boolean, so a reused view never mixes states.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.tortefen.android.R
import com.tortefen.android.binding.ViewBrandDetailInformationSecondaryBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingTop
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.setBackgroundResourceCompat
import com.tortefen.ui.widgets.ShowMoreTextView

class BrandDetailInformationSecondary @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBrandDetailInformationSecondaryBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    init {
        orientation = VERTICAL
        setPaddingTop(dipIntToPixels(20))
        binding.description.apply {
            collapsedMaxLine = 3
            // Labels shown after the collapsed and expanded text.
            showMoreText = "더 보기"
            showLessText = "접어 보기"
            appendTextColorResId = R.color.gray_50
            mode = ShowMoreTextView.Mode.ToggleMode
        }
    }

    fun setDescription(text: CharSequence?) {
        binding.description.apply {
            // Null or blank text hides the view, yet the text is still passed on, so no stale
            // description remains.
            isVisible = !text.isNullOrBlank()
            // Each call restarts in the collapsed state, even if the user had expanded it.
            setCollapsibleText(text, ShowMoreTextView.TextState.COLLAPSED)
        }
    }

    fun setFollowing(following: Boolean?) {
        // Null counts as not following, since every branch tests following == true.
        binding.followingButton.text = if (following == true) {
            "팔로잉"
        } else {
            "팔로우"
        }
        binding.followingButton.setTextAppearanceCompat(
            if (following == true) {
                R.style.S13RegularGray70
            } else {
                R.style.S13RegularWhite
            }
        )
        binding.followingButton.setBackgroundResourceCompat(
            if (following == true) {
                R.drawable.rounded_rect_4_outline_0_5_gray_40
            } else {
                R.drawable.rounded_rect_4_gray_100
            }
        )
    }

    fun setOnFollowingButtonClick(listener: OnClickListener?) {
        binding.followingButton.setOnClickListener(listener)
    }
}
