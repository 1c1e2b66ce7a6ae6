/*
 * Shows a dismissible popup card listing coupons, either all coupons for a goods id or one coupon
 * by id, both read lazily from intent extras. onCreate starts whichever request has its id. A
 * successful fetch goes through showCoupons, which builds one BigCouponBannerView per coupon and
 * registers it in couponViews by coupon id. A download tap on a banner later uses that map to find
 * the banner to update. A failed fetch hides the spinner and closes the screen, and closing
 * applies a fade-out transition.
 */
package com.tortefen.android.feature.shop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.lifecycle.lifecycleScope
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.R
import com.tortefen.android.analytics2.ViewCouponDownloadButtonEvent
import com.tortefen.android.binding.CouponPopupListBinding
import com.tortefen.android.di.BaseDiActivity
import com.tortefen.android.feature.shop.components.widget.BigCouponBannerView
import com.tortefen.android.repository.remote.DownloadCouponUseCase
import com.tortefen.android.repository.remote.GetCouponListUseCase
import com.tortefen.android.repository.remote.GetCouponUseCase
import app.tracking.TrackerHolder
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.network.model.shop.coupon.Coupon
import javax.inject.Inject
import kotlinx.coroutines.launch

@DeepLink("proxy://{family}/coupon_list?goods_id={goods_id}&referrer={referrer}&title={title}")
class CouponListActivity : BaseDiActivity() {
    companion object {
        fun launch(
            activity: Activity,
            productId: String,
            requestCode: Int
        ) {
            // Only goods_id is set here, so this entry point takes the coupon-list path, and title
            // and referrer stay null.
            val intent = Intent(activity, CouponListActivity::class.java).apply {
                putExtra("goods_id", productId)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View) {}
    }

    @Inject
    lateinit var getCouponUseCase: GetCouponUseCase
    @Inject
    lateinit var getGoodsCouponListUseCase: GetCouponListUseCase
    @Inject
    lateinit var downloadCouponUseCase: DownloadCouponUseCase

    private val goodsId by lazy { intent.getStringExtra("goods_id") }
    private val couponId by lazy { intent.getStringExtra("coupon_id") }
    private val title by lazy { intent.getStringExtra("title") }
    private val referrer by lazy { intent.getStringExtra("referrer") }

    private val binding by lazy { CouponPopupListBinding.inflate(layoutInflater) }
    private val couponViews = mutableMapOf<String, View>()


    private fun createCouponView(coupon: Coupon): View {
        // A view event is tracked each time a banner is built, so each coupon shown yields one
        // event with the current referrer, which may be null.
        TrackerHolder.eventTracker.track(ViewCouponDownloadButtonEvent(referrer, coupon.id))

        return BigCouponBannerView(this).apply {
            this.coupon = coupon
            this.couponReferrer = referrer
            this.onDownloadCouponClick = { couponId -> downloadCoupon(couponId) }
            bindCoupon()
        }
    }

    private fun addCouponViews(coupons: List<Coupon>?) {
        if (coupons != null) {
            val size = coupons.size
            coupons.forEachIndexed { index, coupon ->
                binding.couponContainer.addView(createCouponView(coupon).apply {
                    // Every banner gets 16dp of padding on the left, top and right, and only the
                    // last one also gets it on the bottom. With three coupons, indices 0 and 1
                    // have no bottom padding and index 2 does, so the gaps between banners stay at
                    // 16dp.
                    val marginPixel = dipIntToPixels(16)

                    if (index == size - 1) {
                        setPadding(marginPixel, marginPixel, marginPixel, marginPixel)
                    } else {
                        setPadding(marginPixel, marginPixel, marginPixel, 0)
                    }

                    // If two coupons share an id, the later view replaces the earlier one in the
                    // map, and downloads for that id then update only the later view.
                    couponViews[coupon.id] = this
                })
            }
        }
    }

    private fun downloadCoupon(couponId: String) {
        lifecycleScope.launch {
            // The lookup depends on addCouponViews having registered this banner under the same id
            // that its download callback passes in.
            val bigCouponBannerView = couponViews[couponId] as BigCouponBannerView
            try {
                downloadCouponUseCase(couponId)
                bigCouponBannerView.resetDownloadAnimation()
            } catch (e: Exception) {
                e.printStackTrace()
                bigCouponBannerView.showDownloadError(e)
            }
        }
    }

    private fun requestCoupon() {
        lifecycleScope.launch {
            // onCreate calls this only when couponId is non-null, so this early return does not
            // leave the spinner showing in practice.
            val couponId = couponId ?: return@launch

            try {
                val coupon = getCouponUseCase.getCoupon(couponId)

                // The single coupon is wrapped in a list so it reuses the same display path as the
                // goods list.
                showCoupons(mutableListOf(coupon))
            } catch (e: Exception) {
                e.printStackTrace()
                binding.loadingProgress.visibility = View.GONE
                finish()
            }
        }
    }

    private fun requestCouponList() {
        val goodsId = goodsId ?: return

        lifecycleScope.launch {
            try {
                val coupons = getGoodsCouponListUseCase.getCouponList(goodsId)

                // A null coupon list adds no banners, but the card is still shown and the spinner
                // hidden.
                showCoupons(coupons.coupons)
            } catch (e: Exception) {
                e.printStackTrace()
                binding.loadingProgress.visibility = View.GONE
                finish()
            }
        }
    }

    private fun showCoupons(coupons: List<Coupon>?) {
        addCouponViews(coupons)
        binding.couponCard.visibility = View.VISIBLE
        binding.loadingProgress.visibility = View.GONE
    }

    override fun finish() {
        super.finish()
        // The 0 enter animation keeps the incoming screen still while this popup fades out.
        overridePendingTransition(0, R.anim.activity_fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before setContentView, and the translucent background is
        // set before the base onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawableResource(R.color.alpha_gray_100_50)
        super.onCreate(savedInstanceState)


        setContentView(binding.root)
        overridePendingTransition(0, R.anim.activity_fade_out)

        (binding.couponCard.parent as View).setOnClickListener {
            finish()
        }
        // Consumes taps on the card so they don't reach the dismissing parent
        binding.couponCard.setOnClickListener(NoOpClickListener)

        binding.closeButton.setOnClickListener { finish() }

        if (!title.isNullOrEmpty()) {
            binding.couponTitle.text = title
        }

        // When both ids are present, both requests run and each appends its banners to the same
        // container.
        if (goodsId != null) {
            requestCouponList()
        }

        if (couponId != null) {
            requestCoupon()
        }
    }

    override fun onPause() {
        super.onPause()
        // The fade-out is applied again when the pause comes from finishing.
        if (isFinishing) {
            overridePendingTransition(0, R.anim.activity_fade_out)
        }
    }
}
