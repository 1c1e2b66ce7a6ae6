/*
 * Deep-link target that shows one download button, and each tap opens LiveCouponsDrawer for the
 * live id taken from the intent extras.
 */
package com.tortefen.android.feature.shoppablelive.coupon

import android.os.Bundle
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.binding.LiveCouponDownloadBinding
import com.tortefen.android.di.BaseDiActivity

/**
 * 임시 view
 */
@DeepLink("example://shoppable-live.example/coupons")
class TempLiveCouponDownloadActivity : BaseDiActivity() {

    /**
     * Inflated on first access, which onCreate triggers before setContentView.
     */
    private val binding: LiveCouponDownloadBinding by lazy {
        LiveCouponDownloadBinding.inflate(layoutInflater)
    }

    companion object;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = this.binding
        setContentView(binding.root)

        binding.downloadButton.setOnClickListener {
            // Both !! operators throw if the intent has no extras or no EXTRA_STRING_LIVE_ID
            // string.
            LiveCouponsDrawer.newInstance(intent.extras!!.getString("EXTRA_STRING_LIVE_ID")!!)
                .show(supportFragmentManager, LiveCouponsDrawer::class.simpleName)
        }
    }
}
