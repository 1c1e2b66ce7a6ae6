/*
 * Shows a bottom-sheet drawer with a carousel of upload options, one button per UploadType, and
 * starts the matching upload activity for a result when a button is tapped. The Epoxy controller
 * rebuilds from UploadTypeSelectViewModel state on each invalidate. The review button gets a count
 * badge and, while no tooltip has been stored yet, shows a tooltip when it becomes visible; the
 * tooltip is dismissed after three seconds or when the carousel is dragged. A body-spec button
 * appears only when the user's body spec is empty and opens a web view for a result. An OK result
 * for codes 300 to 302 closes the drawer, and an OK result for 400 asks UserViewModel to reload
 * the body spec.
 */
package com.tortefen.android.feature.upload.mvrx

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.VisibilityState
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tortefen.android.R
import com.tortefen.android.binding.UploadTypeSelectDrawerBinding
import com.tortefen.android.analytics2.ClickUploadBodySpecComponentEvent
import com.tortefen.android.analytics2.ClickUploadOption
import com.tortefen.android.analytics2.ViewUploadBodySpecComponent
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.feature.upload.mvrx.qna.QuestionUploadActivity
import com.tortefen.android.feature.upload.mvrx.review.ReviewUploadActivity
import com.tortefen.android.feature.upload.mvrx.style.StyleUploadActivity
import com.tortefen.android.user.UserState
import com.tortefen.android.user.UserViewModel
import com.tortefen.android.mavericks.BaseMvRxDrawer
import com.tortefen.android.mavericks.simpleController
import com.tortefen.common.util.IntegerUtils
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.util.getColorCompat
import com.tortefen.common.util.isVisibleOnScreen
import com.tortefen.common.util.setGone
import com.tortefen.network.model.user.User
import com.tortefen.ui.designsystem.container.button.ButtonH64RoundedSquare
import com.tortefen.ui.designsystem.container.button.ButtonH64RoundedSquareModel
import com.tortefen.ui.designsystem.tooltip.Tooltip
import app.event.EventTracker
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale
import java.util.concurrent.TimeUnit

class UploadTypeSelectDrawer : BaseMvRxDrawer() {

    private val viewModel: UploadTypeSelectViewModel by fragmentViewModel()
    private val userViewModel: UserViewModel by fragmentViewModel()

    /**
     * The first access inflates the layout and attaches it to contentContainer, so invalidate and
     * the lifecycle callbacks all share this one view tree.
     */
    private val binding by lazy { UploadTypeSelectDrawerBinding.inflate(layoutInflater, contentContainer, true) }
    private val epoxyController by lazy { createEpoxyController() }
    /**
     * Drives the onVisibilityChanged callback that shows the tooltip. It is attached in
     * onViewCreated, cleared in onPause and rechecked in onResume, so a VISIBLE state can be
     * reported again after the screen comes back.
     */
    private val carouselAttacher = EpoxyVisibilityTracker()

    /**
     * A non-null value also acts as the guard that stops later visibility events or model rebuilds
     * from creating a second tooltip.
     */
    internal var tooltip: Tooltip? = null

    /**
     * Being lateinit, it must be assigned before any button click or onResume, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var eventTracker: EventTracker

    override fun invalidate() {
        binding.uploadContentTypes.requestModelBuild()
    }

    fun createEpoxyController() = simpleController(viewModel) { state ->

        val medium = arguments?.getString(EXTRA_STRING_MEDIUM)
        val previousScreen = arguments?.getString(EXTRA_PREVIOUS_SCREEN)

        // While reviewableGoodsInfoAsync is Loading, no models are added and the carousel stays empty.
        if (state.reviewableGoodsInfoAsync is Loading) {
            return@simpleController
        }

        // Using the enum index as the model id keeps ids stable across rebuilds as long as the
        // enum order stays the same.
        UploadType.values().forEachIndexed { index, uploadType ->
            val lowerCaseName = uploadType.name.lowercase(Locale.ROOT)

            add(
                ButtonH64RoundedSquareModel()
                    .id(index.toLong())
                    .iconRes(uploadType.iconRes)
                    .label(uploadType.label)
                    .onClick { _ ->
                        eventTracker.track(ClickUploadOption(lowerCaseName))
                        // The request codes used here (300, 301, 302) are the ones
                        // onActivityResult treats as a finished upload. The three style types pass
                        // their lowercased enum name to StyleUploadActivity.
                        when (uploadType) {
                            UploadType.FASHION, UploadType.BEAUTY, UploadType.LIFESTYLE -> {
                                StyleUploadActivity.launch(this@UploadTypeSelectDrawer, lowerCaseName, previousScreen = previousScreen, medium = medium, requestCode = 300)
                            }
                            UploadType.REVIEW -> {
                                ReviewUploadActivity.startForResult(this@UploadTypeSelectDrawer, previousScreen = previousScreen, medium = medium, requestCode = 301)
                            }
                            UploadType.QNA -> {
                                QuestionUploadActivity.startForResult(this@UploadTypeSelectDrawer, previousScreen = previousScreen, medium = medium, requestCode = 302)
                            }
                            else -> {
                                // no-op
                            }
                        }
                    }
                    .apply {
                        // A count of 7 shows "7", and 150 shows "99+". A count of 0 adds neither a
                        // badge nor the visibility listener, so the tooltip can only appear on the
                        // review button.
                        if (uploadType == UploadType.REVIEW && state.reviewableCount > 0) {
                            badge(if (state.reviewableCount > 99) "99+" else "${state.reviewableCount}")

                            onVisibilityChanged { _, square: ButtonH64RoundedSquare, visibilityState ->

                                if (tooltip == null && visibilityState == VisibilityState.VISIBLE && state.receivableTotalDanchu > 0) {
                                    // The container is the grandparent of contentContainer, which
                                    // lets the tooltip draw above the carousel. The label formats
                                    // receivableTotalDanchu with commas, so 12000 becomes
                                    // "12,000". The negative 7dp gap pulls the tooltip toward the
                                    // anchor.
                                    val tooltip = Tooltip(
                                        anchor = square,
                                        container = contentContainer.parent.parent as ViewGroup,
                                        label = "예상 최대 단추 ${IntegerUtils.formatWithCommas(state.receivableTotalDanchu)}개",
                                        gap = -fragmentDipToPxInt(7),
                                        placement = Tooltip.Placement.TOP,
                                        tooltipColor = context?.getColorCompat(R.color.gray_100),
                                    )

                                    // The timer dismisses whatever the field holds when it fires,
                                    // and disposeOnDestroyView cancels it if the view is destroyed
                                    // first. The field is set on the main thread right after
                                    // subscribing, so it is already set when the timer callback
                                    // runs.
                                    tooltip.show(false)
                                    // Dismiss the tooltip automatically after three seconds
                                    Completable.timer(3, TimeUnit.SECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeBy {
                                            this@UploadTypeSelectDrawer.tooltip?.dismiss(true)
                                        }
                                        .disposeOnDestroyView()

                                    this@UploadTypeSelectDrawer.tooltip = tooltip
                                }
                            }
                        }
                    }
            )
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed result leaves the drawer open and the state unchanged.
        val isOK = resultCode == Activity.RESULT_OK
        if (!isOK) return

        when (requestCode) {
            300,
            301,
            302 -> {
                // close drawer
                dismiss()
            }
            400 -> {

                // The body spec is reloaded only if the button is still visible, which means the
                // spec was empty when the web view was launched.
                val isReentered = binding.bodySpecInputButton.root.isVisible
                if (isReentered) {
                    userViewModel.invalidateBodySpec()
                }
            }
            else -> {
                // no-op
            }
        }
    }

    override fun onPause() {
        // Clearing the states before pausing means that, on return, the tracker reports VISIBLE
        // again instead of seeing no change.
        carouselAttacher.clearVisibilityStates()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        carouselAttacher.requestVisibilityCheck()

        // Track if visible
        if (binding.bodySpecInputButton.root.isVisibleOnScreen()) {
            eventTracker.track(ViewUploadBodySpecComponent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title.text = "업로드"
        closeButton.setGone()

        binding.uploadContentTypes.run {
            // The Carousel.Padding values are left, top, right, bottom and item spacing: 13dp on
            // each side, 0 on top, 20dp at the bottom and 3dp between buttons.
            setPadding(
                Carousel.Padding(
                    dipIntToPixels(13),
                    0,
                    dipIntToPixels(13),
                    dipIntToPixels(20),
                    dipIntToPixels(3)
                )
            )

            setController(epoxyController)
            carouselAttacher.attach(this)
            clearOnScrollListeners()

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // A drag moves the anchor button, so the tooltip is dismissed as soon as
                    // dragging starts, without waiting for the three-second timer.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        this@UploadTypeSelectDrawer.tooltip?.dismiss()
                    }
                }
            })
        }

        sheetDialog?.setOnShowListener {
            // Forces the sheet fully open on show, so the carousel and the body-spec button are
            // not cut off at the peek height.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Runs each time the user value changes. The button shows only when bodySpec is non-null
        // and empty; a null user or a null spec hides it. The click listener is set again on each
        // run.
        userViewModel.onEach(UserState::user, UniqueOnly("user")) { user: User? ->
            binding.bodySpecInputButton.root.isVisible = user?.bodySpec?.isEmpty() == true
            binding.bodySpecInputButton.root.setOnClickListener {
                eventTracker.track(ClickUploadBodySpecComponentEvent)
                startActivityForResult(
                    WebViewActivity.buildIntentForSettingsBodySpec(requireContext()),
                    400
                )
            }
        }
        // Until this fetch leaves the Loading state, the controller adds no models.
        viewModel.initialFetch()

        // A null bodySpec means it has not been loaded, so a load is requested; that later sets
        // the user and triggers the onEach above.
        withState(userViewModel) { state: UserState ->

            if (state.user?.bodySpec == null) {
                userViewModel.invalidateBodySpec()
            }
        }
    }

    companion object {

        private const val EXTRA_STRING_MEDIUM: String = "EXTRA_STRING_MEDIUM"
        private const val EXTRA_PREVIOUS_SCREEN: String = "EXTRA_PREVIOUS_SCREEN"

        /**
         * Both values may be null. The controller reads them back from the arguments and passes
         * them on to whichever upload activity is launched.
         */
        fun newInstance(medium: String?, previousScreen: String?): UploadTypeSelectDrawer =
            UploadTypeSelectDrawer().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_STRING_MEDIUM, medium)
                    putString(EXTRA_PREVIOUS_SCREEN, previousScreen)
                }
            }
    }
}
