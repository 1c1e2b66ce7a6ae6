/*
 * Runs the review editor screen. It builds an Epoxy list from the fragment's ReviewEditorViewModel
 * state and the activity-scoped UserViewModel state, and reacts to state changes through onEach
 * subscriptions. When a publish succeeds, it hands the review and any selected media to
 * UploadStyleService and finishes the activity. onViewCreated calls setupViews, then
 * bindViewModel, then viewModel.initialize, so every subscription exists before any initialization
 * result arrives. The list appears in stages: goods info and rating first, questions once a rating
 * is set, then guide, description, media and tags only after every question is answered. In create
 * mode, leaving with content goes through a save-draft dialog, and a successful initialize can
 * offer to restore a stored draft for the same goods.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.FeatureChecker
import app.event.EventTracker
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.binding.FragmentReviewEditorBinding
import com.tortefen.android.feature.shared.FullScreenPicturesActivity
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.feature.upload.UploadDraftStorage
import com.tortefen.android.feature.upload.UploadSelectMedia
import com.tortefen.android.feature.upload.UploadStyleService
import com.tortefen.android.feature.upload.video.VideoEditActivity
import com.tortefen.android.feature.upload.video.VideoEditArguments
import com.tortefen.android.user.UserViewModel
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.android.shared.utils.ScreenHeightProvider
import com.tortefen.android.state.SelectedMediaStore
import com.tortefen.common.util.addOnGlobalLayoutAction
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.network.model.content.review.ReviewCreateRequest
import com.tortefen.network.model.content.review.ReviewUpdateRequest
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.upload.BrandTag
import com.tortefen.ui.epoxy.getPosition
import com.tortefen.ui.widgets.showFragmentToast
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.io.Serializable
import javax.inject.Inject
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.tortefen.android.user.UserState
import com.tortefen.android.feature.shared.design.HorizontalDividerModel
import com.tortefen.android.feature.upload.mvrx.review.ReviewDanchuGuideButtonModel
import com.tortefen.android.feature.upload.mvrx.review.editor.epoxy.ReviewEditorBodySpecInputButtonModel
import com.tortefen.android.feature.upload.mvrx.review.editor.epoxy.ReviewEditorDescriptionModel
import com.tortefen.android.feature.upload.mvrx.review.editor.epoxy.ReviewEditorGoodsInfoModel
import com.tortefen.android.feature.upload.mvrx.review.editor.epoxy.ReviewEditorGuideModel
import com.tortefen.android.feature.upload.mvrx.review.editor.epoxy.ReviewEditorQuestionModel
import com.tortefen.android.feature.upload.mvrx.review.editor.epoxy.ReviewEditorRatingModel
import com.tortefen.android.feature.upload.mvrx.review.editor.epoxy.ReviewEditorTagsModel
import com.tortefen.android.feature.upload.mvrx.shared.UploadMediaAddButtonModel
import com.tortefen.android.feature.upload.mvrx.shared.UploadMediaSelectedItemModel
import com.tortefen.android.feature.upload.mvrx.shared.UploadPictureAddButtonModel
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.DurationUtils
import com.tortefen.common.util.dip
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.media.Video
import com.tortefen.ui.designsystem.list.compact.ListH48LeftTextTextModel
import com.tortefen.ui.epoxy.LoadingIndicatorSmallModel
import com.tortefen.ui.widgets.RetryGuideViewModel

class ReviewEditorFragment : BaseMavericksFragment<FragmentReviewEditorBinding>(FragmentReviewEditorBinding::inflate) {
    /**
     * Only medium and previousScreen are read from these args, and both are forwarded to
     * UploadStyleService when a review is published.
     */
    private val args: ReviewEditorArgs by args()

    /**
     * The editor view model is scoped to this fragment, while the user view model is shared with
     * the activity, so body spec refreshes made here are visible to the whole activity.
     */
    internal val viewModel: ReviewEditorViewModel by fragmentViewModel()
    private val userViewModel: UserViewModel by activityViewModel()

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var uploadManager: SelectedMediaStore

    @Inject
    lateinit var screenUtilsManager: ScreenHeightProvider

    @Inject
    lateinit var uploadDraftStore: UploadDraftStorage

    @Inject
    lateinit var analyticsTracker: FeatureChecker

    /**
     * Lazy, so the controller is created on first use; setupViews attaches it to the recycler view
     * and invalidate asks it to rebuild.
     */
    private val epoxyController by lazy { createController() }

    /**
     * Passed to the body spec settings web view that opens after a review is created.
     */
    internal val screenName: String = ScreenType.UPLOAD_ADD_REVIEW.screenName

    /**
     * This is the toolbar's bottom edge in window coordinates. It is measured on the first read,
     * which is the first model build that reaches the description model, and then cached, so later
     * toolbar movement is not reflected.
     */
    private val bottomOffset: Int by lazy {
        val rect = Rect()
        binding.toolbar.getGlobalVisibleRect(rect)
        rect.bottom
    }

    /**
     * Launchers are registered in property initializers because the Activity Result API requires
     * registration before the fragment starts.
     */
    internal val fullScreenLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GalleryResultCallback(this, this)
    )

    internal val videoEditLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        VideoResultCallback(this, this)
    )

    internal val brandTagsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A non-OK result leaves the tags untouched. An OK result keeps only the BrandTag
            // elements of the extra, and passes an empty list when the extra is missing.
            if (it.resultCode == Activity.RESULT_OK) {
                val brandTags = it.data?.getParcelableArrayExtra("RESULT_KEY_BRAND_TAGS")
                    ?.filterIsInstance<BrandTag>()
                    .orEmpty()
                viewModel.setBrandTags(brandTags)
            }
        }

    internal val bodySpecLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // A saved body spec is reloaded by invalidating it in the user view model rather
                // than read from the result intent.
                userViewModel.invalidateBodySpec()
            }
        }

    /**
     * Emits once all questions are answered. bindViewModel subscribes with take(1), so each view
     * lifetime scrolls at most once.
     */
    private val autoScrollSubject = PublishSubject.create<Unit>()

    internal val smoothScroller by lazy(SmoothScrollerProvider(this))

    /**
     * Lazy helper handed to most click and change handlers in buildModels; it also wraps this
     * fragment.
     */
    private val mediaSection by lazy { ReviewEditorMediaSection(this) }

    private fun setupViews(): Unit = with(binding) {
        // Runs on every global layout and reports the space below the complete button frame, which
        // is screen height minus the frame's bottom minus the navigation bar height. For example,
        // 2400 - 2200 - 120 gives 80. The hasBinding check stops the callback from touching a
        // destroyed view.
        root.addOnGlobalLayoutAction {
            if (hasBinding().not()) return@addOnGlobalLayoutAction

            val bottom = Rect()
            binding.completeButtonFrame.getGlobalVisibleRect(bottom)
            viewModel.setStep(
                screenUtilsManager.getScreenHeight() - bottom.bottom - ScreenUtils.getNavigationBarHeight(
                    requireContext()
                )
            )
        }

        toolbar.setNavigationOnClickListener {
            // confirmDiscardDraft returns true when it has shown its dialog, and the dialog's
            // buttons then decide; false means nothing needs saving, so the activity closes at
            // once.
            if (confirmDiscardDraft().not()) {
                activity?.finish()
            }
        }

        epoxyRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            setController(epoxyController)
        }

        completeButton.setOnClickListener {
            // In create mode with no locally selected media, publishing first asks for
            // confirmation in a drawer whose confirm button calls publish. Already uploaded media
            // are not considered here.
            withState(viewModel) { state ->
                if (state.editType is EditType.CreateEditType && state.uploadSelectMediaList.isEmpty()) {
                    ReviewEditorTextConfirmDrawer.newInstance { viewModel.publish() }
                        .show(childFragmentManager, "ReviewEditorTextConfirmDrawer")
                } else {
                    viewModel.publish()
                }
            }
        }

        requireActivity().apply {
            // The complete button frame is hidden while the soft keyboard is open and shown again
            // when it closes. The listener is registered against the activity.
            KeyboardVisibilityEvent.setEventListener(
                this,
                object : KeyboardVisibilityEventListener {
                    override fun onVisibilityChanged(isOpen: Boolean) {
                        binding.completeButtonFrame.visibility = if (!isOpen) View.VISIBLE else View.GONE
                    }
                }
            )
        }
    }

    /**
     * For a Video item, this opens the video editor with the edit config of the first Video in the
     * selected list, and opens nothing if that video has no config. For any other item, it opens
     * the full-screen viewer over the thumbnails of all selected media starting at position, so
     * position must index uploadSelectMediaList.
     */
    internal fun launchMediaPicker(item: UploadSelectMedia, position: Int) {
        val uploadMedia = withState(viewModel) { it.uploadSelectMediaList }
        when (item) {
            is UploadSelectMedia.Video -> {
                val videoEditConfig = uploadMedia.filterIsInstance<UploadSelectMedia.Video>().firstOrNull()?.videoEditConfig

                videoEditConfig?.let {
                    val videoEditArguments = VideoEditArguments(
                        uri = it.srcUri,
                        ratio = it.ratio,
                        startTimeMs = it.startTimeMs,
                        endTimeMs = it.endTimeMs,
                        coverPositionMs = it.coverPositionMs,
                        isMute = it.isMute
                    )
                    // Slides the editor up on entry and uses no exit animation for this screen
                    // (0).
                    videoEditLauncher.launch(
                        VideoEditActivity.createIntent(
                            requireContext(),
                            videoEditArguments,
                            ActivityOptions.makeCustomAnimation(
                                requireContext(),
                                R.anim.slide_in_up,
                                0
                            ).toBundle()
                        )
                    )
                }
            }
            else -> {
                FullScreenPicturesActivity.launch(
                    requireContext(),
                    uploadMedia.map { media ->
                        media.thumbnailPath
                    },
                    position
                )
            }
        }
    }

    private fun showRestoreDraftDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("임시 저장한 내용이 있습니다.")
            .setMessage("저장한 내용을 불러오시겠어요?")
            .setPositiveButton("불러오기") { dialog, _ ->
                dialog?.dismiss()
                // Re-running initialize makes initializeAsync succeed again, but the restore check
                // in bindViewModel only fires for CreateByReviewableGoodsInfo and
                // CreateByOptionId, so switching to CreateBySavedDraft keeps this dialog from
                // reopening.
                viewModel.setEditType(EditType.CreateBySavedDraft)
                viewModel.initialize()
            }
            .setNegativeButton("새 업로드") { dialog, _ ->
                dialog.dismiss()
                // Choosing a new upload deletes the stored draft, so it is not offered again.
                uploadDraftStore.clear()
            }
            .show()
    }

    /**
     * Returns true only when it has shown the save dialog, which consumes the back press or
     * toolbar tap. Update modes and editors without content return false, so the caller leaves
     * immediately.
     */
    private fun confirmDiscardDraft(): Boolean {
        if (withState(viewModel) { it.editType } is EditType.UpdateEditType) {
            return false
        }

        val hasContent = withState(viewModel, HasContentPredicate)
        if (hasContent.not()) {
            return false
        }

        MaterialAlertDialogBuilder(requireContext())
            .setTitle("임시 저장하시겠어요?")
            .setMessage("작성 중인 내용으로 다시 업로드할 수 있습니다.")
            .setPositiveButton("저장") { dialog, _ ->
                dialog?.dismiss()
                // The activity is finished by the draftSaveAsync observer in bindViewModel,
                // whether the save succeeds or fails.
                viewModel.saveDraft()
            }
            .setNegativeButton("닫기") { dialog, _ ->
                dialog.dismiss()
                // Closing here finishes without saving or clearing any stored draft.
                activity?.finish()
            }
            .show()

        return true
    }

    private fun bindViewModel() {
        // The 200 ms delay gives Epoxy time to add the "guide" model, which buildModels adds only
        // after every question is answered. hasBinding guards against the view being destroyed
        // during the delay.
        disposeOnDestroyView(
            autoScrollSubject
                .take(1)
                .subscribeBy(
                    onNext = {
                        binding.epoxyRecyclerView.postDelayed(
                            {
                                if (hasBinding()) {
                                    // The lookup is by the Epoxy id "guide", so that id in
                                    // buildModels must not change. If no model has that id, no
                                    // scroll happens.
                                    binding.epoxyRecyclerView.getPosition("guide")?.let {
                                        smoothScroller.setTargetPosition(it.toInt())
                                        binding.epoxyRecyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                                    }
                                }
                            },
                            200L
                        )
                    }
                )
        )

        viewModel.onEach(ReviewEditorState::initializeAsync, UniqueOnly("initializeAsync")) { initializeAsync ->
            if (initializeAsync is Success) {
                withState(viewModel) { state ->
                    val editType = state.editType
                    if (editType is EditType.CreateByReviewableGoodsInfo ||
                        editType is EditType.CreateByOptionId
                    ) {
                        // Only the first stored draft entry is checked, and the restore dialog
                        // appears only when its selected goods info equals the goods being
                        // reviewed now.
                        val editor = uploadDraftStore.load()?.data?.firstOrNull()
                        if (editor != null) {
                            val selectedGoodsInfo = state.reviewableGoodsInfo
                            if (selectedGoodsInfo == editor.selectedReviewGoodsInfo) {
                                showRestoreDraftDialog()
                            }
                        }
                    }
                }
            }
        }

        // Runs on each change of the questions or the selected answers.
        viewModel.onEach(
            ReviewEditorState::reviewGoodsQuestions,
            ReviewEditorState::selectedAnswers,
            UniqueOnly("reviewGoodsQuestions,selectedAnswers")
        ) { questions, answers ->
            QuestionProgressCollector(this).create(questions, answers)
        }
        // The auto-scroll trigger compares counts, not ids. For example, rating 4 with 3 questions
        // and 3 answers emits. Rating 0, questions not yet loaded, or 2 of 3 answers do not.
        viewModel.onEach(
            ReviewEditorState::rating,
            ReviewEditorState::reviewGoodsQuestions,
            ReviewEditorState::selectedAnswers,
            UniqueOnly("rating,reviewGoodsQuestions,selectedAnswers")
        ) { rating, questions, selectedAnswers ->
            if (questions != null) {
                if (rating != 0) {
                    if (questions.questions.size == selectedAnswers.size) {
                        autoScrollSubject.onNext(Unit)
                    }
                }
            }
        }

        // The button is enabled only when rating > 0, the answer count equals the question count
        // (0 when questions are null), and the description has at least 20 characters. For
        // example, rating 5, no questions and a 19-character description leaves it disabled, while
        // 20 characters enables it.
        viewModel.onEach(
            ReviewEditorState::rating,
            ReviewEditorState::reviewGoodsQuestions,
            ReviewEditorState::selectedAnswers,
            ReviewEditorState::description,
            UniqueOnly("completeButtonEnabledCheck")
        ) { rating, questions, selectedAnswers, description ->
            val buttonEnable = rating > 0 && (questions?.questions?.size ?: 0) == selectedAnswers.size && (description?.length ?: 0) >= 20
            binding.completeButton.setBackgroundResource(
                if (buttonEnable) {
                    R.drawable.rounded_rect_4_gray_100
                } else {
                    R.drawable.rounded_rect_4_gray_20
                }
            )
            binding.completeButton.isEnabled = buttonEnable
        }

        viewModel.onEach(ReviewEditorState::publishReviewAsync, UniqueOnly("publishReviewAsync")) { publishReviewAsync ->
            binding.loadingIndicator.visibility = if (publishReviewAsync is Loading) View.VISIBLE else View.GONE
            if (publishReviewAsync is Fail) {
                publishReviewAsync.error.printStackTrace()
                showFragmentToast(R.string.failed)
            } else if (publishReviewAsync is Success) {
                withState(viewModel) { state ->
                    try {
                        // Any exception thrown below, including error() and requireNotNull for
                        // missing option id, description or brand category, is caught at the end.
                        // It is tracked and shown as a toast, and the activity is not finished.
                        val activity = requireActivity()

                        when (val editType = state.editType) {
                            is EditType.CreateEditType -> {
                                val uploadMedia = state.uploadSelectMediaList
                                // With no selected media, no upload service is started here, but
                                // the body spec prompt and finishing still happen.
                                if (uploadMedia.isNotEmpty()) {
                                    // The request carries an empty media list, and the selected
                                    // media travel to the service separately as items. Each brand
                                    // entry fills id for a Brand tag and text for an Arbitrary
                                    // tag, leaving the other field null.
                                    val reviewRequest = ReviewCreateRequest(
                                        goodsReview = ReviewCreateRequest.GoodsReview(
                                            orderItemOptionId = state.reviewableGoodsInfo?.optionInfo?.id
                                                ?: error("state.reviewableGoodsInfo?.optionInfo?.id 가 null 입니다."),
                                            rating = state.rating,
                                            qnaList = state.selectedAnswers.map {
                                                ReviewCreateRequest.GoodsReview.Qna(
                                                    questionId = it.key,
                                                    answerId = it.value
                                                )
                                            },
                                            text = ReviewCreateRequest.GoodsReview.Text(
                                                description = requireNotNull(state.description) { "state.description 이 null 입니다." }
                                            ),
                                            style = ReviewCreateRequest.GoodsReview.Style(
                                                media = emptyList(),
                                                brands = state.brandTags.map {
                                                    ReviewCreateRequest.GoodsReview.Style.Brands(
                                                        type = it.type,
                                                        category = it.category?.raw
                                                            ?: error("it.category?.raw 가 null 입니다."),
                                                        id = (it as? BrandTag.Brand)?.id?.toInt(),
                                                        text = (it as? BrandTag.Arbitrary)?.text
                                                    )
                                                }
                                            )
                                        )
                                    )

                                    activity.startService(
                                        UploadStyleService.createReviewCreateIntent(
                                            context = requireContext(),
                                            request = reviewRequest,
                                            items = uploadMedia,
                                            medium = args.medium,
                                            previousScreen = args.previousScreen
                                        )
                                    )
                                }

                                // After a create, the body spec settings page opens when a user is
                                // loaded whose body spec is missing or empty. With no user,
                                // nothing opens.
                                withState(userViewModel) { userState ->
                                    val user = userState.user
                                    val bodySpec = user?.bodySpec
                                    if (user != null && (bodySpec == null || bodySpec.isEmpty())) {
                                        startActivity(
                                            WebViewActivity.buildIntentForSettingsBodySpec(
                                                requireContext(),
                                                screenName
                                            )
                                        )
                                    }
                                }
                            }
                            is EditType.UpdateByReviewId -> {
                                val uploadMedia = state.uploadSelectMediaList
                                if (uploadMedia.isNotEmpty()) {
                                    // Builds the same request shape keyed by reviewId. There is no
                                    // body spec prompt after an update, and other edit types build
                                    // no request at all.
                                    val reviewRequest = ReviewUpdateRequest(
                                        goodsReview = ReviewUpdateRequest.GoodsReview(
                                            reviewId = editType.reviewId,
                                            rating = state.rating,
                                            qnaList = state.selectedAnswers.map {
                                                ReviewUpdateRequest.GoodsReview.Qna(
                                                    questionId = it.key,
                                                    answerId = it.value
                                                )
                                            },
                                            text = ReviewUpdateRequest.GoodsReview.Text(
                                                description = requireNotNull(state.description) { "state.description 이 null 입니다." }
                                            ),
                                            style = ReviewUpdateRequest.GoodsReview.Style(
                                                media = emptyList(),
                                                brands = state.brandTags.map {
                                                    ReviewUpdateRequest.GoodsReview.Style.Brands(
                                                        type = it.type,
                                                        category = it.category?.raw
                                                            ?: error("it.category?.raw 가 null 입니다."),
                                                        id = (it as? BrandTag.Brand)?.id?.toInt(),
                                                        text = (it as? BrandTag.Arbitrary)?.text
                                                    )
                                                }
                                            )
                                        )
                                    )

                                    activity.startService(
                                        UploadStyleService.createReviewUpdateIntent(
                                            context = requireContext(),
                                            request = reviewRequest,
                                            items = uploadMedia,
                                            medium = args.medium,
                                            previousScreen = args.previousScreen
                                        )
                                    )
                                }
                            }
                            else -> Unit
                        }

                        // Editing an existing style hands the updated style back to the caller
                        activity.setResult(
                            Activity.RESULT_OK,
                            when (val editType = state.editType) {
                                is EditType.UpdateByStyleId -> {
                                    // The style id is sent as a string together with the current
                                    // description. Every other edit type sets RESULT_OK with no
                                    // data.
                                    Intent().apply {
                                        putExtra(
                                            "EXTRA_SERIALIZED_STYLE",
                                            BaseStyle(
                                                id = editType.styleId.toString(),
                                                description = state.description
                                            ) as Serializable
                                        )
                                    }
                                }
                                else -> null
                            }
                        )

                        // Finishing right after starting the service leaves the upload running in
                        // UploadStyleService, not in this screen.
                        activity.finish()
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        eventTracker.trackError(exception)
                        showFragmentToast(R.string.failed)
                    }
                }
            }
        }

        // The activity closes whether the draft save succeeds or fails; a failure is only reported
        // to the event tracker.
        viewModel.onEach(ReviewEditorState::draftSaveAsync, UniqueOnly("draftSaveAsync")) { draftSaveAsync ->
            if (draftSaveAsync is Success) {
                activity?.finish()
            } else if (draftSaveAsync is Fail) {
                eventTracker.trackError(draftSaveAsync.error)
                activity?.finish()
            }
        }
    }

    /**
     * Models are added in display order, and the early returns implement the staged reveal. While
     * loading, only a spinner is shown; after a failed initialize, only a retry view is shown.
     */
    fun buildModels(controller: EpoxyController, state: ReviewEditorState, user: UserState) {
        if (state.initializeAsync is Loading) {
            controller.add(
                    LoadingIndicatorSmallModel()
                            .id("initial loading indicator")
            )
            return
        } else if (state.initializeAsync is Fail) {
            controller.add(
                    RetryGuideViewModel()
                            .id("retry guide view")
                            .onRetry(ClearDraftAction(mediaSection))
            )
            return
        }

        state.reviewableGoodsInfo?.let {
            // Option text pairs each title with the value at the same index and drops titles
            // without a value. For example, titles ["Color", "Size"] with values ["Black"] produce
            // "Color : Black".
            controller.add(
                    ReviewEditorGoodsInfoModel()
                            .id("goods info")
                            .goodsImage(it.goods.picture.getResizedRatioUrl(ImageSize.S_64.pixelSize))
                            .goodsName(it.goods.name)
                            .optionInfo(it.optionInfo.let { optionInfo ->
                                optionInfo.optionTitles.mapIndexedNotNull { index, title ->
                                    optionInfo.optionValues.getOrNull(index)?.let { "$title : $it" }
                                }.joinToString(" / ")
                            })
            )
            controller.add(
                    HorizontalDividerModel()
                            .id("goods info divider")
                            .dividerHeight(dip(0.5f))
                            .color(R.color.gray_20)
            )
        }

        controller.add(
                ReviewEditorRatingModel()
                        .id("rating")
                        .withCount(state.rating)
                        .onCountChanged(RatingSelectedHandler(mediaSection, state))
        )

        // Without a rating, nothing below the rating model is shown. Question trimming is
        // count-based: with 5 questions and 2 answers, dropLast removes 5 - 2 - 1 = 2, leaving 3
        // visible. This relies on answers covering the earliest questions.
        if (state.rating <= 0) return

        // 응답한 문항과 그 다음 문항까지만 보여지도록 한다.
        state.reviewGoodsQuestions?.questions?.also { questions ->
            questions.dropLast(maxOf(0, questions.size - state.selectedAnswers.size - 1))
                    .forEach { question ->
                        controller.add(
                                ReviewEditorQuestionModel()
                                        .withIds("question", question.id)
                                        .questionTitle(question.text)
                                        .answers(question.answers)
                                        .selectedAnswerId(state.selectedAnswers[question.id])
                                        .onClickAnswer(AnswerSelectedHandler(question, mediaSection, state, controller))
                        )
                    }
        }

        // 모든 질문들에 응답한 경우에만 다음 아이템들을 보여줘야 하기 때문에
        // 하나라도 응답되지 않은 문항이 있으면 바로 리턴한다.
        state.reviewGoodsQuestions?.also {
            // This gate checks ids, unlike the count checks in bindViewModel. When
            // reviewGoodsQuestions is null there is no gate.
            if (it.questions.any { question -> question.id !in state.selectedAnswers }) return
        }

        controller.add(
                HorizontalDividerModel()
                        .id("guide top divider")
                        .dividerHeight(fragmentDipToPxInt(8))
                        .color(R.color.gray_10)
        )
        // The "guide" id is the scroll target looked up by the auto-scroll in bindViewModel.
        controller.add(
                ReviewEditorGuideModel()
                        .id("guide")
                        .onClick(EditorGuideClickListener(mediaSection))
        )

        controller.add(
                HorizontalDividerModel()
                        .id("danchu guide top divider")
                        .dividerHeight(fragmentDipToPxInt(8))
                        .color(R.color.gray_10)
        )

        // Padding is 12 dp on the left and right, 20 dp on top and 12 dp at the bottom, converted
        // to pixels.
        controller.add(
                ReviewDanchuGuideButtonModel()
                        .id("danchu guide")
                        .title("\uc0ac\uc9c4 \ud6c4\uae30 \uc791\uc131 \uc2dc \uc608\uc0c1 \ucd5c\ub300 \uc801\ub9bd \ub2e8\ucd94")
                        .maxDanchu("1,000\uac1c")
                        .padding(Rect(
                                fragmentDipToPxInt(12), fragmentDipToPxInt(20),
                                fragmentDipToPxInt(12), fragmentDipToPxInt(12)))
                        .onClick(GuideDrawerClickListener(mediaSection))
        )


        // Description
        controller.add(
                ListH48LeftTextTextModel()
                        .id("description title")
                        .label("\ud6c4\uae30\ub97c \uc791\uc131\ud574 \uc8fc\uc138\uc694")
                        .textAppearance(R.style.S15BoldGray100)
        )
        // The initial description is applied only while state.description is null, so once the
        // user has typed, rebuilds do not overwrite the text. Reading bottomOffset here is what
        // triggers its one-time toolbar measurement.
        controller.add(
                ReviewEditorDescriptionModel()
                        .id("description")
                        .also { if (state.description == null) it.initialDescription(state.initialDescription) }
                        .popupTopGuideY(bottomOffset)
                        .keyboardHeight(state.keyboardHeight)
                        .onTextChanged(DescriptionChangedHandler(mediaSection, state))
        )

        controller.add(
                ListH48LeftTextTextModel()
                        .id("media title")
                        .label("\uc0ac\uc9c4 \ub610\ub294 \ub3d9\uc601\uc0c1\uc744 \uc62c\ub824\uc8fc\uc138\uc694")
                        .textAppearance(R.style.S15BoldGray100)
        )

        // Server-side uploaded media come first and cannot be deleted; locally selected media
        // follow with delete and tap actions.
        val mediaItems = ArrayList<EpoxyModel<*>>()

        mediaItems.addAll(state.uploadedMediaList.map { media ->
            UploadMediaSelectedItemModel()
                    .id("media uploaded item", media.id)
                    .image(when (media) {
                        is Picture -> media.getResizedRatioUrl(ImageSize.S_128.pixelSize)
                        is Video -> media.cover?.getResizedRatioUrl(ImageSize.S_128.pixelSize)
                        else -> null
                    })
                    .label((media as? Video)?.let { DurationUtils.formatDuration(it.duration) })
                    .deleteButtonVisible(false)
        })

        mediaItems.addAll(state.uploadSelectMediaList.map { selectMedia ->
            UploadMediaSelectedItemModel()
                    .id("media selected item", selectMedia.thumbnailPath, selectMedia.id.toString())
                    .image(selectMedia.thumbnailPath)
                    .label((selectMedia as? UploadSelectMedia.Video)?.let { DurationUtils.formatDuration(it.durationMs) })
                    .deleteButtonVisible(true)
                    .onDeleteButtonClick(ReviewEditorMediaSection.RemoveMediaClickListener(selectMedia, this))
                    .onClick(ReviewEditorMediaSection.MediaItemClickListener(selectMedia, this))
        })
        // The combined picture and video add button appears only when there is no media of either
        // kind.
        if (state.uploadedMediaList.isEmpty() && state.uploadSelectMediaList.isEmpty()) {
            mediaItems.add(UploadMediaAddButtonModel()
                    .id("media add button")
                    .onPictureAddButtonClick(PhotoPickerClickListener(mediaSection, state))
                    .onVideoAddButtonClick(ReviewEditorMediaSection.VideoPickClickListener(this)))
        }

        // The picture-only add button appears when at least one but fewer than 10 items are
        // selected and all of them are images. For example, 9 images show it, while 10 images or
        // any selected video hide it. Uploaded media are not counted.
        if (state.uploadSelectMediaList.all { it is UploadSelectMedia.Image } &&
                state.uploadSelectMediaList.isNotEmpty() && state.uploadSelectMediaList.size < 10) {
            mediaItems.add(UploadPictureAddButtonModel()
                    .id("picture add button")
                    .onClick(PhotoPickerClickListener(mediaSection, state)))
        }

        // Carousel padding in dp is left 12, top 0, right 12, bottom 40, with 8 between items.
        controller.add(CarouselModel_()
                .id("media carousel")
                .hasFixedSize(true)
                .padding(Carousel.Padding.dp(12, 0, 12, 40, 8))
                .models(mediaItems))

        // Brand tags are offered only once some media, uploaded or selected, is present.
        if (state.uploadedMediaList.isNotEmpty() || state.uploadSelectMediaList.isNotEmpty()) {
            controller.add(ReviewEditorTagsModel()
                    .id("tags")
                    .brandTags(state.brandTags)
                    .onDeleteBrandTagButtonClick(BrandTagSelectedHandler(mediaSection, state))
                    .onAddTagClick(StyleInfoEditClickListener(mediaSection, state)))
        }

        controller.add(
                ReviewEditorBodySpecInputButtonModel()
                        .id("body spec input button")
                        .onClick(SettingsBodySpecClickListener(mediaSection))
        )
    }

    private val uploadSelectMediaSelector: (ReviewEditorState) -> List<UploadSelectMedia> = { state ->
        state.uploadSelectMediaList
    }

    private fun createController(): MvRxEpoxyController {
        // Rebuilds combine both states, so a change in either view model refreshes the list.
        return simpleController(
            viewModel,
            userViewModel
        ) { state, userState ->
            buildModels(this, state, userState)
        }
    }

    /**
     * Back presses are consumed exactly when the save-draft dialog is shown.
     */
    override fun interceptsBackPress(): Boolean = confirmDiscardDraft()

    companion object;

    override fun invalidate() {
        // Mavericks calls invalidate on state changes; each call triggers a full model rebuild.
        epoxyController.requestModelBuild()
    }

    override fun onDestroy() {
        uploadManager.clear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        bindViewModel()

        // The body spec is refreshed only when the user or the user's body spec is null. An empty
        // but non-null body spec is not refreshed here, although the post-create prompt still
        // treats it as missing.
        withState(userViewModel) {
            if (it.user?.bodySpec == null) {
                userViewModel.invalidateBodySpec()
            }
        }
        viewModel.initialize()
    }
}
