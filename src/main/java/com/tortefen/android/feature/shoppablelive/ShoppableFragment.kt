/*
 * Hosts a shoppable live or replay screen. It reads its launch arguments, builds three view models
 * (the page reducer is shared with the activity), embeds a video child fragment, and picks a live
 * or replay UI child fragment once the content load reports whether the broadcast is on air. The
 * liveStatus field ties the callbacks together: the content subscription sets it, and onResume and
 * onPause read it to choose which actions to dispatch and which visit or leave analytics events to
 * send. While the video store reports an ad, an advertisement fragment is shown and paging is
 * locked until the ad ends or is canceled.
 */
package com.tortefen.android.feature.shoppablelive

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.tortefen.android.R
import com.tortefen.android.analytics2.LeaveShoppableLiveEvent
import com.tortefen.android.analytics2.LeaveShoppableReplay
import com.tortefen.android.analytics2.VisitShoppableLive
import com.tortefen.android.analytics2.VisitShoppableReplayEvent
import com.tortefen.android.binding.ShoppableBinding as FragmentShoppableBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.PreviousScreenProvider
import com.tortefen.android.feature.shoppablelive.ShoppableKore.State as ShoppableState
import com.tortefen.android.feature.shoppablelive.ShoppableLiveStore.State as ShoppableLiveState
import com.tortefen.common.IdUtils
import app.tracking.TrackerHolder

class ShoppableFragment : BaseDi2Fragment<FragmentShoppableBinding>(FragmentShoppableBinding::inflate) {

    /**
     * Must be assigned before onCreate, which uses it to build all three view models. If it is
     * still unassigned there, the lateinit access throws.
     */
    lateinit var koreFactory: ActionViewModel.ViewModelFactory

    companion object ShoppableFragmentFactory {
        private const val EXTRA_STRING_LIVE_ID = "EXTRA_STRING_LIVE_ID"
        private const val EXTRA_LIST_STRING_SIBLING_IDS = "EXTRA_LIST_STRING_SIBLING_IDS"
        private const val EXTRA_LONG_CURRENT_POSITION = "EXTRA_LONG_CURRENT_POSITION"
        private const val EXTRA_BOOLEAN_IGNORE_AD = "EXTRA_BOOLEAN_IGNORE_AD"
        private const val SAVED_LIVE_STATUS = "SAVED_LIVE_STATUS"
        private const val SAVED_UI_STATE = "SAVED_UI_STATE"
        /**
         * Sentinel that currentPosition keeps when no start position is available. Only this value
         * is compared against, never its meaning.
         */
        private const val INVALID_TIME_STAMP = -9223372036854775807L

        /**
         * Packs the launch values into the arguments Bundle that onCreate reads back. The sibling
         * list goes in as a String array and comes back out as a List.
         */
        fun newInstance(
            liveId: String,
            siblingIds: List<String>,
            currentPosition: Long,
            ignoreAd: Boolean
        ): ShoppableFragment =
            ShoppableFragment().apply {
                val args = Bundle()

                with(args) {
                    putString(EXTRA_STRING_LIVE_ID, liveId)
                    putStringArray(EXTRA_LIST_STRING_SIBLING_IDS, siblingIds.toTypedArray())
                    putLong(EXTRA_LONG_CURRENT_POSITION, currentPosition)
                    putBoolean(EXTRA_BOOLEAN_IGNORE_AD, ignoreAd)
                }

                arguments = args
            }
    }

    private lateinit var liveId: String

    private lateinit var siblingIds: List<String>
    private var currentPosition: Long = INVALID_TIME_STAMP

    private lateinit var shoppableKore: ShoppableKore
    private lateinit var videoKore: ShoppableLiveStore
    private lateinit var pageKore: PageIdsReducer

    private lateinit var videoFragment: Fragment
    private lateinit var notExistsView: ShoppableLiveNotExistsView
    private lateinit var loadFailedView: ShoppableLiveLoadFailedView

    private var savedUiState: Fragment.SavedState? = null
    private var previousScreen: String? = null
    private var ignoreAd: Boolean = false

    /**
     * Screen status driving analytics and resume behaviour. UNKNOWN means the content has not yet
     * reported whether it is on air.
     */
    enum class LiveStatus {
        LIVE_STATUS_UNKNOWN,
        LIVE_STATUS_PROGRESS,
        LIVE_STATUS_END,
        LIVE_STATUS_CONTENT_NOT_FOUND,
        LIVE_STATUS_CONTENT_LOAD_FAILED,
    }

    private var liveStatus = LiveStatus.LIVE_STATUS_UNKNOWN

    /**
     * Reset in each onResume, so the leave events in onPause measure only the time since the most
     * recent resume.
     */
    private var startTime = System.currentTimeMillis()

    override fun onAttach(context: Context) {
        previousScreen = (context as? PreviousScreenProvider)?.previousScreen
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveId = arguments?.getString(EXTRA_STRING_LIVE_ID) ?: IdUtils.empty()
        siblingIds = arguments?.getStringArray(EXTRA_LIST_STRING_SIBLING_IDS)?.toList() ?: emptyList()
        // Bundle.getLong returns 0 for a missing key, so the sentinel fallback applies only when
        // arguments itself is null.
        currentPosition = arguments?.getLong(EXTRA_LONG_CURRENT_POSITION) ?: INVALID_TIME_STAMP
        ignoreAd = arguments?.getBoolean(EXTRA_BOOLEAN_IGNORE_AD, false) ?: false
        // Restoring the status after recreation lets onResume re-dispatch an earlier error, or
        // re-show the UI, without waiting for a fresh content result.
        liveStatus = savedInstanceState?.getSerializable(SAVED_LIVE_STATUS) as? LiveStatus ?: LiveStatus.LIVE_STATUS_UNKNOWN
        savedUiState = savedInstanceState?.getParcelable(SAVED_UI_STATE)

        // Scoped to the activity, so LockPage and UnlockPage affect paging state shared beyond
        // this fragment. The other two view models are scoped to this fragment alone.
        pageKore = ViewModelProvider(requireActivity(), koreFactory).get(PageIdsReducer::class.java)
        shoppableKore = ViewModelProvider(this, koreFactory).get(ShoppableKore::class.java)
        videoKore = ViewModelProvider(this, koreFactory).get(ShoppableLiveStore::class.java)
    }

    override fun onPause() {
        // Hides the UI overlay while paused. onResume shows it again once the status is known and
        // no ad is playing.
        hideUiFragment()

        when (liveStatus) {
            LiveStatus.LIVE_STATUS_PROGRESS -> {
                // Elapsed time is converted to whole seconds rounded down. For example, 12,345 ms
                // gives 12.345 and is tracked as 12.
                val duration = (System.currentTimeMillis() - startTime) / 1000f
                TrackerHolder.getEventTracker().track(LeaveShoppableLiveEvent(livetvID = liveId, duration = Math.floor(duration.toDouble()).toFloat().toInt()))
            }
            LiveStatus.LIVE_STATUS_END -> {
                val duration = (System.currentTimeMillis() - startTime) / 1000f
                TrackerHolder.getEventTracker().track(LeaveShoppableReplay(livetvID = liveId, duration = Math.floor(duration.toDouble()).toFloat().toInt()))
            }
            else -> {
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        startTime = System.currentTimeMillis()

        // For PROGRESS, END and UNKNOWN this issues LoadContent again. The guard in the
        // CONTENT_LOADED branch keeps an already-known status from rebuilding the UI fragment or
        // tracking a second visit.
        when (liveStatus) {
            LiveStatus.LIVE_STATUS_CONTENT_NOT_FOUND -> shoppableKore.dispatch(ShoppableKore.Action.ContentNotFound)
            LiveStatus.LIVE_STATUS_CONTENT_LOAD_FAILED -> shoppableKore.dispatch(ShoppableKore.Action.ContentLoadFailed)
            else -> shoppableKore.dispatch(ShoppableKore.Action.LoadContent(liveId))
        }

        // On the first resume the status is still UNKNOWN, so nothing is tracked here. That first
        // visit is tracked when the content loads instead.
        when (liveStatus) {
            LiveStatus.LIVE_STATUS_PROGRESS -> TrackerHolder.getEventTracker().track(VisitShoppableLive(liveId, previousScreen))
            LiveStatus.LIVE_STATUS_END -> TrackerHolder.getEventTracker().track(VisitShoppableReplayEvent(liveId, previousScreen))
            else -> {
            }
        }

        // The error statuses also pass this check. In that case showUiFragment does nothing,
        // because no UI fragment was ever added.
        if (liveStatus != LiveStatus.LIVE_STATUS_UNKNOWN) {
            val store = videoKore.viewData

            if (store != null && store.isPlayingAd) {
                addAdvertisementFragment()
                pageKore.dispatch(PageIdsReducer.PageIdsAction.LockPage)
            } else {
                showUiFragment()
                pageKore.dispatch(PageIdsReducer.PageIdsAction.UnlockPage)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(SAVED_LIVE_STATUS, liveStatus)

        // The UI fragment's saved state is handed back through setInitialSavedState when the
        // fragment is recreated after a restore.
        childFragmentManager.findFragmentById(R.id.fl_ui_container)?.let {
            outState.putParcelable(SAVED_UI_STATE, childFragmentManager.saveFragmentInstanceState(it))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On recreation the child fragment manager restores the video fragment itself, so one is
        // created only on the first creation.
        if (savedInstanceState == null) {
            videoFragment = ShoppableVideoFragment.newInstance(liveId, siblingIds, ignoreAd)
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_shoppable_video_container, videoFragment, "ShoppableVideoFragment")
                .commitAllowingStateLoss()
        }

        notExistsView = binding.slnevView
        // Both error views close the whole activity rather than just this fragment.
        notExistsView.closeButton.setOnClickListener { activity?.finish() }
        loadFailedView = binding.sllfvView
        loadFailedView.closeButton.setOnClickListener { activity?.finish() }

        observeViewModels()
    }

    /**
     * Uses replace, so repeated calls from onResume and CONTENT_LOAD_COMPLETED leave at most one
     * fragment in the ad container.
     */
    private fun addAdvertisementFragment() {
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_advertisement_ui_container, AdvertisementUiFragment.newInstance())
            .commitAllowingStateLoss()
    }

    private fun hideUiFragment() {
        // Returns early when the UI fragment has not been added yet, for example before the
        // content has loaded.
        val uiFragment = childFragmentManager.findFragmentById(R.id.fl_ui_container) ?: return
        childFragmentManager.beginTransaction()
            .hide(uiFragment)
            .commitAllowingStateLoss()
    }

    private fun observeViewModels() {
        // 영상 로드 중/ 없음/ 실패 상태에 따른 처리
        shoppableKore.subscribeViewData {
            when (it.state) {
                ShoppableState.NONE -> {
                    // nothing to do
                }
                ShoppableState.CONTENT_LOADED -> {
                    // Entered again only while the status is not PROGRESS or END. If isOnAir was
                    // null, the status stays UNKNOWN, so a later CONTENT_LOADED would run this
                    // block again.
                    if (liveStatus != LiveStatus.LIVE_STATUS_PROGRESS && liveStatus != LiveStatus.LIVE_STATUS_END) {
                        // 방송 상태는 최초 1번만 할당된다
                        liveStatus = when (it.content?.isOnAir) {
                            true -> LiveStatus.LIVE_STATUS_PROGRESS
                            false -> LiveStatus.LIVE_STATUS_END
                            else -> LiveStatus.LIVE_STATUS_UNKNOWN
                        }

                        when (liveStatus) {
                            LiveStatus.LIVE_STATUS_PROGRESS -> TrackerHolder.getEventTracker().track(VisitShoppableLive(liveId, previousScreen))
                            LiveStatus.LIVE_STATUS_END -> TrackerHolder.getEventTracker().track(VisitShoppableReplayEvent(liveId, previousScreen))
                            else -> {
                            }
                        }

                        // An UNKNOWN status falls through to the live UI fragment.
                        val uiFragment = when (liveStatus) {
                            LiveStatus.LIVE_STATUS_END -> ReplayUiFragment.newInstance(liveId, currentPosition)
                            else -> LiveUiFragment.newInstance(liveId, previousScreen)
                        }

                        // The UI fragment is added hidden. It becomes visible only after the video
                        // store reports content loaded without an ad, or the ad ends or is
                        // canceled.
                        with(uiFragment) {
                            setInitialSavedState(savedUiState)
                            this@ShoppableFragment.childFragmentManager.beginTransaction()
                                .replace(R.id.fl_ui_container, uiFragment)
                                .hide(uiFragment)
                                .commitAllowingStateLoss()
                        }
                    }
                }
                ShoppableState.ERROR_CONTENT_NOT_FOUND -> {
                    // Recorded so that a later onResume re-dispatches ContentNotFound instead of
                    // loading again.
                    liveStatus = LiveStatus.LIVE_STATUS_CONTENT_NOT_FOUND
                    notExistsView.visibility = View.VISIBLE
                }
                ShoppableState.CONTENT_LOAD_FAILED -> {
                    liveStatus = LiveStatus.LIVE_STATUS_CONTENT_LOAD_FAILED
                    loadFailedView.visibility = View.VISIBLE
                }
                else -> {}
            }
        }.also { disposeOnDestroyView(it) }

        videoKore.subscribeViewData {
            when (it.state) {
                ShoppableLiveState.NONE -> {
                }
                // Either way the ad is over, so the overlay UI is shown again and the ad fragment
                // is removed.
                ShoppableLiveState.AD_VIDEO_END, ShoppableLiveState.AD_VIDEO_CANCELED -> {
                    // Page 의 Lock 을 해제한다.
                    showUiAndRemoveAdFragment()
                    pageKore.dispatch(PageIdsReducer.PageIdsAction.UnlockPage)
                }
                ShoppableLiveState.CONTENT_LOAD_COMPLETED -> {
                    // While an ad plays, paging is locked so the user cannot swipe to a sibling
                    // until the ad finishes.
                    if (it.isPlayingAd) {
                        addAdvertisementFragment()
                        pageKore.dispatch(PageIdsReducer.PageIdsAction.LockPage)
                    } else {
                        showUiFragment()
                        pageKore.dispatch(PageIdsReducer.PageIdsAction.UnlockPage)
                    }
                }
                else -> {}
            }
        }.also { disposeOnDestroyView(it) }
    }

    /**
     * Showing the UI fragment and removing the ad fragment happen in one transaction. The commit
     * is skipped entirely when neither fragment exists.
     */
    private fun showUiAndRemoveAdFragment() {
        val uiFragment = childFragmentManager.findFragmentById(R.id.fl_ui_container)
        val adFragment = childFragmentManager.findFragmentById(R.id.fl_advertisement_ui_container)

        if (uiFragment != null || adFragment != null) {
            val ft = childFragmentManager.beginTransaction()

            if (uiFragment != null) {
                ft.show(uiFragment)
            }

            if (adFragment != null) {
                ft.remove(adFragment)
            }
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Does nothing until the CONTENT_LOADED branch has added a UI fragment to the container.
     */
    private fun showUiFragment() {
        val uiFragment = childFragmentManager.findFragmentById(R.id.fl_ui_container) ?: return
        childFragmentManager.beginTransaction()
            .show(uiFragment)
            .commitAllowingStateLoss()
    }
}
