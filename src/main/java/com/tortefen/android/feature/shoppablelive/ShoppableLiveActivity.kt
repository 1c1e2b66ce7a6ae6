/*
 * Hosts a pager of live shows, entered through a deep link or through start, which packs the
 * starting live id, sibling ids, playback position, previous screen and ad flag into intent extras
 * that onCreate reads back. onCreate removes the mini player view, finishes on a blank id, may
 * show an overlay-permission dialog, then sends PageIdsReducer a request for page ids. The
 * reducer's view data then drives the screen: loading shows the spinner, loaded builds the adapter
 * and jumps to the given page, not found shows the not-exists view, and lock changes toggle
 * swiping. initViewModel must run before that dispatch, and lock changes use liveViewPager, which
 * is only assigned once a loaded state arrives.
 */
package com.tortefen.android.feature.shoppablelive

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.tracking.TrackerHolder
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.analytics2.FlickShoppablePlayerNextLivetvEvent
import com.tortefen.android.binding.ShoppableLiveActivityBinding
import com.tortefen.android.di.BaseDiActivity
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.PreviousScreenProvider
import com.tortefen.android.feature.shared.components.LockableViewPager
import com.tortefen.android.feature.shoppablelive.PageIdsReducer.PageState.ERROR_PAGE_IDS_NOT_FOUND
import com.tortefen.android.feature.shoppablelive.PageIdsReducer.PageState.PAGE_IDS_LOADED
import com.tortefen.android.feature.shoppablelive.PageIdsReducer.PageState.PAGE_IDS_LOADING
import com.tortefen.android.feature.shoppablelive.PageIdsReducer.PageState.PAGE_LOCK_CHANGED
import com.tortefen.android.feature.shoppablelive.miniplayer.MiniPlayer
import com.tortefen.android.uicommon.AlertDialogFragment
import com.tortefen.common.IdUtils
import com.tortefen.common.util.canDrawOverlaysCompat

@DeepLink
class ShoppableLiveActivity : BaseDiActivity(), PreviousScreenProvider {

    private val binding by lazy { ShoppableLiveActivityBinding.inflate(layoutInflater) }

    private lateinit var liveId: String
    private lateinit var liveViewPager: LockableViewPager
    private lateinit var pageKore: PageIdsReducer
    private lateinit var siblingIds: List<String>
    private lateinit var notExistsView: ShoppableLiveNotExistsView
    private lateinit var loadingProgress: ProgressBar
    lateinit var koreFactory: ActionViewModel.ViewModelFactory

    override var previousScreen: String? = null
        private set

    /**
     * Default position, shared by start, the intent read in onCreate and getItem for every page
     * other than the starting live.
     */
    private var currentPosition: Long = -9223372036854775807L
    /**
     * Applies only to the starting live; getItem passes true for every other page.
     */
    private var ignoreAd = false

    companion object {
        /**
         * Keys here must match the ones onCreate reads; siblingIds goes in as an array because it
         * is read back with getStringArrayExtra.
         */
        fun start(
            context: Context,
            liveId: String,
            siblingIds: List<String> = emptyList(),
            currentPosition: Long = -9223372036854775807L,
            previousScreen: String? = null,
            ignoreAd: Boolean = false
        ) {
            val intent = Intent(context, ShoppableLiveActivity::class.java).apply {
                putExtra("EXTRA_STRING_LIVE_ID", liveId)
                putExtra("EXTRA_LIST_STRING_SIBLING_IDS", siblingIds.toTypedArray())
                putExtra("EXTRA_LONG_CURRENT_POSITION", currentPosition)
                putExtra("EXTRA_STRING_PREVIOUS_SCREEN", previousScreen)
                putExtra("EXTRA_BOOLEAN_IGNORE_AD", ignoreAd)
            }
            ContextCompat.startActivity(context, intent, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MiniPlayer.get(this).removeView()
        setContentView(binding.root)

        // Each missing extra falls back to the same default start uses, so a deep link without
        // extras still gets consistent values.
        liveId = intent.getStringExtra("EXTRA_STRING_LIVE_ID") ?: IdUtils.empty()
        siblingIds = intent.getStringArrayExtra("EXTRA_LIST_STRING_SIBLING_IDS")?.toList() ?: emptyList()
        currentPosition = intent.getLongExtra("EXTRA_LONG_CURRENT_POSITION", -9223372036854775807L)
        ignoreAd = intent.getBooleanExtra("EXTRA_BOOLEAN_IGNORE_AD", false)
        previousScreen = intent.getStringExtra("EXTRA_STRING_PREVIOUS_SCREEN")

        // Without an id there is nothing to request, so the activity closes before any views or
        // the reducer are set up.
        if (liveId.isBlank()) {
            finish()
            return
        }

        (supportFragmentManager.findFragmentByTag("TAG_REQUEST_SYSTEM_ALERT_RATIONALE") as? AlertDialogFragment)?.dismiss()
        // checkOverLayPermission returns null when overlays are already allowed, so nothing is
        // shown then.
        checkOverLayPermission()?.show(supportFragmentManager, "TAG_REQUEST_SYSTEM_ALERT_RATIONALE")
        loadingProgress = binding.pbLoadingProgress.setIndeterminateDrawableWhite()
        notExistsView = binding.slnevView.setupCloseButton()

        initViewModel()

        // The result comes back through the subscription made in initViewModel, not as a return
        // value.
        pageKore.dispatch(PageIdsReducer.PageIdsAction.GetPageIds(liveId, siblingIds))
    }

    private fun initViewModel() {
        pageKore = ViewModelProvider(this, koreFactory).get(PageIdsReducer::class.java)
        pageKore.subscribeViewData { viewData ->
            when (viewData.state) {
                PAGE_IDS_LOADING -> loadingProgress.visibility = View.VISIBLE
                PAGE_IDS_LOADED -> {
                    loadingProgress.visibility = View.GONE

                    // Replaced by the reducer's list, so this field matches the pages the adapter
                    // is built from.
                    siblingIds = viewData.pageIds
                    binding.vpLivePager.setupAdapterPosition(viewData)
                }
                ERROR_PAGE_IDS_NOT_FOUND -> {
                    loadingProgress.visibility = View.GONE
                    notExistsView.visibility = View.VISIBLE
                }
                PAGE_LOCK_CHANGED -> liveViewPager.lockSwipe = viewData.isLockPage
                else -> {}
            }
        }
    }

    /**
     * Installs a fresh adapter over the loaded ids, adds a listener that tracks swipes, jumps to
     * viewData.position without animation and stores the pager for later lock changes. For ids [a,
     * b, c] at position 2 the pager opens on c; swiping to index 1 tracks the event with c, the id
     * at lastPosition, and lastPosition becomes 1.
     */
    private fun LockableViewPager.setupAdapterPosition(viewData: PageIdsReducer.ViewData) {
        adapter = LivePagerAdapter(supportFragmentManager, viewData.pageIds)
        addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            private var lastPosition = viewData.position
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // lastPosition starts at the initial position, so landing on that page through
                // setCurrentItem does not count as a swipe.
                if (lastPosition != position) {
                    // getOrNull keeps an out-of-range index from throwing, falling back to
                    // IdUtils.empty().
                    TrackerHolder.eventTracker.track(FlickShoppablePlayerNextLivetvEvent(viewData.pageIds.getOrNull(lastPosition) ?: IdUtils.empty()))
                }
                lastPosition = position
            }
        })
        setCurrentItem(viewData.position, false)
        liveViewPager = this
    }

    /**
     * Builds the dialog only when the app cannot draw overlays; the message is three appended
     * pieces with the middle one bold, and that piece's text differs for SDK 29 and lower versus
     * newer versions.
     */
    private fun checkOverLayPermission(): AlertDialogFragment? {
        if (!canDrawOverlaysCompat(this@ShoppableLiveActivity)) {
            val message = SpannableStringBuilder()
            message.append("\ub77c\uc774\ube0c\ub97c \uc571 \uc5b4\ub514\uc5d0\uc11c\ub098 \uc791\uc740 \ud654\uba74\uc73c\ub85c \ubcf4\uae30 \uc704\ud574 \uad8c\ud55c\uc774 \ud544\uc694\ud574\uc694. ")

            val boldPart = Build.VERSION.SDK_INT.run {
                when {
                    this <= 29 -> "\ub2e4\ub978 \uc571 \uc704\uc5d0 \ud45c\uc2dc \ud5c8\uc6a9"
                    else -> "LiveMall \ub97c \ub204\ub978 \ub4a4 '\ub2e4\ub978 \uc571 \uc704\uc5d0 \ud45c\uc2dc \ud5c8\uc6a9'"
                }
            }

            val textStyle = Typeface.BOLD
            // The span covers only the text appended in this call, so the surrounding sentences
            // stay regular weight.
            message.append(boldPart, StyleSpan(textStyle), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            message.append("\uc744 \ub20c\ub7ec\uc8fc\uc138\uc694.")

            val dialog = AlertDialogFragment.newInstance(
                "\uad8c\ud55c\uc774 \ud544\uc694\ud574\uc694!",
                SpannedString(message),
                "\ud5c8\uc6a9\ud558\ub7ec \uac08\uac8c\uc694",
                "\uadf8\ub0e5 \ubcfc\ub798\uc694",
            )
            return dialog.apply {
                // The positive button sends the user to the system overlay setting; the negative
                // one just closes the dialog.
                onPositiveClick = { openOverlaySettings() }
                onNegativeClick = { dismiss() }
            }
        }
        return null
    }

    private fun ShoppableLiveNotExistsView.setupCloseButton(): ShoppableLiveNotExistsView {
        closeButton.setOnClickListener { finish() }
        return this
    }

    /**
     * Makes the spinner indeterminate and tints its drawable white with SRC_IN, returning the same
     * bar so it can be assigned in one expression.
     */
    private fun ProgressBar.setIndeterminateDrawableWhite(): ProgressBar {
        isIndeterminate = true
        indeterminateDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        return this
    }

    /**
     * ACTION_MANAGE_OVERLAY_PERMISSION exists from API 23, matching the annotation.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun openOverlaySettings() {
        // The package: URI scopes the settings screen to this app.
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
        startActivityForResult(intent, 100)
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment is resumed; the
     * state adapter saves and destroys fragments that leave the kept range.
     */
    inner class LivePagerAdapter(fm: FragmentManager, private val liveIds: List<String>) :
        FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount() = liveIds.size

        override fun getItem(i: Int): Fragment {
            // Only the page whose id equals liveId gets the intent's position and ad flag. For ids
            // [a, b] with liveId b, page 0 gets the default position and ignoreAd true, and page 1
            // gets the passed values.
            val currentPosition = if (liveIds[i] == liveId) currentPosition else -9223372036854775807L
            val ignoreAd = if (liveIds[i] == liveId) ignoreAd else true
            return ShoppableFragment.newInstance(liveIds[i], liveIds, currentPosition, ignoreAd)
        }
    }
}
