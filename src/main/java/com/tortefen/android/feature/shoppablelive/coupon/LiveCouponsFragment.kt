/*
 * Shows a live stream's coupons as an Epoxy list with a download button under it, backed by
 * LiveCouponsViewModel. onResume fetches coupons, and invalidate rebuilds the list models from the
 * current state. Two selectSubscribe observers respond to changes in the coupon list and the
 * download request. They relabel and enable the button, publish LiveCouponEvent signals and show
 * the server message as a toast.
 */
package com.tortefen.android.feature.shoppablelive.coupon

import android.os.Bundle
import android.view.View
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.asMavericksArgs
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.R
import com.tortefen.android.binding.LiveDownloadCouponsFragmentBinding as FragmentLiveDownloadCouponsBinding
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.ui.designsystem.ShoppableCouponView
import com.tortefen.ui.designsystem.shoppableCoupon
import com.tortefen.ui.widgets.showFragmentTextToast

class LiveCouponsFragment : BaseMavericksFragment<FragmentLiveDownloadCouponsBinding>(FragmentLiveDownloadCouponsBinding::inflate) {

    private val viewModel: LiveCouponsViewModel by fragmentViewModel()

    private val controller by lazy {
        buildController()
    }

    private val visibilityTracker = EpoxyVisibilityTracker()

    companion object {
        // The liveId travels as Mavericks arguments, and LiveCouponsState's Arguments constructor
        // reads it back to build the initial state.
        fun newInstance(liveId: String): LiveCouponsFragment {
            return LiveCouponsFragment().apply {
                arguments = LiveCouponsState.Arguments(liveId).asMavericksArgs()
            }
        }
    }

    private fun buildController(): MvRxEpoxyController {
        return simpleController(viewModel) { state ->
            if (context == null) {
                return@simpleController
            }

            val couponsRequest = state.couponsRequest.invoke()
            couponsRequest?.data?.forEachIndexed { index, coupon ->
                shoppableCoupon {
                    id(coupon.id, "live coupon")

                    setSubtitle(coupon.title)
                    setTitle(coupon.subTitle)
                    setDescription(coupon.description)

                    // A single downloadCouponRequest is tracked for the whole screen, so every
                    // coupon row shows the same download status.
                    setState(when (state.downloadCouponRequest) {
                        is Loading -> ShoppableCouponView.DownloadStatus.LOADING
                        is Success -> ShoppableCouponView.DownloadStatus.COMPLETE
                        is Fail -> ShoppableCouponView.DownloadStatus.FAIL
                        else -> ShoppableCouponView.DownloadStatus.NONE
                    })

                    setTagName(coupon.status)

                    setOnClick { viewModel.downloadCoupon(coupon.id) }

                    // The tint colors cycle every three rows. For example, index 4 gives 4 % 3 = 1
                    // (purple), index 5 gives blue, and index 6 goes back to the point color.
                    setIconTint(when (index % 3) {
                        1 -> R.color.color_palette_10_purple_primary
                        2 -> R.color.color_palette_08_blue_primary
                        else -> R.color.color_point_light_mode
                    })
                }
            }
        }
    }

    private fun bindDownloadButton() {
        // Setting the listener replaces any earlier one, so calling this more than once adds no
        // extra handlers. The list is read from state at click time, so the coupons loaded at that
        // moment are the ones requested.
        binding.downloadAllButton.setOnClickListener {
            withState(viewModel) { state ->
                state.couponsRequest.invoke()?.data?.forEach {
                    // Each coupon gets its own downloadCoupon call, and all of them feed the one
                    // shared download request.
                    viewModel.downloadCoupon(it.id)
                }
            }
        }
    }

    private fun updateDownloadButton(buttonText: String, enabled: Boolean) {
        binding.downloadAllButton.text = buttonText
        binding.downloadAllButton.isEnabled = enabled
    }

    override fun invalidate() {
        binding.epoxyRecyclerView.requestModelBuild()
    }

    override fun onDestroyView() {
        visibilityTracker.detach(binding.epoxyRecyclerView)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The coupons are fetched again on every resume. The resulting Loading state sends the
        // Dismissed event until the request succeeds or fails.
        viewModel.fetchCoupons()
        visibilityTracker.requestVisibilityCheck()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.epoxyRecyclerView.run {
            setController(controller)
            setItemSpacingDp(20)
        }

        viewModel.selectSubscribe(
            LiveCouponsState::couponsRequest,
            UniqueOnly("couponsRequest")
        ) { request ->
            when (request) {
                is Loading -> LiveCouponEvent.events.onNext(LiveCouponEvent.Dismissed)
                is Success, is Fail -> LiveCouponEvent.events.onNext(LiveCouponEvent.Shown)
                else -> {}
            }

            // A missing list or missing data counts as zero. With zero coupons only the enabled
            // flag changes, and the button's label and any earlier listener stay as they were.
            val couponsSize = request.invoke()?.data?.size ?: 0
            when {
                couponsSize == 0 -> binding.downloadAllButton.isEnabled = false
                couponsSize > 1 -> {
                    updateDownloadButton("전체쿠폰 다운받기", true)
                    bindDownloadButton()
                }
                couponsSize == 1 -> {
                    bindDownloadButton()
                    updateDownloadButton("쿠폰 다운받기", true)
                }
            }
        }

        // This observer rebuilds the list after every change so that each row's download status
        // follows the request.
        viewModel.selectSubscribe(LiveCouponsState::downloadCouponRequest, UniqueOnly("downloadCouponRequest")) {
            when (it) {
                is Loading -> {
                    updateDownloadButton("다운로드 중...", false)
                }
                is Success -> {
                    updateDownloadButton("다운로드 완료", false)
                    it.invoke()?.message?.let { message ->
                        showFragmentTextToast(message)
                    }
                }
                else -> {
                    // This branch covers Fail and Uninitialized. The button is enabled again, with
                    // its label chosen from the current coupon count: more than one gets the
                    // all-coupons label.
                    withState(viewModel) { state ->
                        val couponsSize = state.couponsRequest.invoke()?.data?.size ?: 0
                        updateDownloadButton(if (couponsSize > 1) "전체쿠폰 다운받기" else "쿠폰 다운받기", true)
                    }
                    it.invoke()?.message?.let { message ->
                        showFragmentTextToast(message)
                    }
                }
            }
            invalidate()
        }
    }
}
