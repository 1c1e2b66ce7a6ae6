/*
 * Fills a seller card from a SecondhandUser: nickname, phone-verified badge, how long the seller
 * has been active, and four stat lines. setSeller is the entry point. It passes joinedAt through
 * formatJoinedAt to formatActivityPeriod, which parses the date with DateUtils and measures a
 * year/month/day Period up to the current time. Each stat line is built by buildStatText, which
 * colors only the value.
 */
package com.tortefen.ui.epoxy.feed

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.ColorIds
import app.ui.StringIds
import app.ui.binding.SecondhandSellerBinding as CardSecondhandSellerBinding
import com.tortefen.common.IdUtils
import com.tortefen.common.utils.DateUtils
import com.tortefen.common.util.setVisibleWhen
import com.tortefen.network.model.feed.secondhand.SecondhandUser
import java.util.Calendar
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType

class CardSecondhandSeller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CardSecondhandSellerBinding

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = CardSecondhandSellerBinding.inflate(layoutInflater, this)
    }

    /**
     * Builds "label value", with only the value colored gray800. SPAN_EXCLUSIVE_EXCLUSIVE keeps
     * text inserted at either edge of the value uncolored.
     */
    private fun buildStatText(value: String, @StringRes labelStringRes: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(context.resources.getString(labelStringRes))
        builder.append(" ")
        val valueSpan = SpannableString(value)
        valueSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, ColorIds.gray800)),
            0,
            value.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(valueSpan)
        return builder
    }

    private fun formatJoinedAt(joinedAt: String?): String {
        return when {
            // A null or empty date gives an empty string without trying to parse.
            joinedAt == null || joinedAt.isEmpty() -> {
                ""
            }
            else -> {
                formatActivityPeriod(joinedAt)
            }
        }
    }

    private fun formatActivityPeriod(dateString: String?): String {
        // When parsing returns null, the whole method returns the empty value from IdUtils.
        val joinDateString = DateUtils.parseDate(dateString)
        val calendar = Calendar.getInstance()

        return if (joinDateString != null) {
            var joinText: String = IdUtils.empty()
            // yearMonthDay folds weeks into days. For example, 1 year, 2 months and 5 days gives
            // joinText "1년 2개월"; the days are dropped because years or months are present.
            val period = Period(
                DateTime(joinDateString).millis,
                DateTime(calendar.time).millis,
                PeriodType.yearMonthDay()
            )
            if (period.years != 0) {
                joinText += period.years.toString() + "년"
            }
            if (period.months != 0) {
                if (joinText.isNotEmpty()) {
                    joinText += " "
                }
                joinText += period.months.toString() + "개월"
            }
            // Days are used only under one month. 0 and 1 get their own wording; for example, 12
            // days gives "12일 째".
            if (joinText.isEmpty()) {
                context.resources.getString(
                    StringIds.secondhand_user_activity_day,
                    when (period.days) {
                        0 -> "오늘부터"
                        1 -> "어제부터"
                        else -> period.days.toString() + "일 째"
                    }
                )
            } else {
                context.resources.getString(StringIds.secondhand_user_activity_year_month_n, joinText)
            }
        } else {
            IdUtils.empty()
        }
    }

    companion object
    /**
     * Missing counts fall back to "0", so every stat line always shows a value.
     */
    @SuppressLint("SetTextI18n")
    fun setSeller(seller: SecondhandUser) {
        binding.userIdName.text = seller.nickname
        binding.verifyUser.setVisibleWhen(seller.isPhoneNumberVerified)
        binding.sellerActivity.text = formatJoinedAt(seller.joinedAt)
        binding.styleCount.text = buildStatText(seller.stylesCount ?: "0", StringIds.styles)
        binding.followerCount.text = buildStatText(seller.followersCount ?: "0", StringIds.followers)
        binding.onSaleCount.text = buildStatText(seller.onSaleCount ?: "0", StringIds.on_sale)
        binding.soldCount.text = buildStatText(seller.soldCount ?: "0", StringIds.sold)
    }
}
