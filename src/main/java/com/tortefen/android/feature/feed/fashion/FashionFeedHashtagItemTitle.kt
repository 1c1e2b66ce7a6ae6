/*
 * Shows a hashtag title with an optional event badge, a short-form count and a click area that
 * hands its landing URL to a callback. The hashtag and event fields are only stored when set.
 * Nothing appears until renderHashtag builds the text from both, so callers must set them first
 * and render again after any change.
 */
package com.tortefen.android.feature.feed.fashion

import android.content.Context
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.text.span.EventBadgeSpan
import com.tortefen.android.R
import com.tortefen.android.binding.ViewFashionFeedHashtagItemTitleBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.toShortString

class FashionFeedHashtagItemTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewFashionFeedHashtagItemTitleBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * This flag is read only by renderHashtag, so setEvent alone does not update the text.
     */
    private var event: Boolean? = null
    var hashtag: String? = null
    var landingUrl: String? = null

    fun setEvent(event: Boolean?) {
        this.event = event
    }

    fun renderHashtag() {
        binding.hashtag.text = SpannableStringBuilder()
            .append(hashtag.orEmpty())
            .apply {
                // Only true adds the badge; false and null both leave the plain hashtag.
                if (event == true) {
                    listOf(
                        AbsoluteSizeSpan(dipIntToPixels(12)),
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_point_light_mode)),
                        EventBadgeSpan()
                    ).also { spans ->
                        val spanStart = this.length
                        // spanStart is the old length, so all three spans cover just the appended
                        // suffix, leading spaces included. For example, "ootd" gives spans from 4
                        // to 11.
                        append("  EVENT")
                        // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start of the suffix
                        // join the spans, while text added after it does not.
                        spans.forEach { setSpan(it, spanStart, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
                    }
                }
            }
            .let { SpannedString(it) }
    }

    fun setCount(count: Int?) {
        // A null count clears the count text.
        binding.count.text = count?.toShortString()
    }

    /**
     * Only the click area responds. A tap is ignored while landingUrl is null.
     */
    fun setOnClick(onClick: ((String) -> Unit)?) {
        binding.clickArea.setOnClickListener {
            landingUrl?.let { onClick?.invoke(it) }
        }
    }
}
