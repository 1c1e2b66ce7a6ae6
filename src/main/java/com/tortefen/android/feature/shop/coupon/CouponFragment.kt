/*
 * Shows the shop's coupon page in a web view, loading it on the first resume and tying a progress
 * bar to page load events.
 */
package com.tortefen.android.feature.shop.coupon

import android.os.Bundle
import android.view.View
import app.event.EventTracker
import com.tortefen.android.analytics2.VisitCouponMenuEvent
import com.tortefen.android.binding.CouponFragmentBinding as FragmentCouponBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible

class CouponFragment :
    BaseDi2Fragment<FragmentCouponBinding>(FragmentCouponBinding::inflate) {
    companion object {
        fun createInstance(): CouponFragment {
            return CouponFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads only when the web view has no page yet, so returning to this screen keeps the
        // current page; the visit event is still tracked on every resume.
        if (binding.wvCoupon.url.isNullOrBlank()) {
            // The path is appended directly, so the base URL must end with a slash.
            val url = "${application.remoteUrls?.apiBaseUrl
                ?: "https://www.shop.example/"}coupons"
            binding.wvCoupon.loadUrl(url)
        }

        EventTracker.getInstance().track(VisitCouponMenuEvent())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
    }

    private fun setupWebView() {
        with(binding.wvCoupon) {
            // The hasBinding checks skip callbacks that arrive after the view binding is gone.
            setOnPageStarted { if (hasBinding()) binding.pbLoadingIndicator.setVisible() }
            setOnPageFinished { if (hasBinding()) binding.pbLoadingIndicator.setGone() }
            setOnProgressChanged { if (hasBinding()) binding.pbLoadingIndicator.progress = it }
            setLifecycleOwner(viewLifecycleOwner)
        }
    }
}
