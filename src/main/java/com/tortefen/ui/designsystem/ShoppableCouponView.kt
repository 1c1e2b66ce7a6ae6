/*
 * Builds a coupon card of fixed height with a title, a subtitle, a description, a background tint
 * and one download button. Two setters drive the button. setCouponStatus picks its icon and
 * enabled state from the coupon's status string. setDownloadStatus shows download progress and
 * also retints the card. The tint passed to setCouponBackgroundColor is stored so that a failed
 * download can put it back.
 */
package com.tortefen.ui.designsystem

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.ColorIds
import app.ui.DrawableIds
import app.ui.binding.ShoppableCouponBinding as ViewShoppableCouponBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getTintDrawable
import com.tortefen.common.util.setImageRes
import com.tortefen.common.util.setTint
import com.tortefen.network.model.shop.coupon.Coupon

class ShoppableCouponView(context: Context) : LinearLayoutCompat(context) {

    /**
     * In setDownloadStatus, NONE changes nothing; the other three values each set the icon, the
     * background tint and the enabled state.
     */
    enum class DownloadStatus {
        NONE, LOADING, COMPLETE, FAIL
    }

    private val binding =
        ViewShoppableCouponBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    /**
     * Kept so that setDownloadStatus(FAIL) can restore the tint. It stays 0 until
     * setCouponBackgroundColor runs.
     */
    @ColorRes
    private var couponBackgroundColor: Int = 0

    init {
        orientation = VERTICAL
    }

    fun setCouponBackgroundColor(@ColorRes color: Int) {
        couponBackgroundColor = color
        binding.couponBackground.background.setTint(context, color)
    }

    /**
     * Changes only the button and never the background tint. Null, or any string other than the
     * receivable and usable values, takes the else branch: a cancel icon tinted white, with the
     * button disabled.
     */
    fun setCouponStatus(statusType: String?) {
        when (statusType) {
            Coupon.StatusType.Receivable.value -> {
                binding.downloadButton.setImageRes(DrawableIds.ic_icon_download_24_line)
                binding.downloadButton.isEnabled = true
            }
            Coupon.StatusType.Usable.value -> {
                binding.downloadButton.setImageRes(DrawableIds.ic_icon_check_24)
                binding.downloadButton.isEnabled = false
            }
            else -> {
                binding.downloadButton.setImageDrawable(getTintDrawable(DrawableIds.icon_cancel_24_line, ColorIds.white))
                binding.downloadButton.isEnabled = false
            }
        }
    }

    fun setDescription(description: CharSequence) {
        binding.description.text = description
    }

    fun setDownloadStatus(downloadStatus: DownloadStatus) {
        when (downloadStatus) {
            // LOADING and COMPLETE look the same: a check icon, a gray_20 background and a
            // disabled button.
            DownloadStatus.LOADING -> updateDownloadButton(DrawableIds.ic_icon_check_24, ColorIds.gray_20, false)
            DownloadStatus.COMPLETE -> updateDownloadButton(DrawableIds.ic_icon_check_24, ColorIds.gray_20, false)
            // FAIL brings back the download icon, enables the button again and tints the card with
            // the stored color.
            DownloadStatus.FAIL -> updateDownloadButton(DrawableIds.ic_icon_download_24_line, couponBackgroundColor, true)
            DownloadStatus.NONE -> {}
        }
    }

    fun setOnDownloadButtonClick(listener: OnClickListener?) {
        binding.downloadButton.setOnClickListener(listener)
    }

    fun setSubTitle(subTitle: CharSequence) {
        binding.subTitle.text = subTitle
    }

    fun setTitle(title: CharSequence) {
        binding.title.text = title
    }

    private fun updateDownloadButton(@DrawableRes id: Int, @ColorRes color: Int, enabled: Boolean) {
        binding.couponBackground.background.setTint(context, color)
        binding.downloadButton.setImageRes(id)
        binding.downloadButton.isEnabled = enabled
    }

    /**
     * The height is forced to exactly 145 dp whatever the parent asks for; the width spec passes
     * through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(dipIntToPixels(145), MeasureSpec.EXACTLY)
        )
    }
}
