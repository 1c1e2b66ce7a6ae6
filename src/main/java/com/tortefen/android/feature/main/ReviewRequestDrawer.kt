/*
 * Shows a bottom-sheet prompt to write a review for one reviewable goods item, built from an Args
 * value that newInstance stores in the fragment arguments. onViewCreated sets up the title, the
 * days-left badge and the buttons from the days until expiry computed from the goods' exportedAt.
 * It then calls bindContent to fill in the image, names and options. Every path out of the sheet
 * (write, list, close button, back key) sends its own analytics event to eventTracker. Mavericks
 * state rendering is unused, so everything is bound once per view creation.
 */
package com.tortefen.android.feature.main

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.mvrx.args
import com.airbnb.mvrx.asMavericksArgs
import com.bumptech.glide.Glide
import com.tortefen.android.R
import com.tortefen.android.analytics2.CloseReviewAvailableDrawer
import com.tortefen.android.analytics2.ViewReviewAvailableDrawer
import com.tortefen.android.analytics2.ClickReviewNudgeModel
import com.tortefen.android.binding.ReviewRequestDrawerBinding
import com.tortefen.android.feature.upload.mvrx.review.ReviewDateHelper
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorActivity
import com.tortefen.android.feature.upload.mvrx.review.mylist.MyReviewListActivity
import com.tortefen.android.mavericks.BaseMvRxBottomSheet
import com.tortefen.common.image.ImageSize
import com.tortefen.common.image.RoundedCornersTransformation
import com.tortefen.common.util.dipToPx
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.network.model.content.review.ReviewableGoodsInfo
import app.config.FeatureChecker
import app.event.EventTracker
import kotlinx.android.parcel.Parcelize

class ReviewRequestDrawer : BaseMvRxBottomSheet() {
    /**
     * Both lateinit fields must be assigned before onViewCreated runs, or the first track call
     * throws.
     */
    lateinit var eventTracker: EventTracker
    lateinit var appFactory: FeatureChecker

    /**
     * Reads the Args stored by newInstance; the sheet cannot bind without them.
     */
    private val args by args<Args>()

    /**
     * Inflated once on first access, so onCreateView and every later binding use the same view
     * tree.
     */
    private val binding by lazy {
        ReviewRequestDrawerBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    private fun bindContent() {
        // Loads a 128-px resized picture with 4dp rounded corners and a 1dp gray border.
        Glide.with(requireContext())
            .load(args.goodsInfo.goods.picture.getResizedRatioUrl(ImageSize.S_128.pixelSize))
            .transform(
                RoundedCornersTransformation(this.dipToPxInt(4)).apply {
                    setBorderWidth(this@ReviewRequestDrawer.dipToPxInt(1))
                    setBorderColor(ContextCompat.getColor(requireContext(), R.color.gray_10))
                }
            )
            .into(binding.image)
        binding.brandName.text = args.goodsInfo.goods.brand?.name
        binding.goodsName.text = args.goodsInfo.goods.name
        // Pairs each option title with the value at the same index and drops titles with no value,
        // e.g. titles [Color, Size] with values [Red] give "Color : Red". Empty lists give a blank
        // string, which hides the view.
        binding.option.text = args
            .goodsInfo
            .optionInfo
            .let { optionInfo ->
                optionInfo.optionTitles.mapIndexedNotNull { idx, title ->
                    val value = optionInfo.optionValues.getOrNull(idx)
                    if (value != null) {
                        "$title : $value"
                    } else {
                        null
                    }
                }.joinToString(" / ")
            }
            .also { optionText ->
                binding.option.isGone = optionText.isNullOrBlank()
            }
        // Opens the editor for this same goods item, tracks "review", then closes the sheet.
        binding.button.setPositiveClickListener {
            startActivity(
                ReviewEditorActivity.createByReviewableGoodsInfoIntent(
                    context = requireContext(),
                    reviewableGoodsInfo = args.goodsInfo
                )
            )
            eventTracker.track(ClickReviewNudgeModel("review"))
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the drawer style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.DesignSystem_Drawer)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Outside taps do not cancel, so the sheet only closes through its buttons or the back
        // key, each of which is tracked.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    /**
     * No Mavericks state is rendered here.
     */
    override fun invalidate() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when exportedAt is missing; otherwise the day count from ReviewDateHelper.
        val daysUntilGraceExpiration =
            args.goodsInfo.goods.exportedAt?.let { ReviewDateHelper.daysUntilExpiry(it) }
        // The highlighted title is used only for 0 to 100 days inclusive, e.g. 5 gets it, while
        // 150, -3 or null get the plain text.
        binding.title.text = when {
            daysUntilGraceExpiration != null &&
                daysUntilGraceExpiration >= 0 &&
                daysUntilGraceExpiration <= 100 -> buildSpannedString {
                append("후기 작성하고\n최대 ")
                bold {
                    color(ContextCompat.getColor(requireContext(), R.color.color_point_light_mode)) {
                        append("1,000")
                    }
                }
                append("단추 받아가쉐어")
            }
            else -> "상품 후기를 남겨주쉐어"
        }

        // Uses the same 0–100 window as the title.
        binding.dDaysBadge.isVisible =
            daysUntilGraceExpiration != null &&
            daysUntilGraceExpiration >= 0 &&
            daysUntilGraceExpiration <= 100

        // A style is picked for any non-null count, even when the badge is hidden. Counts of 10 or
        // less, negatives included, get the point colour.
        if (daysUntilGraceExpiration != null) {
            if (daysUntilGraceExpiration <= 10) {
                binding.dDaysBadge.setTextAppearanceCompat(R.style.S11RegularWhite)
                binding.dDaysBadge.setBackgroundResource(R.drawable.rounded_rect_4_solid_point_light_mode)
            } else {
                binding.dDaysBadge.setTextAppearanceCompat(R.style.S11RegularGray100)
                binding.dDaysBadge.setBackgroundResource(R.drawable.rounded_rect_4_gray_10)
            }
        }

        // 0 shows the same-day label, 7 shows "D-7", and null clears the text.
        binding.dDaysBadge.text = daysUntilGraceExpiration?.let {
            if (it == 0L) "오늘 만료" else "D-$it"
        }

        binding.closeButton.setOnClickListener {
            dismiss()
            eventTracker.track(CloseReviewAvailableDrawer())
        }
        binding.button.setPositiveText("후기 작성")
        // The list button only appears with more than one reviewable item. Its count caps at
        // "99+", e.g. 150 shows "99+" and 42 shows "42".
        binding.button.setNegativeButtonVisible(args.reviewableGoodsInfoTotal > 1)
        binding.button.setNegativeText(
            "작성 가능 후기 ${ if (args.reviewableGoodsInfoTotal > 99) "99+" else args.reviewableGoodsInfoTotal }"
        )
        binding.button.setNegativeClickListener {
            dismiss()
            startActivity(MyReviewListActivity.createIntent(requireContext()))
            eventTracker.track(ClickReviewNudgeModel("reviewable"))
        }

        // The dialog exists by onViewCreated. Returning false lets the default back handling still
        // dismiss the sheet. Tracking only on ACTION_UP logs one close per press.
        dialog!!.setOnKeyListener { _, keyCode, event ->
            when {
                keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP -> {
                    eventTracker.track(CloseReviewAvailableDrawer())
                    false
                }
                else -> false
            }
        }

        // Fills the item details after the header and buttons are set up.
        bindContent()

        // Tracked on each view creation, so it fires again after the view is recreated.
        eventTracker.track(ViewReviewAvailableDrawer())
    }

    /**
     * Parcelable, so it can be stored in the arguments Bundle and restored with the fragment.
     */
    @Parcelize
    data class Args(
        val goodsInfo: ReviewableGoodsInfo,
        val reviewableGoodsInfoTotal: Int
    ) : Parcelable

    companion object FACTORY {
        fun newInstance(args: Args): ReviewRequestDrawer = ReviewRequestDrawer().apply {
            arguments = args.asMavericksArgs()
        }
    }
}
