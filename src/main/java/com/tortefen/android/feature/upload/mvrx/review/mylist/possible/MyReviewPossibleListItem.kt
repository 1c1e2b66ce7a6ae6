/*
 * Custom row view for one goods entry that can still be reviewed. It inflates its binding into
 * itself, and callers fill it through setters for image, name, option text and export time, plus
 * two click listeners. The export time drives an expiry line: a bold, point-colored D-day prefix
 * followed by the plain due date.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.possible

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.android.R
import com.tortefen.android.binding.MyReviewPossibleItemBinding
import com.tortefen.android.feature.upload.mvrx.review.ReviewDateHelper
import com.tortefen.common.image.RoundedCornersTransformation
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.dipToPixels
import com.tortefen.common.util.getColor
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * JvmOverloads lets the row be created from code with only a Context as well as inflated from XML
 * with attributes.
 */
class MyReviewPossibleListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned once in init; every setter writes to views held by this binding.
     */
    private val binding: MyReviewPossibleItemBinding
    /**
     * Cross-fade factory built once per row and reused for every image load.
     */
    private val imageOptions: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

    init {
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with this row as its parent, so its views sit directly under this
        // ConstraintLayout.
        binding = MyReviewPossibleItemBinding.inflate(li, this)
        // 12dp on every side, converted to pixels for the current display.
        val padding = dipIntToPixels(12)
        setPadding(padding, padding, padding, padding)
    }

    fun setGoodsImage(url: String?) {
        // A new 8dp rounded-corner transformation with a 1dp gray border is built on each call.
        val corners = RoundedCornersTransformation(dipIntToPixels(8))
        corners.setBorderWidth(dipToPixels(1f))
        corners.setBorderColor(ContextCompat.getColor(context, R.color.gray_10))

        // Glide ties the load to this view; a thumbnail at 20% size shows first, then the full
        // image cross-fades in.
        Glide.with(this).load(url).thumbnail(0.2f).transition(
            withCrossFade(
                imageOptions
            )
        ).transform(
            corners
        ).into(binding.goodsImage)
    }

    fun setGoodsName(text: CharSequence?) {
        binding.goodsName.text = text
    }

    fun setOptionInfo(text: CharSequence?) {
        binding.optionInfo.text = text
    }

    fun setExportedAt(exportedAt: OffsetDateTime?) {
        // With no export time, both views are hidden and the due date text keeps whatever it held
        // before.
        binding.danchuGuide.visibility = if (exportedAt != null) View.VISIBLE else View.GONE
        binding.dueDate.visibility = if (exportedAt != null) View.VISIBLE else View.GONE

        exportedAt?.let {
            val expireCalendar = ReviewDateHelper.expiryCalendar(it)
            val days = ReviewDateHelper.daysUntilExpiry(it)
            // A negative day count hides both views again, though the text below is still built
            // and set.
            binding.danchuGuide.visibility = if (days >= 0L) View.VISIBLE else View.GONE
            binding.dueDate.visibility = if (days >= 0L) View.VISIBLE else View.GONE

            val ssb = SpannableStringBuilder()
            // The builder is still empty, so both ranges start at 0 and both spans end up covering
            // exactly the prefix.
            val boldRange = ssb.length
            val boldSpan = StyleSpan(Typeface.BOLD)
            val pointRange = ssb.length
            @Suppress("ResourceAsColor")
            val pointSpan = ForegroundColorSpan(getColor(R.color.color_point_light_mode))

            // Highlighted prefix only when the expiry is today or within 10 days
            val prefix = when {
                // Example: days 0 gives the today label, days 7 gives "D-7" plus two spaces, and
                // days 11 or more gives no prefix.
                days == 0L -> "오늘 만료" + "  "
                days <= 10L -> "D-" + days + "  "
                else -> ""
            }; ssb.append(prefix)
            // INCLUSIVE_EXCLUSIVE keeps text appended at the span's end outside it, so the date
            // after the prefix stays unbolded and uncolored.
            ssb.setSpan(pointSpan, pointRange, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            ssb.setSpan(boldSpan, boldRange, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // The expiry is converted to ZonedDateTime and formatted with the Korean locale: a
            // two-digit year, then the month and day without zero padding.
            ssb.append(DateTimeFormatter.ofPattern("yy년 M월 d일까지", Locale.KOREA).format(expireCalendar.toZonedDateTime()))
            // SpannedString copies the builder into immutable text that keeps its spans.
            binding.dueDate.text = SpannedString(ssb)
        }
    }

    /**
     * Passing null removes the listener.
     */
    fun setOnGoodsClick(clickListener: View.OnClickListener?) {
        binding.goodsClickArea.setOnClickListener(clickListener)
    }

    fun setOnCreateButtonClick(clickListener: View.OnClickListener?) {
        binding.createButton.setOnClickListener(clickListener)
    }
}
