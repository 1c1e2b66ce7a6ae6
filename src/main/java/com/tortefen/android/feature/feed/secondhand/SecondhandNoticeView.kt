/*
 * Renders one secondhand notice as a white row with an icon title on the left and a tappable
 * landing label on the right. The notice's type and title are captured at construction. Tapping
 * the label reads the landing URL stored in its tag, records an analytics event and opens the URL,
 * taking a separate path with a request code for verification notices.
 */
package com.tortefen.android.feature.feed.secondhand

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickSecondhandNoticeAuthEvent
import com.tortefen.android.analytics2.ClickSecondhandNoticeGuide
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.shared.utils.SourceScreen
import com.tortefen.common.util.appendQueryParameter
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundResource
import com.tortefen.network.model.feed.secondhand.NoticeType
import com.tortefen.network.model.feed.secondhand.SecondhandNotice
import app.tracking.TrackerHolder

class SecondhandNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    notice: SecondhandNotice? = null
) : RelativeLayout(context, attrs, defStyle) {

    private val noticeType: NoticeType? = notice?.type
    private val noticeTitle: String? = notice?.noticeTitle

    private fun openNotice(url: String?) {
        // Null or empty URLs stop here, before any event is tracked or any screen is opened.
        if (url.isNullOrEmpty()) return

        if (noticeType != null) {
            // GUIDE notices log the guide event and every other non-null type logs the auth event.
            // With a null type nothing is tracked, but the URL still opens.
            val event = when (noticeType) {
                NoticeType.GUIDE ->
                    ClickSecondhandNoticeGuide(noticeTitle)

                else ->
                    ClickSecondhandNoticeAuthEvent(noticeTitle)
            }
            TrackerHolder.eventTracker.track(event)
        }

        if (noticeType == NoticeType.VERIFY) {
            // Verification links get use_activity_result=true and open with the request code for
            // SourceScreen.ActionView, while other types open with no request code.
            val verifyUrl = url.appendQueryParameter("use_activity_result", "true")
            IntentHelpers.openUrl(context, verifyUrl, SourceScreen.requestCodeOf(SourceScreen.ActionView), ScreenType.SECONDHAND_FEED.screenName)

        } else {
            IntentHelpers.openUrl(context, url, sourceScreen = ScreenType.SECONDHAND_FEED.screenName)
        }
    }

    private fun createLandingButton(text: String?, recommendSearchUrl: String?) = TextView(context).apply {
        layoutParams = LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            addRule(RelativeLayout.CENTER_VERTICAL)
            rightMargin = dipIntToPixels(16)
        }
        gravity = Gravity.CENTER
        compoundDrawablePadding = dipIntToPixels(8)
        TextViewCompat.setTextAppearance(this, R.style.Caption1BoldGreen)
        setText(text.orEmpty())
        // The URL travels in the view tag and is read back on click. A non-String tag becomes
        // null, which openNotice ignores.
        tag = recommendSearchUrl
        setOnClickListener { openNotice(it.tag as? String) }
    }

    private fun createTitleView(text: String?, @DrawableRes icon: Int) = TextView(context).apply {
        layoutParams = LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.CENTER_VERTICAL)
            leftMargin = dipIntToPixels(16)
        }
        setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        compoundDrawablePadding = dipIntToPixels(8)
        TextViewCompat.setTextAppearance(this, R.style.Body2Gray900)
        setText(text.orEmpty())
    }

    init {
        setBackgroundResource(this, R.color.white)
        isClickable = true

        // Without a notice the row stays empty apart from its white background. A missing
        // landingTextId falls back to the view_details string.
        notice?.let {
            addView(createTitleView(it.noticeTitle, it.icon))
            addView(createLandingButton(context.getString(it.landingTextId ?: R.string.view_details), it.landingUrl))
        }
    }
}
