/*
 * Shows the payment receipt for one order, whose id arrives as the "bill_id" intent extra, and
 * closes at once if that id is missing or blank. The receipt and the order detail are requested
 * together and joined into one pair. On success, each receipt section is inflated into the
 * container and slid in, the order is marked completed, and purchase analytics are posted. If
 * either request fails, the failure screen opens instead. A store review is requested every time
 * the activity starts.
 */
package com.tortefen.android.feature.shop

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickCloseButton
import com.tortefen.android.analytics2.ClickOrderCompleteOrderHistoryButtonEvent
import com.tortefen.android.analytics2.FirstOrderComplete
import com.tortefen.android.analytics2.LoadOrderCompleteFailure
import com.tortefen.android.analytics2.LoadOrderCompleteSuccessEvent
import com.tortefen.android.binding.ActivityBillsBinding
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.di.BaseDiActivity
import com.tortefen.android.feature.profile.mypage.MyShoppingStatusDetailActivity
import com.tortefen.android.goods.OrderLoadingFailActivity
import com.tortefen.android.preference.setOrderCompleted
import com.tortefen.android.repository.ShopRepository
import com.tortefen.android.shared.utils.ReviewPrompter
import com.tortefen.common.util.setVisible
import com.tortefen.network.model.goods.PaymentReceipt
import com.tortefen.network.model.shop.order.OrderDetail
import app.tracking.TrackerHolder
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class BillsActivity : BaseDiActivity() {

  @Inject
  lateinit var shopGatewayRepository: ShopRepository

  @Inject
  lateinit var playStoreReviewManager: ReviewPrompter

  @Inject
  lateinit var tracker: RemoteConfigManager

  private val binding: ActivityBillsBinding by lazy {
    ActivityBillsBinding.inflate(layoutInflater)
  }
  /**
   * Read lazily from the intent; onCreate finishes before loading when this is null or blank, so
   * the later `billId!!` calls only run with a real id.
   */
  private val billId: String? by lazy {
    intent.getStringExtra("bill_id")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Returning before setContentView means the binding is never inflated and loadBill never runs
    // for a missing id.
    if (billId.isNullOrBlank()) {
      finish()
      return
    }

    setContentView(binding.root)
    loadBill()
  }

  override fun onStart() {
    super.onStart()
    // onStart runs again each time the activity returns to the foreground, so the review request
    // is repeated on every start, not only once.
    playStoreReviewManager.requestReview(this)
  }

  private fun renderReceipt(receipt: PaymentReceipt?) {

    // With a null receipt nothing is rendered and neither the close nor the history button gets a
    // listener.
    receipt ?: return

    binding.closeButton.setOnClickListener {
      TrackerHolder.eventTracker.post(ClickCloseButton())
      finish()
    }

    // Each section gets one inflated section view titled with it.section, plus one label/value row
    // per item. Views are inflated without a parent and attached by addView.
    receipt.data.forEach {
      val section = layoutInflater.inflate(R.layout.goods_bills_section, null, false)
      val sectionTitle = section.findViewById<TextView>(R.id.section)!!
      sectionTitle.text = it.section

      val sectionContents = section.findViewById<LinearLayout>(R.id.contents_table)!!

      it.items.forEach {
        with(layoutInflater.inflate(R.layout.goods_bills_section_row, null, false)) {

          findViewById<TextView>(R.id.label)!!.text = it.title
          findViewById<TextView>(R.id.value)!!.text = it.text

          sectionContents.addView(this)

        }
      }

      binding.sectionContainer.addView(section)

    }

    // Runs after every section is added, so the container's measured height includes all of them.
    animateBillsIn()

    binding.orderHistoryButton.setOnClickListener {
      TrackerHolder.eventTracker.post(ClickOrderCompleteOrderHistoryButtonEvent())
      MyShoppingStatusDetailActivity.start(this, MyShoppingStatusDetailActivity.Tab.ORDER_HISTORY)
      finish()
    }
  }

  @SuppressLint("CheckResult")
  private fun loadBill() {
    // zip emits only after both requests succeed, and an error from either one goes to onError.
    // bindUntilEvent disposes the subscription on destroy, so no callback reaches a destroyed
    // activity.
    Single.zip(
      shopGatewayRepository.getPaymentReceipt(billId!!),
      shopGatewayRepository.getOrderDetail(billId!!),
      ReceiptDetailZipper
    )
      .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
          onError = {
            it.printStackTrace()
            TrackerHolder.eventTracker.post(LoadOrderCompleteFailure())
            startActivity(Intent(this, OrderLoadingFailActivity::class.java))
            finish()
          },
          onSuccess = { (receipt, detail) ->
            renderReceipt(receipt)
            setOrderCompleted(this, true)
            recordPurchase(detail)
          })
  }

  /**
   * Posts the success event first, then tracks the order with the summed price, and posts
   * FirstOrderComplete only for a first order.
   */
  private fun recordPurchase(detail: OrderDetail) {
    val tracker = TrackerHolder
    tracker.eventTracker.post(LoadOrderCompleteSuccessEvent())


    val price = getPaidPrice(detail)

    TrackerHolder.eventTracker.trackOrder(billId!!, detail, price)


    if (detail.isFirstOrder) {
      tracker.eventTracker.post(FirstOrderComplete(price))
    }
  }

  // Sums price × quantity over every ordered option; a missing value counts as "0".
  private fun getPaidPrice(orderDetail: OrderDetail?): Int {
    var price = 0
    // Null groups, shippings or item lists are skipped. For example, options priced "1500"×"2" and
    // "300"×"1" give 3300. A non-numeric string makes toInt throw.
    orderDetail?.groupedItems?.forEach {
      it.shippings?.forEach {
        it.items?.forEach { item ->
          item.options.forEach { option ->
            price += (option.price ?: "0").toInt() * (option.ea ?: "0").toInt()
          }
        }
      }
    }
    return price
  }

  private fun animateBillsIn() {
    // measure(0, 0) uses unspecified specs, so measuredHeight is the full content height. Shifting
    // up by that height hides the container above its place before it is shown.
    binding.billsContainer.measure(0, 0)
    binding.billsContainer.translationY = -binding.billsContainer.measuredHeight.toFloat()
    binding.billsContainer.setVisible()
    // After a 150 ms delay, the container slides down over 500 ms and overshoots. It comes to rest
    // still raised by this padding dimension.
    val translate = resources.getDimensionPixelSize(R.dimen.goods_bills_free_padding)
    Handler().postDelayed({
      binding.billsContainer
          .animate()
          .translationY(-translate.toFloat())
          .setDuration(500)
          .setInterpolator(OvershootInterpolator(1f))
          .withLayer()
    }, 150)
  }

  /**
   * Pairs both results so onSuccess can destructure them as (receipt, detail).
   */
  private object ReceiptDetailZipper :
    BiFunction<PaymentReceipt, OrderDetail, Pair<PaymentReceipt, OrderDetail>> {
    override fun apply(paymentReceipt: PaymentReceipt, orderDetail: OrderDetail): Pair<PaymentReceipt, OrderDetail> {
      return Pair(paymentReceipt, orderDetail)
    }
  }

  companion object
}
