/*
 * Reads a coupon id from its launch intent, downloads that coupon through the injected use case in
 * a lifecycle coroutine, and reports the outcome in a single alert dialog; dismissing that dialog
 * finishes the activity. A usable coupon sets RESULT_OK with the id echoed back. Other statuses or
 * exceptions show a failure dialog whose close button sets RESULT_CANCELED. Launch intents should
 * come from createIntent so the extra key matches.
 */
package com.tortefen.android.feature.shop

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.event.EventTracker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tortefen.android.R
import com.tortefen.android.binding.CouponReceiveBinding
import com.tortefen.android.di.BaseDiActivity
import com.tortefen.android.repository.remote.DownloadCouponUseCase
import com.tortefen.android.twitter.FormatUtils
import com.tortefen.common.util.startDeepLinkActivity
import com.tortefen.common.util.toIntOrZero
import com.tortefen.network.model.shop.coupon.Coupon
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.joda.time.format.DateTimeFormat
import org.joda.time.LocalDate

class CouponReceiveActivity : BaseDiActivity() {
    /**
     * Null when the activity was started without the extra; onCreate then finishes immediately.
     */
    private val couponId by lazy { intent.getStringExtra(EXTRA_STRING_COUPON_ID) }
    /**
     * Holds the dialog currently shown so that button handlers and onDestroy can dismiss it.
     */
    private var dialog: Dialog? = null
    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var downloadCoupon: DownloadCouponUseCase

    private val disposables = CompositeDisposable()

    private val binding by lazy {
        CouponReceiveBinding.inflate(layoutInflater)
    }

    override fun finish() {
        // Every finish path, including both dialog dismiss listeners, ends with the fade-out
        // animation.
        super.finish()
        overridePendingTransition(0, R.anim.activity_fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Without an id the activity finishes before setting content or starting the download.
        if (null == couponId) {
            finish()
            return
        }
        setContentView(binding.root)
        requestDownloadCoupon()
        overridePendingTransition(0, R.anim.activity_fade_out)
    }

    override fun onDestroy() {
        // Dismisses any open dialog before the activity window goes away.
        dialog?.dismiss()
        disposables.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        if (isFinishing) {
            overridePendingTransition(0, R.anim.activity_fade_out)
        }
        super.onPause()
    }

    // The orientation request is ignored on API 26.
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    private fun requestDownloadCoupon() {
        lifecycleScope.launch {
            try {
                // The local copy shadows the property; if it is null, the coroutine ends without
                // touching the UI.
                val couponId = this@CouponReceiveActivity.couponId?: return@launch
                val couponReceive = downloadCoupon(couponId)
                // The progress indicator is hidden only on this path; when an exception is thrown
                // it stays visible behind the failure dialog.
                binding.loadingProgress.visibility = View.GONE
                if (couponReceive.coupon.status == Coupon.StatusType.Usable.value) {
                    showCouponDialog(couponReceive.coupon)
                } else {
                    // A generic message is used when the server gives no message for a non-usable
                    // coupon.
                    showDownloadFailedDialog(couponReceive.message ?: "유효하지 않은 쿠폰입니다.")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception from the download or from building the dialogs leads to the retry
                // message.
                showDownloadFailedDialog("쿠폰 다운로드에 실패했습니다.\n다시 시도해주세요.")
            }
        }
    }

    private fun showDownloadFailedDialog(message: String?) {
        // Skips showing a dialog once the activity is finishing or destroyed, since the coroutine
        // may resume late.
        if (isDestroyed || isFinishing) return
        dialog = MaterialAlertDialogBuilder(this).setTitle("쿠폰 다운 실패").setMessage(message).setNegativeButton("닫기") { _, i ->
            setResult(RESULT_CANCELED)
            dialog?.dismiss()
        }.show()
        // Any dismissal, whether by the close button, back press or an outside tap, finishes the
        // activity. Only the close button sets RESULT_CANCELED explicitly.
        dialog?.setOnDismissListener {
            finish()
        }
        dialog?.show()
    }

    private fun showCouponDialog(coupon: Coupon) {
        if (isDestroyed || isFinishing) return

        val message = StringBuilder("다운받은 쿠폰은 마이페이지의 내 쿠폰에서 확인 가능하며, 결제시 사용할 수 있습니다.\n")

        // A null price becomes 0, so the minimum-purchase line is added only for positive amounts.
        val minPurchasingPrice = coupon.minPurchasingPrice?.toIntOrZero() ?: 0
        if (minPurchasingPrice > 0) {
            message.append("\n${FormatUtils.formatNumber(minPurchasingPrice)}원 이상 구매시 사용 가능")
        }

        // The end date is expected as yyyy-MM-dd. A parse failure is reported to the tracker and
        // treated as having no expiry date.
        val couponExpiryDate: LocalDate? = coupon.endDate?.let { endDate ->
            try {
                val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
                formatter.parseLocalDate(endDate)
            } catch (ex: Exception) {
                eventTracker.trackError(ex)
                null
            }
        }

        val expiryDate = couponExpiryDate?.toString("yyyy. MM. dd")
        // The expiry line, reformatted with dots, appears only when parsing succeeded.
        if (expiryDate.isNullOrBlank().not()) {
            message.append("\n사용기한: ${expiryDate} 까지")
        }

        dialog = MaterialAlertDialogBuilder(this).setTitle("쿠폰 다운 완료").setMessage(message.toString()).setPositiveButton("쿠폰 확인하기") { _, _ ->
            dialog?.dismiss()
            // Opens the coupon list through a deep link after closing the dialog.
            startDeepLinkActivity("stsh://coupons")
        }.setNegativeButton("닫기") { _, _ ->
            dialog?.dismiss()
        }.create()

        // Both buttons dismiss the dialog, so either choice returns RESULT_OK with the coupon id
        // and then finishes.
        dialog?.setOnDismissListener {
            Intent().apply {
                putExtra(EXTRA_STRING_COUPON_ID, couponId)
            }.also {
                setResult(RESULT_OK, it)
            }
            finish()
        }
        dialog?.show()
    }

    companion object {
        private const val EXTRA_STRING_COUPON_ID = "EXTRA_STRING_COUPON_ID"

        /**
         * Uses the same private extra key that couponId reads.
         */
        fun createIntent(activity: Activity, couponId: String): Intent {
            return Intent(activity, CouponReceiveActivity::class.java).apply {
                putExtra(EXTRA_STRING_COUPON_ID, couponId)
            }
        }
    }
}
