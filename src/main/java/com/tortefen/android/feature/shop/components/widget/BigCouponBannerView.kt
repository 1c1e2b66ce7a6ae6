/*
 * Builds a coupon banner entirely in code: a fixed-height content row holds a tinted left body
 * with sale price, name and date range, a dash divider, an outline and a right-side download
 * button, and a right-aligned condition text sits below it. The constructors create the views
 * once, and bindCoupon finds them again by CouponViewId. bindCoupon reads coupon, couponReferrer
 * and onDownloadCouponClick at call time, so those must be set before it runs. It fills text,
 * colors and visibility from the coupon and hands the download button to
 * CouponDownloadAnimationView. The two public methods at the end later reset that view's download
 * state or switch it to an error.
 */
package com.tortefen.android.feature.shop.components.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.common.util.formatWithCommas
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundCompat
import com.tortefen.network.model.shop.coupon.Coupon

class BigCouponBannerView : LinearLayout {
    /**
     * These ids are given to the created views so that RelativeLayout rules can point at siblings
     * and bindCoupon can look children up with findViewById.
     */
    enum class CouponViewId (val id: Int) {
        CouponTextContainer(0),
        CouponTextSalePrice(1),
        CouponTextDisplayName(2),
        CouponTextDashView(2),
        CouponTextDueDate(3),
        CouponDownloadButton(4),
        CouponDownloadButtonBG(5),
        CouponDownloadButtonAnimationView(6),
        CouponDownloadText(7),
        Condition(8)
    }

    enum class DiscountUnit(val key: String, val symbol: String){
        Percent(key = "percent", symbol = "%"),
        Won(key = "won", symbol = "원");

        companion object {
            /**
             * A null or unrecognised key yields an empty string, so the sale amount is then shown
             * with no unit after it.
             */
            fun getSymbolByKey(key: String?): String {
                return values().find { it.key == key }?.symbol ?: ""
            }
        }
    }

    /**
     * Adding the content row before the condition text places the condition below it in this
     * vertical layout.
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        addView(createContentLayout())
        addView(createConditionView())
    }

    /**
     * Builds the same hierarchy as the single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        orientation = VERTICAL
        addView(createContentLayout())
        addView(createConditionView())
    }

    /**
     * Assigned as a side effect of createDownloadAnimationView during construction;
     * resetDownloadAnimation and showDownloadError act on it and do nothing while it is null.
     */
    private var downloadAnimationView: CouponDownloadAnimationView? = null

    /**
     * bindCoupon passes the current value to the animation view, so changing it after a bind does
     * not reach the already bound button.
     */
    var onDownloadCouponClick: ((couponId: String) -> Unit)? = null

    /**
     * Copied into the animation view's fromReferrer each time bindCoupon runs.
     */
    var couponReferrer: String? = null

    /**
     * Only bindCoupon reads it; setting it does not redraw, and while it is null bindCoupon
     * changes nothing.
     */
    var coupon: Coupon? = null

    /**
     * Returns empty only when both dates are null; one missing side is left blank, e.g. start "A"
     * with a null end gives "A ~ ", which bindCoupon still shows.
     */
    private fun formatDateRange(startDate: String?, endDate: String?): String {
        return if (startDate == null && endDate == null) {
            ""
        } else {
            "${startDate ?: ""} ~ ${endDate ?: ""}"
        }
    }

    /**
     * value must be an integer string, because toInt throws NumberFormatException otherwise. For
     * example, "10" with "percent" gives the formatWithCommas output followed by "%".
     */
    private fun formatSalePrice(value: String, saleType: String?): String {
        val discount = value.toInt()
        val currency = DiscountUnit.getSymbolByKey(saleType)
        return "${discount.formatWithCommas()}$currency"
    }

    /**
     * Added straight to this LinearLayout, so it uses the outer LayoutParams; the 6dp top margin
     * separates it from the content row.
     */
    private fun createConditionView(): TextView {
        return TextView(context).apply {
            id = CouponViewId.Condition.id
            val p = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            p.topMargin = dipIntToPixels(6)
            layoutParams = p

            gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            TextViewCompat.setTextAppearance(this, R.style.Caption2Gray400)
        }
    }

    /**
     * The order of addView is the drawing order: body and button first, then the dash, and the
     * outline last so it is drawn over everything.
     */
    private fun createContentLayout(): RelativeLayout {
        val relativeLayout = RelativeLayout(context).apply {
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dipIntToPixels(80))
        }
        relativeLayout.addView(createCouponBodyLayout())
        relativeLayout.addView(createDownloadButtonLayout())
        relativeLayout.addView(createDashView())
        relativeLayout.addView(createOutlineView())

        return relativeLayout
    }

    /**
     * Pinned to the parent's right edge with a resource-defined margin; the body layout uses
     * LEFT_OF with this id, so the body ends at the dash.
     */
    private fun createDashView(): View {
        return View(context).apply {
            id = CouponViewId.CouponTextDashView.id
            val p = RelativeLayout.LayoutParams(dipIntToPixels(1), ViewGroup.LayoutParams.MATCH_PARENT)
            p.rightMargin = context.resources.getDimensionPixelOffset(R.dimen.coupon_dash_margin)
            p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            layoutParams = p

            setBackgroundCompat(R.drawable.ic_coupon_big_dash)
        }
    }

    /**
     * Fills the whole content row, and because it is added last its drawable covers the others.
     */
    private fun createOutlineView(): View {
        return View(context).apply {
            layoutParams = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            setBackgroundCompat(R.drawable.ic_coupon_big_outline)
        }
    }

    private fun createDisplayNameView(): TextView {
        return TextView(context).apply {
            id = CouponViewId.CouponTextDisplayName.id
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            includeFontPadding = false
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            TextViewCompat.setTextAppearance(this, R.style.Caption2BoldWhite)
        }
    }

    /**
     * Also stores itself in downloadAnimationView; its ABOVE rule finds the download text because
     * both are children of the same button layout.
     */
    private fun createDownloadAnimationView(): CouponDownloadAnimationView {
        return CouponDownloadAnimationView(context).apply {
            id = CouponViewId.CouponDownloadButtonAnimationView.id
            val p = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            p.addRule(RelativeLayout.ABOVE, CouponViewId.CouponDownloadText.id)
            p.addRule(RelativeLayout.CENTER_HORIZONTAL)
            p.bottomMargin = dipIntToPixels(7)
            layoutParams = p

            downloadAnimationView = this
        }
    }

    /**
     * A 60×83dp box at the right edge that is clickable even before bindCoupon sets a listener;
     * its children stack as background, animation, then text.
     */
    private fun createDownloadButtonLayout(): RelativeLayout {
        return RelativeLayout(context).apply {
            id = CouponViewId.CouponDownloadButton.id
            val p = RelativeLayout.LayoutParams(dipIntToPixels(60), dipIntToPixels(83))
            p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            layoutParams = p

            isClickable = true
            addView(createDownloadButtonBackground())
            addView(createDownloadAnimationView())
            addView(createDownloadTextView())
        }
    }

    /**
     * bindCoupon replaces this untinted drawable with a copy tinted in the coupon color.
     */
    private fun createDownloadButtonBackground(): ImageView {
        return ImageView(context).apply {
            id = CouponViewId.CouponDownloadButtonBG.id
            layoutParams = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

            setBackgroundCompat(R.drawable.ic_coupon_big_body_right)
            scaleType = ImageView.ScaleType.FIT_XY
        }
    }

    /**
     * The default label stays for Receivable coupons; bindCoupon overwrites it for Usable and for
     * every other status.
     */
    private fun createDownloadTextView(): TextView {
        return TextView(context).apply {
            id = CouponViewId.CouponDownloadText.id
            val p = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            p.bottomMargin = dipIntToPixels(20)
            p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            p.addRule(RelativeLayout.CENTER_HORIZONTAL)
            layoutParams = p

            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            text = context.getString(R.string.downloadable)
            TextViewCompat.setTextAppearance(this, R.style.Caption2BoldWhite)
        }
    }

    /**
     * Hidden by bindCoupon when the coupon has neither a start nor an end date.
     */
    private fun createDueDateView(): TextView {
        return TextView(context).apply {
            id = CouponViewId.CouponTextDueDate.id
            val p = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            p.topMargin = dipIntToPixels(3)
            p.bottomMargin = dipIntToPixels(1)
            layoutParams = p

            includeFontPadding = false
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            TextViewCompat.setTextAppearance(this, R.style.Caption2Gray400)
        }
    }

    private fun createSalePriceView(): TextView {
        return TextView(context).apply {
            id = CouponViewId.CouponTextSalePrice.id
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            includeFontPadding = false

            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            TextViewCompat.setTextAppearance(this, R.style.H2BoldWhite)
        }
    }

    /**
     * Stacks price, name and date vertically, centred vertically inside the body.
     */
    private fun createTextLayout(): LinearLayout {
        return LinearLayout(context).apply {
            val p = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            p.addRule(RelativeLayout.CENTER_VERTICAL)
            layoutParams = p

            orientation = VERTICAL

            addView(createSalePriceView())
            addView(createDisplayNameView())
            addView(createDueDateView())
        }
    }

    /**
     * MATCH_PARENT width is cut short by LEFT_OF the dash, plus a 30dp right margin, so the text
     * never runs under the download button.
     */
    private fun createCouponBodyLayout(): RelativeLayout {
        return RelativeLayout(context).apply {
            id = CouponViewId.CouponTextContainer.id
            val p = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dipIntToPixels(80))
            p.addRule(RelativeLayout.LEFT_OF, CouponViewId.CouponTextDashView.id)
            p.rightMargin = dipIntToPixels(30)
            layoutParams = p

            setBackgroundCompat(R.drawable.ic_coupon_big_body_left)
            addView(createTextLayout())
        }
    }

    /**
     * Each !! assumes the constructor built the full hierarchy; any bind that finds it works on
     * the same child views, so fields left unset by one branch keep their values from an earlier
     * bind.
     */
    fun bindCoupon() {
        coupon?.let {
            val couponDisplayName = findViewById<TextView>(CouponViewId.CouponTextDisplayName.id)!!
            val couponSalePrice = findViewById<TextView>(CouponViewId.CouponTextSalePrice.id)!!
            val couponDueDate = findViewById<TextView>(CouponViewId.CouponTextDueDate.id)!!
            val couponCondition = findViewById<TextView>(CouponViewId.Condition.id)!!
            val couponDownloadButton = findViewById<View>(CouponViewId.CouponDownloadButton.id)!!
            val couponDownloadButtonBG = findViewById<ImageView>(CouponViewId.CouponDownloadButtonBG.id)!!
            val couponDownloadButtonAnimator = findViewById<CouponDownloadAnimationView>(CouponViewId.CouponDownloadButtonAnimationView.id)!!
            // An unparseable colorCode makes Color.parseColor throw, which stops the bind before
            // any view has changed.
            val couponColor = Color.parseColor(it.colorCode)
            val couponDownloadText = findViewById<TextView>(CouponViewId.CouponDownloadText.id)!!

            couponDownloadButtonAnimator.fromReferrer = couponReferrer

            couponSalePrice.setTextColor(couponColor)
            couponDisplayName.setTextColor(couponColor)

            val saleValue = it.saleValue
            // A missing or "0" value moves displayName into the large price slot and hides the
            // name line; e.g. "10" with "percent" shows the formatted amount with "%" and the name
            // below it.
            if (saleValue != null && saleValue != "0") {
                couponSalePrice.text = formatSalePrice(saleValue, it.saleType)
                couponDisplayName.text = it.displayName
                couponDisplayName.visibility = View.VISIBLE
            } else {
                couponSalePrice.text = it.displayName
                couponDisplayName.visibility = View.GONE
            }

            // formatDateRange returns empty only when both dates are null; in that case the date
            // line is hidden.
            val couponDueDateText = formatDateRange(it.startDate, it.endDate)
            if (couponDueDateText.isNotEmpty()) {
                couponDueDate.text = couponDueDateText
                couponDueDate.visibility = View.VISIBLE
            } else {
                couponDueDate.visibility = View.GONE
            }

            // The condition text appears only when a note is present; otherwise the view is
            // removed from the layout.
            if (it.note != null) {
                couponCondition.text = it.note
                couponCondition.visibility = View.VISIBLE
            } else {
                couponCondition.visibility = View.GONE
            }

            // The wrapped drawable is mutated before tinting so the tint stays on this copy rather
            // than spreading to other users of the same resource.
            ContextCompat.getDrawable(context, R.drawable.ic_coupon_big_body_right)?.let { drawable ->
                val w = DrawableCompat.wrap(drawable)
                DrawableCompat.setTint(w.mutate(), couponColor)
                couponDownloadButtonBG.background = w
            }

            // bind receives the coupon, the label view and the click callback. Only Receivable
            // coupons get a listener that calls requestDownload. Usable changes the label, and any
            // other status also gets the disabled icon.
            couponDownloadButtonAnimator.bind(it, couponDownloadText, onDownloadCouponClick)
            if (it.couponStatus == Coupon.StatusType.Receivable) {
                couponDownloadButton.setOnClickListener { couponDownloadButtonAnimator.requestDownload() }
            } else {
                if (it.couponStatus == Coupon.StatusType.Usable) {
                    couponDownloadText.text = context.getString(R.string.coupon_usable)
                } else {
                    couponDownloadButtonAnimator.setImageResource(R.drawable.ic_coupon_status_disable)
                    couponDownloadText.text = context.getString(R.string.coupon_unusable)
                }
            }

        }
    }

    /**
     * Acts on the view stored during construction and does nothing if that view is null.
     */
    fun resetDownloadAnimation() {
        downloadAnimationView?.setDownloadComplete()
    }

    /**
     * Hands the exception to the animation view; nothing happens when downloadAnimationView is
     * null.
     */
    fun showDownloadError(e: java.lang.Exception) {
        downloadAnimationView?.setErrorTo(e)
    }
}
