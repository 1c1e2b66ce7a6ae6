/*
 * Epoxy item view that renders one coupon card from five string props. After all props are set,
 * bind builds a label from saleType and saleValue and fills the name, badge, end date, status and
 * divider. The divider reads the date and status texts, so it must be set after them. The name
 * needs a measured width, so setCouponName runs either at once or on the next pre-draw.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.tortefen.android.R
import com.tortefen.android.binding.CouponItemBinding
import com.tortefen.common.empty
import com.tortefen.common.util.applySpanFirst
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.formatWithCommas
import com.tortefen.common.util.getColor
import com.tortefen.common.util.getColoredString
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.toIntOrZero
import com.tortefen.network.model.shop.coupon.Coupon
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class BrandDetailCouponItem @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  private val binding: CouponItemBinding =
    CouponItemBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
  /**
   * Copies the name view's text size at construction so that setCouponName can measure the
   * one-line name.
   */
  private val textPaint = Paint().apply {
    textSize = binding.name.textSize
  }

  @ModelProp
  var brandName: CharSequence? = null

  @ModelProp
  var saleValue: CharSequence? = null

  @ModelProp
  var saleType: CharSequence? = null

  @ModelProp
  var endDate: CharSequence? = null

  @ModelProp
  var status: CharSequence? = null

  init {
    setPadding(
      dipIntToPixels(12),
      dipIntToPixels(17),
      dipIntToPixels(20),
      dipIntToPixels(14)
    )
    setBackgroundResource(R.drawable.rounded_rect_4_gray_10)
  }

  @AfterPropsSet
  fun bind() {
    // A missing or unknown sale type gives an empty label. For example, PERCENT with 10 gives
    // "10%", and WON with 15000 gives "15,000" plus a suffix. A non-numeric WON value becomes 0.
    val couponName = when (saleType?.let { Coupon.SaleType.getType("$it") }) {
      Coupon.SaleType.PERCENT -> "$saleValue%"
      Coupon.SaleType.WON -> "${"$saleValue".toIntOrZero().formatWithCommas()}원"
      else -> null
    } ?: empty()
    binding.name.apply {
      // The name can only be laid out once the view has been measured
      if (width == 0) {
        // Without this deferral, the width check in setCouponName would compare against 0.
        OneShotPreDrawListener.add(this, Runnable { setCouponName(couponName) })
      } else {
        setCouponName(couponName)
      }
    }

    binding.coupon.apply {
      text = couponName
      // Only the Receivable status tints the badge gray_100; any other or missing status gets
      // gray_30.
      backgroundTintList =
          ContextCompat.getColorStateList(
              context,
              when (status?.let { Coupon.StatusType.getType("$it") }) {
                Coupon.StatusType.Receivable -> R.color.gray_100
                else -> R.color.gray_30
              }
          )
    }

    binding.endDate.apply {
      // A null endDate becomes the string "null" and fails to parse, like any non-ISO value, so
      // the date text ends up null. A valid date is shown after a tilde with unpadded month and
      // day.
      text = try {
        "~${LocalDate.parse("$endDate").format(DateTimeFormatter.ofPattern("yyyy.M.d"))}"
      } catch (e: Exception) {
        null
      }
    }

    binding.status.apply {
      text = when (status?.let { Coupon.StatusType.getType("$it") }) {
        Coupon.StatusType.Receivable -> "다운 가능"
        Coupon.StatusType.Usable -> "다운 완료"
        else -> null
      }

      // The style depends only on status: Usable gets the point style, and everything else gets
      // gray_60.
      setTextAppearanceCompat(
          when (status?.let { Coupon.StatusType.getType("$it") }) {
            Coupon.StatusType.Usable -> R.style.S12RegularPointLightMode
            else -> R.style.S12RegularGray60
          }
      )
    }

    binding.divider.apply {
      visibility = if (!binding.endDate.text.isNullOrBlank() && !binding.status.text.isNullOrBlank()) VISIBLE else GONE
    }
  }

  /**
   * Measures the brand, label and suffix as one line. If that line is not narrower than the name
   * view, Receivable text breaks at every space, while Usable text breaks only after the brand.
   * Receivable shows the label in bold point color, Usable shows everything in gray_60, and any
   * other status clears the text.
   */
  private fun setCouponName(couponName: String) {
    val text = "$brandName $couponName 할인쿠폰"
    val textBounds = Rect().also {
      textPaint.getTextBounds(text, 0, text.length, it)
    }
    binding.name.apply {
      this.text = when (status?.let { Coupon.StatusType.getType("$it") }) {
        Coupon.StatusType.Receivable -> "$brandName $couponName 할인쿠폰"
          .applySpanFirst(
              couponName,
              StyleSpan(Typeface.BOLD),
              ForegroundColorSpan(this@BrandDetailCouponItem.getColor(R.color.color_point_light_mode))
          )
          .let {
            when {
              textBounds.width() < width -> it
              else -> it.replace(" ".toRegex(), "\n")
            }
          }
        Coupon.StatusType.Usable -> this@BrandDetailCouponItem.context.getColoredString(
            when {
              textBounds.width() < width -> "$brandName $couponName 할인쿠폰"
              else -> "$brandName\n$couponName 할인쿠폰"
            },
            R.color.gray_60
        )
        else -> null
      }
    }
  }

  @CallbackProp
  fun setOnClick(onClick: OnClickListener?) {
    setOnClickListener(onClick)
  }
}
