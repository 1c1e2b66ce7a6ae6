/*
 * Runs the upload screen, where one of four stacked form cards (style, question, review, vote) is
 * expanded and edited at a time. Card callbacks and results from launched pickers and editors
 * become UploadAction dispatches to the view model held in kore. Each view-data update it emits is
 * routed by its dataType back to the matching card, head button, label or tooltip, or ends the
 * screen by starting UploadStyleService. Switching forms swaps a per-form ConstraintSet layout and
 * resets selection and elevation on all cards. Leaving goes through a save-or-exit or a discard
 * dialog whenever any field holds input.
 */
package com.tortefen.android.feature.upload

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.ActivityOptions
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import base.core.feature.FeatureFlag
import base.core.feature.FeatureFlagManager
import base.core.tracking.EventTracker
import base.core.user.UserStore
import com.tortefen.android.R
import com.tortefen.android.analytics.AnalyticsScreen
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.binding.UploadStyleFormBinding
import com.tortefen.android.di.BaseActivity
import com.tortefen.android.events.DraftEvent
import com.tortefen.android.events.QuestionSelectedEvent
import com.tortefen.android.events.ReviewSelectedEvent
import com.tortefen.android.events.ScreenViewEvent
import com.tortefen.android.events.UploadViewEvent
import com.tortefen.android.feature.intro.SplashActivity
import com.tortefen.android.feature.main.MainActivity
import com.tortefen.android.feature.photopicker.PhotoPickerActivity
import com.tortefen.android.feature.shared.FullScreenPicturesActivity
import com.tortefen.android.feature.shared.Kore
import com.tortefen.android.feature.shared.dialog.DialogHelper
import com.tortefen.android.feature.upload.search.UploadGoodsSearchActivity
import com.tortefen.android.feature.upload.video.VideoEditActivity
import com.tortefen.android.feature.upload.video.VideoEditArguments
import com.tortefen.android.feature.upload.video.VideoEditConfig
import com.tortefen.android.feature.upload.video.VideoPickActivity
import com.tortefen.android.prefs.UploadPreferences
import com.tortefen.android.shared.utils.KeyboardUtils
import com.tortefen.android.storage.SharedPreferenceManager
import com.tortefen.common.ErrorReporter
import com.tortefen.common.Strings
import com.tortefen.common.ext.doOnTransitionEnd
import com.tortefen.common.util.dp
import com.tortefen.common.util.dpToPx
import com.tortefen.common.util.dpToPxFloat
import com.tortefen.common.ext.setBackground
import com.tortefen.common.util.setPaddingBottom
import com.tortefen.common.util.setPaddingHorizontal
import com.tortefen.common.util.setPaddingLeft
import com.tortefen.common.util.setPaddingTop
import com.tortefen.common.util.setTextRes
import com.tortefen.network.model.content.review.ReviewableGoodsInfo
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.upload.BrandTag
import com.tortefen.ui.designsystem.tooltip.Tooltip
import com.tortefen.ui.widgets.showToast
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UploadContentsActivity : BaseActivity() {
    /**
     * View model obtained through koreFactory in initViewModel. Card callbacks wired in
     * setupFormCards read it only when a user acts, so it just has to be set before onCreate
     * returns, which happens because initViewModel runs inside onCreate.
     */
    private lateinit var kore: UploadViewModel
    private lateinit var viewBinding: UploadStyleFormBinding
    /**
     * Created in initKeyboardHeightProvider, started after layout, and closed in onDestroy. Its
     * listener is attached only between onResume and onPause.
     */
    private lateinit var keyboardHeightProvider: KeyboardHeightProvider
    /**
     * Read from the launch intent in readIntentExtras and passed unchanged to every
     * UploadStyleService intent and to ReviewDraftActivity. Either value may be null.
     */
    private var medium: String? = null
    private var previousScreen: String? = null
    /**
     * Holds only the discard confirmation built in confirmLeave, so it can be dismissed before a
     * new one is built and again in onDestroy.
     */
    private var dialog: Dialog? = null

    /**
     * Floating hint bubble added by showUploadGuide. applyContentType removes it and clears the
     * field whenever the form changes.
     */
    private var guideView: AppCompatTextView? = null
    /**
     * Goods-tag hint. showAddGoodsTooltip builds it only while this is null, and dismissing does
     * not clear it, so it appears at most once per activity instance.
     */
    private var tooltip: Tooltip? = null
    /**
     * Collects the view-model subscription and the guide and tooltip timers. Disposing them in
     * onDestroy keeps pending timer callbacks from touching views after destruction.
     */
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var koreFactory: Kore.KoreFactory

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var sharePreferenceManager: SharedPreferenceManager

    /**
     * Gives the style and question cards the keyboard height and a top boundary for their popups.
     * The review and vote cards receive neither value.
     */
    private val keyboardListener = object : KeyboardHeightProvider.KeyboardHeightListener {
        override fun onKeyboardHeightChanged(height: Int) {
            // 현재 폼 헤드 뷰의 bottom 좌표를 팝업 상단 기준선으로 넘겨준다.
            val data = kore.currentViewData()
            // The boundary is the global bottom of the current form's head view. For example, a
            // head whose visible rect spans y=80..200 gives 200. It is 0 when there is no view
            // data yet or no head view.
            val bottomY = if (data != null) {
                val headView = findHeadView(data.formType)
                if (headView != null) {
                    val rect = Rect()
                    headView.getGlobalVisibleRect(rect)
                    rect.bottom
                } else {
                    0
                }
            } else {
                0
            }
            viewBinding.styleFormCard.let {
                it.keyboardHeight = height
                it.popupTopGuideY = bottomY
            }
            viewBinding.questionFormCard.let {
                it.keyboardHeight = height
                it.popupTopGuideY = bottomY
            }
        }
    }

    /**
     * Switches the screen to data.formType. It drops the guide bubble, clears card focus, tracks
     * an event, marks only the target card selected, reorders elevations and applies the form's
     * layout through applyFormLayout. Callers pass skipAnimation true for initial and draft
     * states, which jumps straight to the layout, and false for a user switch, which animates it.
     */
    private fun applyContentType(data: UploadViewModel.UploadViewData, skipAnimation: Boolean) {
        guideView?.let {
            viewBinding.root.removeView(guideView)
            guideView = null
        }
        // Focus is cleared on the style, question and vote cards, so an edit field on a card that
        // is collapsing does not keep focus. The review card is not cleared here.
        viewBinding.let {
            it.styleFormCard.clearFocus()
            it.questionFormCard.clearFocus()
            it.voteFormCard.clearFocus()
        }

        val prevHeadView = findHeadView(data.previousFormType)
        val targetHeadView = findHeadView(data.formType)
        // The target head's submit button starts inactive. Later events (media, title or draft
        // load) turn it back on per form.
        targetHeadView?.setRightButtonActive(false)

        // Each branch gives the selected card 1dp and the other three 10, 20 and 30dp in a fixed
        // order, so the card stacking changes with the selection. Any form type other than review,
        // question or vote takes the style branch, matching findHeadView.
        when (data.formType) {
            FORM_REVIEW -> {
                eventTracker.track(ReviewSelectedEvent())
                viewBinding.styleFormCard.isSelected = false
                viewBinding.reviewFormCard.isSelected = true
                viewBinding.questionFormCard.isSelected = false
                viewBinding.voteFormCard.isSelected = false
                viewBinding.reviewFormCard.elevation = dpToPxFloat(1f)
                viewBinding.styleFormCard.elevation = dpToPxFloat(10f)
                viewBinding.questionFormCard.elevation = dpToPxFloat(20f)
                viewBinding.voteFormCard.elevation = dpToPxFloat(30f)
                applyFormLayout(
                    R.layout.activity_upload_review_form,
                    targetHeadView,
                    prevHeadView,
                    skipAnimation
                )
            }
            FORM_QUESTION -> {
                eventTracker.track(QuestionSelectedEvent())
                viewBinding.styleFormCard.isSelected = false
                viewBinding.reviewFormCard.isSelected = false
                viewBinding.questionFormCard.isSelected = true
                viewBinding.voteFormCard.isSelected = false

                viewBinding.questionFormCard.elevation = dpToPxFloat(1f)
                viewBinding.styleFormCard.elevation = dpToPxFloat(10f)
                viewBinding.reviewFormCard.elevation = dpToPxFloat(20f)
                viewBinding.voteFormCard.elevation = dpToPxFloat(30f)
                applyFormLayout(
                    R.layout.activity_upload_question_form,
                    targetHeadView,
                    prevHeadView,
                    skipAnimation
                )
                // Question fields are refilled from the current data after the layout change, so
                // switching back shows its latest title, description and media.
                viewBinding.questionFormCard.let {
                    it.title = data.title
                    it.description = data.description
                    it.mediaList = data.mediaList
                }
            }
            FORM_VOTE -> {
                eventTracker.track(DraftEvent)
                viewBinding.styleFormCard.isSelected = false
                viewBinding.reviewFormCard.isSelected = false
                viewBinding.questionFormCard.isSelected = false
                viewBinding.voteFormCard.isSelected = true

                viewBinding.voteFormCard.elevation = dpToPxFloat(1f)
                viewBinding.styleFormCard.elevation = dpToPxFloat(10f)
                viewBinding.reviewFormCard.elevation = dpToPxFloat(20f)
                viewBinding.questionFormCard.elevation = dpToPxFloat(30f)
                // Vote media is set and the video edit guide is initialized before the layout is
                // applied. Title and vote items are not written here; only a draft load restores
                // them.
                viewBinding.voteFormCard.apply {
                    mediaList = data.mediaList
                    initVideoEditGuide()
                }
                applyFormLayout(
                    R.layout.activity_upload_vote_form,
                    targetHeadView,
                    prevHeadView,
                    skipAnimation
                )
            }
            else -> {
                eventTracker.track(UploadViewEvent())
                viewBinding.styleFormCard.isSelected = true
                viewBinding.reviewFormCard.isSelected = false
                viewBinding.questionFormCard.isSelected = false
                viewBinding.voteFormCard.isSelected = false

                viewBinding.styleFormCard.elevation = dpToPxFloat(1f)
                viewBinding.reviewFormCard.elevation = dpToPxFloat(10f)
                viewBinding.questionFormCard.elevation = dpToPxFloat(20f)
                viewBinding.voteFormCard.elevation = dpToPxFloat(30f)
                applyFormLayout(
                    R.layout.activity_upload_style_form,
                    targetHeadView,
                    prevHeadView,
                    skipAnimation
                )
                // The tag label is reset to empty on every switch to the style form, so an earlier
                // brand or item-tag label disappears until the next tag event.
                viewBinding.styleFormCard.let {
                    it.description = data.description
                    it.tagLabel = Strings.empty()
                    it.mediaList = data.mediaList
                }
            }
        }
    }

    /**
     * True only when media exists, no goods tag has been added and the preference still allows the
     * goods hint. Callers also check the flag or card support before showing the tooltip.
     */
    private fun hasMediaWithoutGoods(data: UploadViewModel.UploadViewData): Boolean =
        data.mediaList.isNotEmpty() && data.goodsTags.isEmpty() && sharePreferenceManager.shouldShowGoodsTagTooltip()

    /**
     * Maps a form type to its card's head view. Any value other than FORM_REVIEW, FORM_QUESTION or
     * FORM_VOTE, including an unknown one, gives the style card's head.
     */
    private fun findHeadView(formDataType: Int) = when (formDataType) {
        FORM_REVIEW -> viewBinding.reviewFormCard.head
        FORM_QUESTION -> viewBinding.questionFormCard.head
        FORM_VOTE -> viewBinding.voteFormCard.head
        else -> viewBinding.styleFormCard.head
    }

    /**
     * True if any form field holds input. Blank text and blank vote items do not count. With no
     * view data yet it returns false, so a back press exits directly. confirmLeave repeats the
     * same field check.
     */
    private fun hasUnsavedContent(): Boolean {
        return kore.currentViewData()?.run {
            description.isNotBlank() ||
                mediaList.isNotEmpty() ||
                title.isNotBlank() ||
                styleItemTags.isNotEmpty() ||
                brandTags.isNotEmpty() ||
                goodsTags.isNotEmpty() ||
                voteTitle.isNotBlank() ||
                voteItems.any { it.isNotBlank() }
        } ?: false
    }

    /**
     * Must run before the view model is set up, because the upload and review intents built from
     * its events read these two values.
     */
    private fun readIntentExtras() {
        medium = intent.getStringExtra(EXTRA_STRING_MEDIUM)
        previousScreen = intent.getStringExtra(EXTRA_STRING_PREVIOUS_SCREEN)
    }

    /**
     * start() is posted to the root view's message queue so it runs once the content view is
     * attached and laid out.
     */
    private fun initKeyboardHeightProvider() {
        keyboardHeightProvider = KeyboardHeightProvider(this)
        viewBinding.root.post { keyboardHeightProvider.start() }
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    private fun initViewModel() {
        // Subscribes to view data first and dispatches Init last. Each emission is handled by its
        // dataType, and types not listed fall into the empty else branch at the end.
        kore = ViewModelProvider(this, koreFactory).get(UploadViewModel::class.java).also {
            disposables.add(
                it.observe { data ->
                    when (data.dataType) {
                        // Asks whether to restore a draft. The dialog's buttons dispatch LoadDraft
                        // or NewUpload.
                        UploadViewModel.UploadViewDataType.HAS_UPLOAD_DRAFT -> {
                            showDraftRestoreDialog()
                        }
                        UploadViewModel.UploadViewDataType.INIT_WITH_STYLE_CONTENTS_TYPE -> {
                            viewBinding.styleFormCard.description = data.description
                        }
                        // Used when the screen opens on a non-style form. The layout is applied
                        // without animation, and for the question form the title and description
                        // are written to the card.
                        UploadViewModel.UploadViewDataType.INIT_WITH_ANOTHER_CONTENTS_TYPE -> {
                            applyContentType(data, true)
                            if (data.formType == FORM_QUESTION) {
                                viewBinding.questionFormCard.title = data.title
                                viewBinding.questionFormCard.description = data.description
                            }
                        }
                        // Video selection always goes to the style card, the only card given a
                        // video button in setupFormCards. Its submit button is active exactly
                        // while the media list is non-empty.
                        UploadViewModel.UploadViewDataType.SELECTED_VIDEO_CHANGED -> {
                            findHeadView(FORM_STYLE)?.run {
                                setRightButtonActive(data.mediaList.isNotEmpty())
                            }
                            viewBinding.styleFormCard.mediaList = data.mediaList
                            // The goods hint needs the feature flag and hasMediaWithoutGoods.
                            // showAddGoodsTooltip still builds it only once.
                            if (isGoodsTagEnabled() && hasMediaWithoutGoods(data)) {
                                showAddGoodsTooltip()
                            }
                        }
                        // Only the style form's submit button depends on media here. Question and
                        // vote cards just receive the new list, and the review form type is
                        // ignored.
                        UploadViewModel.UploadViewDataType.SELECTED_PHOTO_CHANGED -> {
                            when (data.formType) {
                                FORM_STYLE -> {
                                    findHeadView(FORM_STYLE)?.run {
                                        setRightButtonActive(data.mediaList.isNotEmpty())
                                    }
                                    viewBinding.styleFormCard.mediaList = data.mediaList
                                    if (isGoodsTagEnabled() && hasMediaWithoutGoods(data)) {
                                        showAddGoodsTooltip()
                                    }
                                }
                                FORM_QUESTION -> {
                                    viewBinding.questionFormCard.mediaList = data.mediaList
                                }
                                FORM_VOTE -> {
                                    viewBinding.voteFormCard.mediaList = data.mediaList
                                }
                            }
                        }
                        // Question submit is active only for a non-blank title. For example, a
                        // title of two spaces keeps it inactive.
                        UploadViewModel.UploadViewDataType.QUESTION_TITLE_EDITED -> {
                            if (data.formType == FORM_QUESTION) {
                                findHeadView(FORM_QUESTION)?.run {
                                    setRightButtonActive(data.title.isNotBlank())
                                }
                            }
                        }
                        UploadViewModel.UploadViewDataType.TYPE_CHANGED -> {
                            applyContentType(data, false)
                        }
                        UploadViewModel.UploadViewDataType.STYLE_ITEM_TAG_CHANGED -> {
                            if (data.formType == FORM_STYLE) {
                                // Counts every tagged pair across all map values. For example,
                                // values holding 2 and 1 pairs give 3 for the label. An empty map
                                // clears the label.
                                val tagLabel = if (data.styleItemTags.isEmpty()) {
                                    Strings.empty()
                                } else {
                                    val taggedItemCount = data.styleItemTags.values.fold(
                                        mutableListOf<Pair<String, String>>(),
                                        { acc, tagged -> acc.apply { addAll(tagged) } }
                                    ).size
                                    getString(R.string.upload_style_tagged_item_count, taggedItemCount)
                                }
                                viewBinding.styleFormCard.tagLabel = tagLabel
                            }
                        }
                        // The label is rebuilt from the partner tag and the selected tags. The
                        // event is ignored while another form is active.
                        UploadViewModel.UploadViewDataType.BRAND_TAG_CHANGED -> {
                            if (data.formType == FORM_STYLE) {
                                updateBrandTagLabel(data.partnerBrandTag, data.brandTags)
                            }
                        }
                        // The loaded and failed cases are handled the same way. Both push whatever
                        // list and count the data carries to the review card.
                        UploadViewModel.UploadViewDataType.REVIEWABLE_GOODS_LOADED -> {
                            viewBinding.reviewFormCard.reviewableItems = data.reviewableGoods
                            viewBinding.reviewFormCard.reviewableGoodsCount = data.reviewableGoodsCount
                        }
                        UploadViewModel.UploadViewDataType.REVIEWABLE_GOODS_LOAD_FAILED -> {
                            viewBinding.reviewFormCard.reviewableItems = data.reviewableGoods
                            viewBinding.reviewFormCard.reviewableGoodsCount = data.reviewableGoodsCount
                        }
                        // Restores a saved draft into the card of its form. The style form keeps
                        // the current layout. Other forms first switch layout without animation
                        // and then get their fields.
                        UploadViewModel.UploadViewDataType.LOAD_FROM_UPLOAD_DRAFT -> {
                            when (data.formType) {
                                FORM_STYLE -> {
                                    viewBinding.styleFormCard.let {
                                        // Submit is enabled if the draft has media, a description
                                        // or goods tags. It is never disabled here, so otherwise
                                        // it keeps its current state.
                                        if (data.mediaList.isNotEmpty() || data.description.isNotEmpty() || data.goodsTags.isNotEmpty()) {
                                            it.head.isRightButtonEnabled = true
                                        }
                                        it.description = data.description
                                        it.mediaList = data.mediaList
                                        // Draft restore passes no partner brand, so the label
                                        // comes from brandTags alone.
                                        updateBrandTagLabel(null, data.brandTags)
                                        if (it.isGoodsTagSupported() && hasMediaWithoutGoods(data)) {
                                            showAddGoodsTooltip()
                                        }
                                    }
                                }
                                else -> {
                                    applyContentType(data, true)
                                    when (data.formType) {
                                        FORM_REVIEW -> {
                                            // A review draft continues in ReviewDraftActivity. Its
                                            // RESULT_OK returns as REQUEST_FORM_RESULT, which
                                            // finishes this screen.
                                            if (data.reviewDraft != null) {
                                                ReviewDraftActivity.startFromDraftForResult(
                                                    this,
                                                    medium,
                                                    previousScreen,
                                                    REQUEST_FORM_RESULT
                                                )
                                            }
                                        }
                                        FORM_QUESTION -> {
                                            viewBinding.questionFormCard.let {
                                                if (data.title.isNotEmpty()) {
                                                    it.head.isRightButtonEnabled = true
                                                }
                                                it.title = data.title
                                                it.description = data.description
                                            }
                                        }
                                        FORM_VOTE -> {
                                            viewBinding.voteFormCard.let {
                                                it.voteTitle = data.voteTitle
                                                // Only the first two vote items are restored. With a
                                                // shorter list, the missing inputs are left as they
                                                // are.
                                                data.voteItems.getOrNull(0)?.let { item ->
                                                    it.setFirstVoteItem(item)
                                                }
                                                data.voteItems.getOrNull(1)?.let { item ->
                                                    it.setSecondVoteItem(item)
                                                }
                                                it.mediaList = data.mediaList
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Shows a toast and closes. finish() here may also start the splash screen
                        // when this is the task root.
                        UploadViewModel.UploadViewDataType.SAVED_UPLOAD_DRAFT -> {
                            showToast("저장되었습니다")
                            finish()
                        }
                        // Hands the upload to UploadStyleService, then closes with RESULT_OK. A
                        // style post with no media shows a toast and returns, and an unknown form
                        // type also returns. In both cases the screen stays open and no result is
                        // set.
                        UploadViewModel.UploadViewDataType.UPLOAD_REQUESTED -> {
                            when (data.formType) {
                                FORM_STYLE -> {
                                    if (data.mediaList.isEmpty()) {
                                        showToast("No Images")
                                        return@observe
                                    } else {
                                        // Goods tag ids are converted with toInt() for the
                                        // service, while brand and partner tags are passed as they
                                        // are.
                                        startService(
                                            UploadStyleService.createStyleIntent(
                                                this,
                                                data.mediaList,
                                                data.description,
                                                data.goodsTags.map { it.id.toInt() },
                                                data.brandTags,
                                                data.partnerBrandTag,
                                                medium,
                                                previousScreen
                                            )
                                        )
                                    }
                                }
                                FORM_QUESTION -> {
                                    startService(
                                        UploadStyleService.intentFactory.createQnaIntent(
                                            this,
                                            data.mediaList,
                                            // The service takes no title, so it goes first in
                                            // the text, on its own line.
                                            "${data.title}\n${data.description}",
                                            medium,
                                            previousScreen
                                        )
                                    )
                                }
                                FORM_VOTE -> {
                                    startService(
                                        UploadStyleService.createVoteIntent(
                                            this,
                                            data.mediaList,
                                            data.description,
                                            medium,
                                            previousScreen
                                        )
                                    )
                                }
                                else -> return@observe
                            }
                            // Reached only after a service was started for the style, question or
                            // vote form.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                        // The goods list always goes to the style card. The plus button is
                        // disabled exactly when the count equals MAX_GOODS_TAG_COUNT: 20 tags
                        // disable it, 19 enable it.
                        UploadViewModel.UploadViewDataType.GOODS_TAG_ADDED,
                        UploadViewModel.UploadViewDataType.REMOVE_GOODS_TAG -> {
                            viewBinding.styleFormCard.let {
                                it.goodsList = data.goodsTags
                                it.enableGoodsTagPlusButton =
                                    data.goodsTags.size != MAX_GOODS_TAG_COUNT
                            }
                        }
                        else -> {
                        }
                    }
                }
            )
            // The content type defaults to FORM_STYLE. start and startForResult never put title or
            // description extras, so launches through them pass null for both.
            it.dispatch(
                UploadViewModel.UploadAction.Init(
                    intent.getIntExtra(EXTRA_INT_CONTENT_TYPE, FORM_STYLE),
                    title = intent.getStringExtra(EXTRA_STRING_TITLE),
                    description = intent.getStringExtra(EXTRA_STRING_DESCRIPTION)
                )
            )
        }
    }

    /**
     * Sets the vote card's visibility and the form-card guideline from isVoteUploadEnabled: 162dp
     * from the end when the vote card shows, 108dp when it is gone. applyFormLayout reapplies the
     * same values. Afterwards every card's callbacks are wired to dispatches, and the style card
     * starts selected.
     */
    private fun setupFormCards() {
        if (isVoteUploadEnabled()) {
            viewBinding.root.let {
                val set = ConstraintSet()
                set.clone(it)
                set.setVisibility(viewBinding.voteFormCard.id, View.VISIBLE)
                set.setGuidelineEnd(viewBinding.formCardGuideline.id, dpToPx(162))
                set.applyTo(it)
            }
        } else {
            viewBinding.root.let {
                val set = ConstraintSet()
                set.clone(it)
                set.setVisibility(viewBinding.voteFormCard.id, View.GONE)
                set.setGuidelineEnd(viewBinding.formCardGuideline.id, dpToPx(108))
                set.applyTo(it)
            }
        }
        viewBinding.styleFormCard.let {
            it.isSelected = true
            // Video and goods-tag support on the style card are read once here. isGoodsTagEnabled
            // is read again in event handling and in onActivityResult.
            it.isVideoUploadEnable = canUploadVideo()
            it.supportGoodsTagEnabled = isGoodsTagEnabled()
            it.setOnDescriptionChanged { value ->
                kore.dispatch(UploadViewModel.UploadAction.DescriptionChanged(value.toString()))
            }
            it.setOnAddPhotoClicked { openPhotoPicker() }
            it.setOnAddVideoClicked {
                VideoPickActivity.startForResult(
                    this,
                    REQUEST_FORM_VIDEO_RESULT,
                    AnalyticsScreen.UPLOAD_ADD_STYLE.screenName,
                    ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_up, 0).toBundle()
                )
            }
            it.setOnMediaClicked { position, isVideo ->
                handleMediaClicked(isVideo, position)
            }
            it.setOnRemoveMediaClicked { position, isVideo ->
                handleMediaRemove(isVideo, position)
            }
            // The add-goods button is wired only when the card reports goods-tag support, the same
            // check the draft-load tooltip uses.
            if (it.isGoodsTagSupported()) {
                it.setOnAddGoodsButtonClicked(View.OnClickListener {
                    UploadGoodsSearchActivity.startForResult(
                        this,
                        requestCode = REQUEST_GOODS_REVIEW_SELECTION_RESULT
                    )
                })
            }
            it.setOnAddTagClicked {
                openStyleInfoEdit()
            }
            it.setOnGoodsTagRemoveButtonClicked { id ->
                kore.dispatch(UploadViewModel.UploadAction.RemoveGoodsTag(id))
            }
            // Ids of goods already tagged are passed to the search screen, or null when there is
            // no view data. Both search entry points return as
            // REQUEST_GOODS_REVIEW_SELECTION_RESULT.
            it.setOnGoodsTagPlusClicked {
                val selectedIds = kore.currentViewData()?.goodsTags?.run {
                    map { it.id }
                }
                UploadGoodsSearchActivity.startWithSelectedGoods(this, selectedIds, REQUEST_GOODS_REVIEW_SELECTION_RESULT)
            }
            it.maxGoodsTagCount = MAX_GOODS_TAG_COUNT
            // Submit dispatches Submit, and its outcome arrives through the observer. The left
            // button goes through onBackPressed, so the save-or-exit dialog applies.
            it.head.run {
                setOnRightButtonClickListener(View.OnClickListener {
                    kore.dispatch(UploadViewModel.UploadAction.Submit())
                })
                setOnLeftButtonClickListener(View.OnClickListener {
                    onBackPressed()
                })
            }
            // Tapping a collapsed card selects its form. Tapping the selected card dispatches
            // nothing. The other cards follow the same rule.
            it.setOnClickListener { view ->
                if (!view.isSelected) {
                    kore.dispatch(UploadViewModel.UploadAction.TypeSelected(FORM_STYLE))
                }
            }
            it.mediaList = emptyList()
        }
        viewBinding.reviewFormCard.let {
            it.isSelected = false
            it.setOnLoadMoreReviewableGoods {
                kore.dispatch(UploadViewModel.UploadAction.LoadMoreReviewableGoods())
            }
            // Null items are ignored. A chosen goods opens ReviewDraftActivity, whose OK result
            // finishes this screen through REQUEST_FORM_RESULT.
            it.setOnItemClicked { goodsInfo: ReviewableGoodsInfo? ->
                goodsInfo?.let {
                    ReviewDraftActivity.startForGoodsInfoResult(
                        this,
                        it,
                        medium,
                        previousScreen,
                        REQUEST_FORM_RESULT
                    )
                }
            }
            // Returns RESULT_OK with MainActivity.resultIntent(true) to the caller and closes
            // without any confirmation.
            it.setOnGotoStoreButtonClicked {
                val resultIntent = MainActivity.resultIntent(true)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
            // Unlike the other heads, the review head's left button uses confirmLeave (the discard
            // dialog) rather than the save-or-exit dialog, and it gets no submit listener.
            it.head.run {
                setOnLeftButtonClickListener(View.OnClickListener {
                    confirmLeave {
                        finish()
                    }
                })
            }
            it.setOnClickListener { view ->
                if (!view.isSelected) {
                    kore.dispatch(UploadViewModel.UploadAction.TypeSelected(FORM_REVIEW))
                }
            }
        }
        viewBinding.questionFormCard.let {
            it.isSelected = false
            it.setOnTitleChanged { value -> kore.dispatch(UploadViewModel.UploadAction.TitleChanged(value.toString())) }
            it.setOnDescriptionChanged { value -> kore.dispatch(UploadViewModel.UploadAction.DescriptionChanged(value.toString())) }
            it.setOnAddPhotoClicked { openPhotoPicker() }
            it.setOnMediaClicked { thumbnailIndex, isVideo ->
                handleMediaClicked(isVideo, thumbnailIndex)
            }
            it.setOnRemoveMediaClicked { thumbnailIndex, isVideo ->
                handleMediaRemove(isVideo, thumbnailIndex)
            }
            it.head.run {
                setOnRightButtonClickListener(View.OnClickListener {
                    kore.dispatch(UploadViewModel.UploadAction.Submit())
                })
                setOnLeftButtonClickListener(View.OnClickListener {
                    onBackPressed()
                })
            }
            it.setOnClickListener { view ->
                if (!view.isSelected) {
                    kore.dispatch(UploadViewModel.UploadAction.TypeSelected(FORM_QUESTION))
                }
            }
        }
        viewBinding.voteFormCard.let {
            it.isSelected = false
            it.setOnTitleChanged { value ->
                kore.dispatch(
                    UploadViewModel.UploadAction.VoteTitleChanged(value)
                )
            }
            it.setOnInputChanged { value ->
                kore.dispatch(
                    UploadViewModel.UploadAction.VoteInputChanged(value)
                )
            }
            it.setOnAddPhotoClicked { openPhotoPicker() }
            it.setOnMediaClicked { thumbnailIndex, isVideo ->
                handleMediaClicked(isVideo, thumbnailIndex)
            }
            it.setOnRemoveMediaClicked { thumbnailIndex, isVideo ->
                handleMediaRemove(isVideo, thumbnailIndex)
            }
            it.head.run {
                setOnRightButtonClickListener(View.OnClickListener {
                    kore.dispatch(UploadViewModel.UploadAction.Submit())
                })
                setOnLeftButtonClickListener(View.OnClickListener {
                    onBackPressed()
                })
            }
            it.setOnClickListener { view ->
                if (!view.isSelected) {
                    kore.dispatch(UploadViewModel.UploadAction.TypeSelected(FORM_VOTE))
                }
            }
        }
    }

    /**
     * Goods tagging on the style form depends on a single feature flag.
     */
    private fun isGoodsTagEnabled() =
        featureFlagManager.isEnabled(FeatureFlag.SUPPORT_GOODS_TAG_TO_STYLE)

    /**
     * Video upload is allowed by remote config or, failing that, by the current user's flag. A
     * missing user counts as not allowed.
     */
    private fun canUploadVideo() =
        remoteConfigManager.isVideoUploadAvailable() || userStore.currentUser()?.canCreateVideoStyle == true

    /**
     * Vote upload needs both remote config and the feature flag. It is rechecked on every
     * applyFormLayout call.
     */
    private fun isVoteUploadEnabled() =
        remoteConfigManager.isVoteUploadAvailable() &&
            featureFlagManager.isEnabled(FeatureFlag.VOTE_UPLOAD)

    /**
     * Removing a video goes through a confirmation dialog that dispatches DeleteVideo. Photos are
     * removed by thumbnail index without asking.
     */
    private fun handleMediaRemove(isVideo: Boolean, thumbnailIndex: Int) {
        if (isVideo) {
            showDeleteVideoDialog()
        } else {
            dispatchRemoveMedia(thumbnailIndex)
        }
    }

    /**
     * Shows the guide while the stored count is 2 or less and increments it each time, so starting
     * from 0 it appears on three openings. The bubble is added at zero scale just above the
     * guideline, grows after 1.5s over 300ms, then shrinks and is removed 5s later.
     */
    private fun showUploadGuide() {
        val uploadCount = UploadPreferences.getUploadGuideShownCount()
        if (uploadCount <= 2) {
            UploadPreferences.setUploadGuideShownCount(uploadCount + 1)
            guideView = AppCompatTextView(this).also {
                it.setBackground(R.drawable.ic_card_modal)
                it.setPaddingTop(it.dp(20))
                it.setPaddingHorizontal(it.dp(15))
                // This left padding overrides the 15dp set by setPaddingHorizontal, giving 20dp on
                // the left and 15dp on the right.
                it.setPaddingLeft(it.dp(20))
                it.setPaddingBottom(it.dp(25))
                it.gravity = Gravity.CENTER
                it.setTextRes(R.string.upload_guide_message)
                TextViewCompat.setTextAppearance(it, R.style.Body1BoldGray800)
                val lp = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.rightMargin = it.dp(16)
                lp.leftMargin = it.dp(16)
                // The bubble's bottom is constrained to the top of formCardGuideline.
                lp.bottomToTop = R.id.formCardGuideline
                it.layoutParams = lp
                it.scaleX = 0f
                it.scaleY = 0f
            }
            viewBinding.root.addView(guideView)
            // Posted so the first timer starts after the view is laid out, which gives the pivot
            // real width and height values.
            guideView?.post {
                // Both timers are added to disposables, this outer one here and the inner one
                // inside andThen, so onDestroy cancels a pending grow or shrink.
                disposables.add(Completable.timer(1500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        guideView?.let {
                            // The pivot is 28dp in from the right edge, at the bottom. For
                            // example, a 300px-wide view at 2x density gets pivotX 244, so the
                            // bubble scales out of that point.
                            it.pivotX = it.width.toFloat() - it.dp(28)
                            it.pivotY = it.height.toFloat()
                            it.animate().scaleX(1f).scaleY(1f).apply {
                                setInterpolator(AccelerateDecelerateInterpolator())
                                setDuration(300)
                            }.start()
                        }
                    }
                    .andThen(CompletableSource { _ ->
                        disposables.add(Single.timer(5000, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { _ ->
                                guideView?.animate()?.scaleX(0f)?.scaleY(0f)?.run {
                                    setInterpolator(AccelerateDecelerateInterpolator())
                                    setDuration(300)
                                    // The bubble leaves the view hierarchy only after the shrink
                                    // animation ends.
                                    setListener(object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            viewBinding.root.removeView(guideView)
                                        }
                                    })
                                }?.start()
                            })
                    })
                    .subscribe())
            }
        }
    }

    private fun dispatchRemoveMedia(thumbnailIndex: Int) {
        kore.dispatch(UploadViewModel.UploadAction.RemoveMedia(thumbnailIndex))
    }

    /**
     * When this activity is the only one in its task, SplashActivity is started before finishing.
     * The slide-down exit transition is applied after super.finish() on every finish path.
     */
    override fun finish() {
        if (isTaskRoot) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
        super.finish()
        overridePendingTransition(0, R.anim.slide_out_down)
    }

    @Suppress("ComplexMethod", "LongMethod")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // A completed review flow ends this screen too. No result is set here, so the caller
            // sees the default.
            REQUEST_FORM_RESULT -> {
                finish()
            }
            // Video pick and video edit share this code. The edited config comes in the KEY_RESULT
            // extra, and nothing is dispatched when it is missing.
            REQUEST_FORM_VIDEO_RESULT -> {
                data?.getParcelableExtra<VideoEditConfig>("KEY_RESULT")?.let {
                    kore.dispatch(UploadViewModel.UploadAction.VideoEdited(it))
                }
            }
            // PhotosPicked carries nothing from the result intent. The picked photos are not read
            // here.
            REQUEST_FORM_PHOTO_RESULT -> {
                kore.dispatch(
                    UploadViewModel.UploadAction.PhotosPicked()
                )
            }
            // Items that are not BrandTag are dropped, and a missing array becomes an empty list.
            // The partner tag may be null.
            REQUEST_BRAND_TAG_RESULT -> {
                val tags = data?.getParcelableArrayExtra("RESULT_KEY_BRAND_TAGS")
                    ?.mapNotNull { it as? BrandTag }
                    ?: emptyList()
                val partnerBrandTag = data?.getParcelableExtra<BrandTag>(
                    "RESULT_KEY_PARTNER_BRAND"
                )
                kore.dispatch(
                    UploadViewModel.UploadAction.BrandTagsSelected(
                        tags,
                        partnerBrandTag
                    )
                )
            }
            REQUEST_GOODS_REVIEW_SELECTION_RESULT -> {
                // The whole result is ignored while the goods-tag flag is off.
                if (!isGoodsTagEnabled()) return

                // A review-launch flag of true switches to the review form and takes priority over
                // any goods. Otherwise a non-null goods is dispatched as a new tag. A null data
                // intent does neither.
                data?.getBooleanExtra("RESULT_KEY_IS_LAUNCH_REVIEW", false)
                    .let {
                        val goods =
                            data?.getParcelableExtra<GoodsOverviewContent>(
                                "EXTRA_PARCELABLE_GOODS_TAGS"
                            )
                        if (it == true) {
                            kore.dispatch(
                                UploadViewModel.UploadAction.TypeSelected(FORM_REVIEW)
                            )
                        } else if (goods != null) {
                            kore.dispatch(
                                UploadViewModel.UploadAction.GoodsSelected(goods)
                            )
                        }
                    }
            }
        }
    }

    /**
     * Every system back press goes through confirmExitOrSave.
     */
    override fun onBackPressed() {
        confirmExitOrSave()
    }

    /**
     * Order matters here. The binding must exist before the keyboard provider and the cards use
     * it, intent extras are read before any intent is built from them, and cards are wired before
     * the view model starts emitting.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UploadStyleFormBinding.inflate(layoutInflater).also {
            viewBinding = it
            setContentView(it.root)
        }
        ErrorReporter.setCurrentScreen(null)
        readIntentExtras()
        initKeyboardHeightProvider()
        setupFormCards()
        initViewModel()
        showUploadGuide()
        eventTracker.track(UploadViewEvent())
    }

    /**
     * Disposing first stops the timers and the view-model subscription before views go away. The
     * upload component is released on every destroy.
     */
    override fun onDestroy() {
        disposables.dispose()
        dialog?.dismiss()
        dialog = null
        TorteFenApp.appComponent().uploadComponent().release()
        keyboardHeightProvider.close()
        super.onDestroy()
    }

    /**
     * Hides the keyboard and detaches the keyboard listener. The tooltip is dismissed but stays
     * non-null, so it is not built again later.
     */
    override fun onPause() {
        KeyboardUtils.setKeyboardVisible(false, this, currentFocus?.windowToken)
        keyboardHeightProvider.setKeyboardHeightListener(null)
        tooltip?.dismiss()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        keyboardHeightProvider.setKeyboardHeightListener(keyboardListener)
    }

    /**
     * With unsaved input a dialog opens: its positive button calls skipDraft and its negative
     * button finishes at once. Without input the screen finishes immediately.
     */
    private fun confirmExitOrSave() {
        if (hasUnsavedContent()) {
            AlertDialog.Builder(this)
                .setTitle("임시 저장하시겠어요?")
                .setMessage("작성 중인 내용을 사용해 나중에 다시 업로드 하실 수 있습니다.")
                .setPositiveButton("저장") { _, _ ->
                    skipDraft()
                }
                .setNegativeButton("종료") { _, _ ->
                    finish()
                }
                .create()
                .show()
        } else {
            finish()
        }
    }

    /**
     * The positive button dispatches DeleteVideo, and any resulting change arrives through the
     * observer.
     */
    private fun showDeleteVideoDialog() {
        AlertDialog.Builder(this)
            .setMessage("동영상을 삭제하시겠습니까?\n삭제 시 동영상 편집 내역도 삭제 됩니다.")
            .setPositiveButton(R.string.upload_contents_delete) { dialog, _ ->
                kore.dispatch(UploadViewModel.UploadAction.DeleteVideo)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * Opens all media paths, video entries included, starting at the tapped index. Nothing opens
     * when there is no view data or the list is empty.
     */
    private fun openPhotoViewer(thumbnailIndex: Int) {
        kore.currentViewData()?.mediaList?.let {
            if (it.isNotEmpty()) {
                FullScreenPicturesActivity.start(
                    this,
                    it.map { media -> media.path },
                    thumbnailIndex
                )
            }
        }
    }

    /**
     * A tapped video opens the editor, and a photo opens the full-screen viewer at its index.
     */
    private fun handleMediaClicked(isVideo: Boolean, thumbnailIndex: Int) {
        if (isVideo) {
            openVideoEditor()
        } else {
            openPhotoViewer(thumbnailIndex)
        }
    }

    private fun openPhotoPicker() {
        PhotoPickerActivity.startForResult(this, REQUEST_FORM_PHOTO_RESULT)
    }

    /**
     * The current brand tags and partner tag are passed so editing starts from them, and the
     * result returns as REQUEST_BRAND_TAG_RESULT. A screen view is tracked after launching.
     */
    private fun openStyleInfoEdit() {
        StyleInfoEditActivity.startForResult(
            this,
            REQUEST_BRAND_TAG_RESULT,
            kore.currentViewData()?.brandTags,
            kore.currentViewData()?.partnerBrandTag
        )
        eventTracker.track(ScreenViewEvent(AnalyticsScreen.UPLOAD_ADD_STYLE.screenName))
    }

    /**
     * Edits the first video in the media list using its stored edit config. Nothing starts when
     * there is no video or no config. The result returns as REQUEST_FORM_VIDEO_RESULT and is
     * dispatched as VideoEdited.
     */
    private fun openVideoEditor() {
        val videoEditArguments = kore.currentViewData()?.run {
            mediaList.filterIsInstance<UploadSelectMedia.Video>().firstOrNull()?.editConfig
        }

        videoEditArguments?.run {
            VideoEditActivity.startForResult(
                this@UploadContentsActivity,
                VideoEditArguments(
                    uri,
                    filePath,
                    startPosition,
                    endPosition,
                    isMuted,
                    duration
                ),
                REQUEST_FORM_VIDEO_RESULT,
                ActivityOptions.makeCustomAnimation(this@UploadContentsActivity, R.anim.slide_in_up, 0).toBundle()
            )
        }
    }

    /**
     * Loads constraints from the form's layout resource, then sets vote-card visibility and the
     * guideline again (162dp or 108dp from the end) before applying. Without this, the values in
     * the resource would replace the ones setupFormCards chose.
     */
    private fun applyFormLayout(
        @LayoutRes layoutRes: Int,
        targetHeadView: UploadContentHeadView?,
        prevHeadView: UploadContentHeadView?,
        skipAnimation: Boolean
    ) {
        ConstraintSet().let {
            it.clone(this, layoutRes)
            it.setVisibility(
                viewBinding.voteFormCard.id,
                if (isVoteUploadEnabled()) View.VISIBLE else View.GONE
            )
            it.setGuidelineEnd(
                viewBinding.formCardGuideline.id,
                dpToPx(if (isVoteUploadEnabled()) 162 else 108)
            )
            it.applyTo(viewBinding.root)
        }
        // Without animation, head elevations change at once, and false is passed so they switch
        // without their own animation.
        if (!skipAnimation) {
            val bounds = ChangeBounds()
            bounds.setInterpolator(DecelerateInterpolator())
            // 전환이 끝나면 헤드 뷰의 elevation 을 갱신한다.
            bounds.doOnTransitionEnd {
                targetHeadView?.showElevation(true)
                prevHeadView?.hideElevation(true)
            }
            TransitionManager.beginDelayedTransition(viewBinding.root, bounds)
        } else {
            targetHeadView?.showElevation(false)
            prevHeadView?.hideElevation(false)
        }
    }

    /**
     * Builds the style card's tag label. A partner tag alone shows its label, and with 3 other
     * tags it shows its label plus 3. Without a partner, no tags shows the title string, one tag
     * its category, and 3 tags the first category plus 2.
     */
    private fun updateBrandTagLabel(tag: BrandTag?, tags: List<BrandTag>) {
        viewBinding.styleFormCard.tagLabel = when {
            tag != null -> {
                if (tags.isEmpty()) tag.displayLabel
                else getString(R.string.brand_tag_s_and_d_more, tag.displayLabel, tags.size)
            }
            tags.isEmpty() -> getString(R.string.brand_tag_title)
            // A single tag shows its category label, or null when it has no category.
            tags.size == 1 -> tags[0].category?.let { getString(it.label) }
            else -> {
                // Gives null when the first tag has no category, even if later tags have one.
                tags[0].category?.label?.let { getString(it) }?.let { label ->
                    getString(R.string.brand_tag_s_and_d_more, label, tags.size - 1)
                }
            }
        }
    }

    /**
     * Shows the goods hint above the add-goods button at most once per activity. It clears the
     * preference flag that hasMediaWithoutGoods checks and dismisses the hint after 3 seconds
     * unless onPause does so first.
     */
    private fun showAddGoodsTooltip() {
        if (tooltip == null) {
            tooltip = Tooltip(
                viewBinding.styleFormCard.addGoodsButton,
                viewBinding.root,
                "사진 속 제품 어디 건가요? 내 스타일에 포함된 상품 정보를 알려주세요",
                dpToPx(2),
                Tooltip.TooltipPosition.TOP
            ).also {
                it.show(true)
            }
            sharePreferenceManager.setShouldShowGoodsTagTooltip(false)
            disposables.add(
                Completable.timer(3, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onComplete = { tooltip?.dismiss() })
            )
        }
    }

    /**
     * Restoring dispatches LoadDraft. Starting fresh dispatches NewUpload with the same content
     * type, title and description extras that Init received.
     */
    private fun showDraftRestoreDialog() {
        AlertDialog.Builder(this)
            .setTitle("임시 저장한 내용이 있습니다.")
            .setMessage("임시 저장한 내용을 불러오시겠어요?")
            .setPositiveButton("불러오기") { dialog, _ ->
                dialog.dismiss()
                kore.dispatch(UploadViewModel.UploadAction.LoadDraft)
            }
            .setNegativeButton("새 업로드") { dialog, _ ->
                kore.dispatch(
                    UploadViewModel.UploadAction.NewUpload(
                        intent.getIntExtra(EXTRA_INT_CONTENT_TYPE, FORM_STYLE),
                        intent.getStringExtra(EXTRA_STRING_TITLE),
                        intent.getStringExtra(EXTRA_STRING_DESCRIPTION)
                    )
                )
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Dismisses any earlier confirmation first, so only one is open, and requires view data to
     * exist. With any input it shows a discard dialog whose confirm button runs onConfirm and
     * whose cancel button dismisses it. With no input it runs onConfirm directly.
     */
    private fun confirmLeave(onConfirm: () -> Unit) {
        dialog?.dismiss()
        dialog = null

        kore.currentViewData()!!.run {
            if (
                description.isNotBlank() ||
                mediaList.isNotEmpty() ||
                title.isNotBlank() ||
                styleItemTags.isNotEmpty() ||
                brandTags.isNotEmpty() ||
                goodsTags.isNotEmpty() ||
                voteTitle.isNotBlank() ||
                voteItems.any { it.isNotBlank() }
            ) {
                // show() returns Unit, so the elvis fallback below runs only when
                // createConfirmDialog returns null.
                dialog = DialogHelper.createConfirmDialog(
                    this@UploadContentsActivity,
                    getString(R.string.upload_contents_hold_on),
                    getString(R.string.upload_contents_warning_delete_contents),
                    R.string.upload_contents_delete,
                    R.string.upload_contents_write_coninue,
                    R.color.green,
                    View.OnClickListener { onConfirm() },
                    View.OnClickListener { dialog?.dismiss() }
                )
                // 다이얼로그를 만들지 못하면 바로 진행한다.
                dialog?.show() ?: onConfirm()
            } else {
                onConfirm()
            }
        }
    }

    /**
     * Called from the positive button of the save-or-exit dialog in confirmExitOrSave.
     */
    private fun skipDraft() {
        kore.dispatch(UploadViewModel.UploadAction.SkipDraft)
    }

    companion object {
        private const val EXTRA_INT_CONTENT_TYPE = "EXTRA_INT_CONTENT_TYPE"
        private const val EXTRA_STRING_MEDIUM = "EXTRA_STRING_MEDIUM"
        private const val EXTRA_STRING_PREVIOUS_SCREEN = "EXTRA_STRING_PREVIOUS_SCREEN"
        private const val EXTRA_STRING_TITLE = "EXTRA_STRING_TITLE"
        private const val EXTRA_STRING_DESCRIPTION = "EXTRA_STRING_DESCRIPTION"

        /**
         * Request codes matched in onActivityResult. Video pick and video edit both use
         * REQUEST_FORM_VIDEO_RESULT, and every review flow uses REQUEST_FORM_RESULT.
         */
        private const val REQUEST_FORM_RESULT = 102
        private const val REQUEST_BRAND_TAG_RESULT = 103
        private const val REQUEST_FORM_VIDEO_RESULT = 104
        private const val REQUEST_GOODS_REVIEW_SELECTION_RESULT = 105
        private const val REQUEST_FORM_PHOTO_RESULT = 100

        /**
         * Form type values that callers pass as contentsType. Any other value is handled as the
         * style form by findHeadView and applyContentType.
         */
        private const val FORM_STYLE = 0
        private const val FORM_QUESTION = 1
        private const val FORM_REVIEW = 2
        private const val FORM_VOTE = 3

        /**
         * Cap on goods tags. It is also given to the style card as maxGoodsTagCount and disables
         * the plus button once reached.
         */
        private const val MAX_GOODS_TAG_COUNT = 20

        /**
         * Launches without a result and with null options. Only medium and previousScreen are
         * added besides the content type.
         */
        fun start(
            context: Context,
            contentsType: Int = FORM_STYLE,
            medium: String? = null,
            previousScreen: String? = null
        ) {
            val intent = Intent(context, UploadContentsActivity::class.java)
            intent.putExtra(EXTRA_INT_CONTENT_TYPE, contentsType)
            intent.putExtra(EXTRA_STRING_MEDIUM, medium)
            intent.putExtra(EXTRA_STRING_PREVIOUS_SCREEN, previousScreen)
            ContextCompat.startActivity(context, intent, null)
        }

        /**
         * Uses the same extras as start. The caller receives RESULT_OK after an upload is handed
         * to the service, or from the review card's store button with MainActivity.resultIntent
         * data.
         */
        @Suppress("LongParameterList")
        fun startForResult(
            activity: Activity,
            contentsType: Int = FORM_STYLE,
            medium: String? = null,
            previousScreen: String? = null,
            requestCode: Int
        ) {
            val intent = Intent(activity, UploadContentsActivity::class.java)
            intent.putExtra(EXTRA_INT_CONTENT_TYPE, contentsType)
            intent.putExtra(EXTRA_STRING_MEDIUM, medium)
            intent.putExtra(EXTRA_STRING_PREVIOUS_SCREEN, previousScreen)
            ActivityCompat.startActivityForResult(activity, intent, requestCode, null)
        }
    }
}
