/*
 * A bottom sheet titled for coupons that hosts the coupons fragment for one live ID and links its
 * progress bar to global coupon events. newInstance stores the ID in the arguments. onViewCreated
 * reads it back, adds the fragment, expands the sheet when it is shown, and subscribes to
 * LiveCouponEvent.events, and onDestroyView clears those subscriptions.
 */
package com.tortefen.android.feature.shoppablelive.coupon

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tortefen.android.R
import com.tortefen.android.di.BaseDiDrawer
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class LiveCouponsDrawer : BaseDiDrawer() {

    companion object {
        fun newInstance(liveId: String): LiveCouponsDrawer {
            val drawer = LiveCouponsDrawer()
            val args = Bundle().apply {
                putString("EXTRA_STRING_LIVE_ID", liveId)
            }
            drawer.arguments = args
            return drawer
        }
    }

    private val disposables = CompositeDisposable()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        title.setText("쿠폰")
        progressBar.visibility = View.GONE

        val liveId = arguments?.getString("EXTRA_STRING_LIVE_ID")
        // Without an ID no content fragment is added.
        if (liveId != null) {
            // The fragment is added synchronously, and this works even after the state has been
            // saved.
            childFragmentManager
                .beginTransaction()
                .add(
                    R.id.fl_drawer_content_container,
                    LiveCouponsFragment.newInstance(
                        liveId
                    )
                )
                .commitNowAllowingStateLoss()
        }
        this.sheetDialog?.setOnShowListener {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Dismissed shows the progress bar and Shown hides it.
        disposables += LiveCouponEvent.events
            .ofType<LiveCouponEvent.Dismissed>()
            .subscribeBy { progressBar.setVisible() }
        disposables += LiveCouponEvent.events
            .ofType<LiveCouponEvent.Shown>()
            .subscribeBy { progressBar.setGone() }
    }

    override fun onDestroyView() {
        // clear() rather than dispose() keeps the container usable for the subscriptions made when
        // the view is created again.
        disposables.clear()
        super.onDestroyView()
    }
}
