/*
 * Shows the user's shopping status (membership grade, points, coupons and orders) as a card that
 * collapses to one summary line. A caller sets onItemClick and calls attachKore, which stores the
 * kore and dispatches LoadStatus. attachKore must run before the view is attached, because
 * onAttachedToWindow reads the lateinit kore and throws otherwise. While the view is attached,
 * each view data the kore emits goes through bindViewData, and detaching clears that subscription.
 * Row taps log an analytics event and pass a detail-screen tab to onItemClick.
 */
package com.tortefen.android.feature.profile.components

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.tracking.TrackerHolder as TrackingHelper
import com.bumptech.glide.Glide
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickMypageShoppingActivity
import com.tortefen.android.analytics2.ClickMypageShoppingActivityCoupon
import com.tortefen.android.analytics2.ClickMypageShoppingActivityMember
import com.tortefen.android.analytics2.ClickMypageShoppingActivityOrder
import com.tortefen.android.analytics2.ClickMypageShoppingActivityPointEvent
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.ShoppingStatusBinding
import com.tortefen.android.feature.profile.ShoppingStatusKore
import com.tortefen.android.feature.profile.mypage.MyShoppingStatusDetailActivity
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.formatWithCommas
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setBackgroundResourceCompat
import com.tortefen.common.util.setImageDrawableResource
import io.reactivex.disposables.CompositeDisposable

@Suppress("CheckResult")
class ShoppingStatusView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Called with the tab that matches the tapped row; it is only wired when the context is an
     * Activity.
     */
    var onItemClick: ((MyShoppingStatusDetailActivity.Tab) -> Unit)? = null
    lateinit var kore: ShoppingStatusKore
    private val binding = ShoppingStatusBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
    private val disposables = CompositeDisposable()

    init {
        setBackgroundResourceCompat(R.color.white)
        clipChildren = false
        // isActivated records whether the detail rows are expanded; it starts true, and the toggle
        // below flips it.
        isActivated = true
        binding.contentsExpandToggleButton.setOnClickListener {
            // When expanded, this collapses to the summary line with a down caret. Only expanding
            // logs the click event.
            if (isActivated) {
                binding.contentsExpandIndicator.setImageDrawableResource(R.drawable.ic_caret_down_24)
                binding.briefShoppingStatus.visibility = VISIBLE
                binding.detailStatusUiGroup.visibility = GONE
                isActivated = false
            } else {
                TrackingHelper.eventTracker.track(ClickMypageShoppingActivity())
                binding.contentsExpandIndicator.setImageDrawableResource(R.drawable.ic_caret_top_24)
                binding.briefShoppingStatus.visibility = GONE
                binding.detailStatusUiGroup.visibility = VISIBLE
                isActivated = true
            }
        }
        // Without an Activity context the rows get no click listeners, so onItemClick is never
        // invoked.
        if (context is Activity) {
            binding.membershipGradeStatus.setOnClickListener {
                TrackingHelper.eventTracker.track(ClickMypageShoppingActivityMember())
                onItemClick?.invoke(MyShoppingStatusDetailActivity.Tab.MEMBERSHIP)
            }
            binding.pointStatus.setOnClickListener {
                TrackingHelper.eventTracker.track(ClickMypageShoppingActivityPointEvent())
                onItemClick?.invoke(MyShoppingStatusDetailActivity.Tab.POINT)
            }
            binding.couponStatus.setOnClickListener {
                TrackingHelper.eventTracker.track(ClickMypageShoppingActivityCoupon())
                onItemClick?.invoke(MyShoppingStatusDetailActivity.Tab.COUPON)
            }
            binding.orderStatus.setOnClickListener {
                TrackingHelper.eventTracker.track(ClickMypageShoppingActivityOrder())
                onItemClick?.invoke(MyShoppingStatusDetailActivity.Tab.ORDER_HISTORY)
            }
        }
        // INVISIBLE keeps the header's space while no data has arrived; bindViewData later shows
        // it, or removes it with GONE on a load failure.
        setShoppingStatusHeaderVisibility(INVISIBLE)
    }

    fun attachKore(kore: ShoppingStatusKore) {
        this.kore = kore
        kore.dispatch(ShoppingStatusKore.ShoppingStatusAction.LoadStatus)
    }

    private fun setShoppingStatusHeaderVisibility(visibility: Int) {
        binding.shoppingStatusLabel.visibility = visibility
        binding.contentsExpandToggleButton.visibility = visibility
    }

    fun bindViewData(viewData: ShoppingStatusKore.ShoppingStatusViewData) {
        // A failed load hides the header and leaves the rows as they were last bound.
        if (viewData.state == ShoppingStatusKore.ShoppingStatusState.SHOPPING_STATUS_LOAD_FAILED) {
            setShoppingStatusHeaderVisibility(GONE)
            return
        }
        // With no store activity nothing changes, so the header keeps its previous visibility.
        val shoppingStatus = viewData.storeActivity ?: return
        setShoppingStatusHeaderVisibility(VISIBLE)
        // For example, grade 3 gives "LV.3", which is used in both the summary sentence and the
        // membership row title.
        val gradeLabel = "LV." + shoppingStatus.membership.grade
        // Any in-progress order, such as a count of 2, replaces the grade sentence with the order
        // notice; at 0 the sentence embeds the grade label in bold gray.
        binding.briefShoppingStatus.text = if (shoppingStatus.inProgressOrderCount > 0) {
            "최근에 주문한 상품이 있어요!"
        } else {
            TextUtils.concat("이번 달 ", boldGrayText(gradeLabel), " 등급")
        }
        binding.membershipGradeStatus.apply {
            Glide.with(context)
                .load(shoppingStatus.membership.icon.getResizedRatioUrl(ImageSize.S_64.pixelSize))
                .fitCenter()
                .into(iconImageView)
            itemTitle = gradeLabel
            itemDetail = shoppingStatus.membership.name
            // The membership indicator follows the app preference checked in
            // isShoppingStatusEnabled, not the status data.
            showIndicator = isShoppingStatusEnabled()
        }
        // The point and coupon rows never set showIndicator, so their indicator keeps whatever
        // state the layout gives it.
        binding.pointStatus.apply {
            iconImageView.setImageResource(R.drawable.ic_danchu_36)
            itemTitle = "내 단추"
            itemDetail = "${shoppingStatus.sPoint.formatWithCommas()}개"
        }
        binding.couponStatus.apply {
            iconImageView.setImageResource(R.drawable.ic_coupon_line_36)
            itemTitle = "내 쿠폰"
            itemDetail = "${shoppingStatus.couponCount}개"
        }
        binding.orderStatus.apply {
            iconImageView.setImageResource(R.drawable.ic_delivery_line_36)
            itemTitle = "주문 내역"
            itemDetail = "모두 보기"
            // This follows the same rule as the summary line: the order row's indicator shows
            // exactly when inProgressOrderCount is positive.
            showIndicator = shoppingStatus.inProgressOrderCount > 0
        }
    }

    private fun isShoppingStatusEnabled(): Boolean {
        return TorteFenApp.instance.appComponent.getAppPreferences().isNewMembershipVisitMonth()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach adds a fresh subscription; clear() on detach disposes it but keeps the
        // composite usable for the next attach.
        disposables.add(kore.subscribeViewData {
            bindViewData(it)
        })
        // Binds the latest data right away, so the card is filled before the next emission.
        kore.viewData?.let {
            bindViewData(it)
        }
    }

    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }

    private fun boldGrayText(s: String): SpannableString {
        return SpannableString(s).apply {
            // Both spans cover the whole string, [0, length), and because they are exclusive they
            // do not spread to text inserted at either edge.
            setSpan(ForegroundColorSpan(getColor(R.color.gray_100)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
