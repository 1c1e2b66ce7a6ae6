/*
 * A list row forced to 48dp tall that shows a user's thumbnail and name, plus an optional official
 * mark, sponsored badge and partner-brand caption. Each setter maps one piece of data onto the
 * inflated views and can be called in any order. Null or false input hides or clears the matching
 * view, so a reused row does not keep the previous values. The user profile area and the
 * partnership area are separate touch targets, each with its own listener.
 */
package com.tortefen.ui.designsystem.list.compact

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import app.ui.ColorIds
import app.ui.DrawableIds
import app.ui.binding.UserBrandThumbnailItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.common.util.applySpanFirst
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.util.getTintDrawable
import com.tortefen.common.util.hasFinalConsonant
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setRightDrawable
import com.tortefen.common.util.setVisible
import com.tortefen.common.util.truncateEnd
import com.tortefen.network.model.upload.BrandTag

class ListH48LeftThumbnailUserBrand @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBinding: UserBrandThumbnailItem
    private val fixedHeight: Int

    init {
        viewBinding = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).run {
            UserBrandThumbnailItem.inflate(this, this@ListH48LeftThumbnailUserBrand)
        }
        fixedHeight = dipIntToPixels(48)
    }

    /**
     * The URL overload center-crops and the resource overload keeps the image's own scaling. A
     * literal null argument is ambiguous between the two.
     */
    fun setThumbnail(url: String?) {
        Glide.with(this)
            .load(url)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(viewBinding.thumbnail)
    }

    fun setThumbnail(@DrawableRes resId: Int?) {
        Glide.with(this)
            .load(resId)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(viewBinding.thumbnail)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY))
    }

    @SuppressLint("SetTextI18n")
    fun setUserName(userName: CharSequence?) {
        // truncateEnd cuts the name to 16 before styling, and a null name becomes an empty string,
        // so the text is cleared rather than left from an earlier bind.
        val name = userName?.truncateEnd(16)?.toString().orEmpty()
        // The name is passed as both the text and the span target, so the bold and gray_100 spans
        // are applied to the visible name itself.
        viewBinding.userName.text = name.applySpanFirst(
            name,
            StyleSpan(Typeface.BOLD),
            ForegroundColorSpan(viewBinding.userName.getColor(ColorIds.gray_100))
        )
    }

    fun setOnUserClicked(listener: View.OnClickListener?) {
        viewBinding.userProfileTouchArea.setOnClickListener(listener)
    }

    fun setOnPartnershipClicked(listener: View.OnClickListener?) {
        viewBinding.partnershipTouchArea.setOnClickListener(listener)
    }

    @SuppressLint("SetTextI18n")
    fun setPartnerBrandTag(brandTag: BrandTag?) {
        // Only a null displayLabel, which includes a null brandTag, hides both views; an empty
        // label still takes the visible branch.
        when (val displayLabel = brandTag?.displayLabel) {
            null -> {
                viewBinding.partnerBrand.setGone()
                viewBinding.brandPartnership.setGone()
            }
            else -> {
                // The particle depends on hasFinalConsonant: a label ending in a final consonant
                // gets "과", otherwise "와", so the caption joins the brand name correctly.
                val additionalText = displayLabel.hasFinalConsonant().let { if (it) "과" else "와" }
                viewBinding.partnerBrand.text = displayLabel
                viewBinding.partnerBrand.setVisible()
                // Brand name and caption are set and shown together, so after this call both views
                // always share the same visibility.
                viewBinding.brandPartnership.text = "$additionalText 함께한 광고 콘텐츠입니다"
                viewBinding.brandPartnership.setVisible()
            }
        }
    }

    fun setOfficial(isOfficial: Boolean?) {
        when (isOfficial) {
            // Only true shows the tinted official icon; false and null both clear the right
            // drawable.
            true -> viewBinding.userName.setRightDrawable(
                context.getTintDrawable(
                    DrawableIds.ic_officialmark_16, ColorIds.color_point_light_mode
                )
            )
            else -> viewBinding.userName.setRightDrawable(null)
        }
    }

    fun setSponsored(sponsored: Boolean?) {
        // Null counts as not sponsored, so the badge shows only for an explicit true.
        viewBinding.sponsored.isGone = sponsored != true
    }

    companion object
}
