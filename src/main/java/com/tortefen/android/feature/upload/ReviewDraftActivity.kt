/*
 * Runs a screen for writing a review post. It picks one starting source from the intent extras,
 * sends text edits and publish clicks to ReviewDraftViewModel as actions, and redraws the screen
 * from each ViewData it emits, choosing what to do by its state. Results from the photo picker,
 * the tag editor and the video editor come back through onActivityResult and are sent on as more
 * actions. Leaving through back or the toolbar first asks whether to save a draft when
 * hasUnsavedDraft holds. A reward tooltip is gated by a feature flag and by remote config; the
 * field isTooltipAnimating and the reward icon's enabled flag together track whether the tooltip
 * is shown, hidden or moving.
 */
package com.tortefen.android.feature.upload

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.tortefen.android.R
import com.tortefen.android.analytics.AnalyticsScreen
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.databinding.ActivityReviewDraftBinding
import com.tortefen.android.di.BaseActivity
import com.tortefen.android.event.PolicyExpandEvent
import com.tortefen.android.event.ReviewScreenEvent
import com.tortefen.android.event.RewardTooltipClickEvent
import com.tortefen.android.event.ScreenViewEvent
import com.tortefen.android.event.TooltipShownEvent
import com.tortefen.android.feature.photopicker.PhotoPickerActivity
import com.tortefen.android.feature.shared.FullScreenPicturesActivity
import com.tortefen.android.feature.upload.video.VideoEditActivity
import com.tortefen.android.feature.upload.video.VideoEditArguments
import com.tortefen.android.feature.upload.video.VideoEditConfig
import com.tortefen.android.feature.upload.video.VideoPickActivity
import com.tortefen.android.preference.SharedPreferenceManager
import com.tortefen.android.repository.GoodsRepository
import com.tortefen.android.shared.utils.KeyboardUtils
import com.tortefen.android.uploader.UploadManager
import com.tortefen.common.emptyLabel
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.DimensionUtils
import com.tortefen.common.util.doOnAnimationEnd
import com.tortefen.common.util.dpToPixels
import com.tortefen.common.util.dpToPixelsFloat
import com.tortefen.common.util.gone
import com.tortefen.common.util.invisible
import com.tortefen.common.util.observeKeyboardHeight
import com.tortefen.common.util.setEndDrawable
import com.tortefen.common.util.setPaddingRight
import com.tortefen.common.util.visible
import com.tortefen.core.data.feature.FeatureFlag
import com.tortefen.core.data.feature.FeatureFlagManager
import com.tortefen.core.data.tracking.EventTracker
import com.tortefen.core.data.user.UserStore
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.content.review.ReviewableGoodsInfo
import com.tortefen.network.model.upload.BrandTag
import com.tortefen.ui.widgets.showToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class ReviewDraftActivity : BaseActivity() {

    companion object {
        /**
         * The request codes are matched again in onActivityResult, so each launcher must use the
         * constant its result branch expects.
         */
        private const val REQUEST_CODE_PHOTO = 100
        private const val REQUEST_CODE_STYLE_INFO = 101
        private const val REQUEST_CODE_VIDEO = 102

        /**
         * FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context, and CLEAR_TOP closes
         * activities stacked above an existing instance in the task; the caller's extras are
         * copied in unchanged.
         */
        fun createIntent(context: Context, extras: Bundle): Intent {
            return Intent(context, ReviewDraftActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtras(extras)
            }
        }

        /**
         * No EXTRA_MEDIUM or EXTRA_PREVIOUS_SCREEN is set here, so a later upload reads both as
         * null. The Parcelable cast picks the Parcelable overload of putExtra, which onCreate
         * reads back with getParcelableExtra.
         */
        fun startWithGoodsInfo(context: Context, reviewableGoodsInfo: ReviewableGoodsInfo) {
            context.startActivity(
                Intent(context, ReviewDraftActivity::class.java)
                    .putExtra("EXTRA_GOODS_INFO", reviewableGoodsInfo as Parcelable)
            )
        }

        fun startForGoodsInfoResult(
            activity: Activity,
            reviewableGoodsInfo: ReviewableGoodsInfo,
            medium: String?,
            previousScreen: String?,
            requestCode: Int
        ) {
            val intent = Intent(activity, ReviewDraftActivity::class.java).apply {
                putExtra("EXTRA_GOODS_INFO", reviewableGoodsInfo as Parcelable)
                putExtra("EXTRA_MEDIUM", medium)
                putExtra("EXTRA_PREVIOUS_SCREEN", previousScreen)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        fun startForStyleResult(
            activity: Activity,
            styleCardViewData: BaseStyle,
            brandTags: List<BrandTag>? = null,
            medium: String? = null,
            previousScreen: String? = null,
            requestCode: Int
        ) {
            val intent = Intent(activity, ReviewDraftActivity::class.java).apply {
                // This changes the caller's BaseStyle object before it is serialized into the
                // intent: previewComments stays null on that object after the call.
                styleCardViewData.previewComments = null
                putExtra("EXTRA_STYLE_CARD_VIEW_DATA", styleCardViewData)
                // The list becomes an array so that onCreate can read it with
                // getParcelableArrayExtra; a null list leaves the extra null, and onCreate then
                // gets null brand tags.
                putExtra("EXTRA_KEY_BRAND_TAG", brandTags?.toTypedArray())
                putExtra("EXTRA_MEDIUM", medium)
                putExtra("EXTRA_PREVIOUS_SCREEN", previousScreen)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        fun startFromDraftForResult(activity: Activity, medium: String?, previousScreen: String?, requestCode: Int) {
            val intent = Intent(activity, ReviewDraftActivity::class.java).apply {
                putExtra("EXTRA_KEY_LOAD_FROM_DRAFT", true)
                putExtra("EXTRA_MEDIUM", medium)
                putExtra("EXTRA_PREVIOUS_SCREEN", previousScreen)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        fun createIntentForGoodsInfo(
            context: Context,
            reviewableGoodsInfo: ReviewableGoodsInfo,
            medium: String?,
            previousScreen: String?,
            description: String?
        ): Intent =
            Intent(context, ReviewDraftActivity::class.java).apply {
                putExtra("EXTRA_GOODS_INFO", reviewableGoodsInfo as Parcelable)
                putExtra("EXTRA_MEDIUM", medium)
                putExtra("EXTRA_PREVIOUS_SCREEN", previousScreen)
                putExtra("EXTRA_STRING_DESCRIPTION", description)
            }

        fun createIntentForStyle(
            activity: Activity,
            styleCardViewData: BaseStyle,
            brandTags: List<BrandTag>? = null,
            medium: String? = null,
            previousScreen: String? = null
        ): Intent {
            return Intent(activity, ReviewDraftActivity::class.java).apply {
                styleCardViewData.previewComments = null
                putExtra("EXTRA_STYLE_CARD_VIEW_DATA", styleCardViewData)
                putExtra("EXTRA_KEY_BRAND_TAG", brandTags?.toTypedArray())
                putExtra("EXTRA_MEDIUM", medium)
                putExtra("EXTRA_PREVIOUS_SCREEN", previousScreen)
            }
        }
    }

    /**
     * The fields below are injected and must be set before viewModel is first read, because its
     * initializer reads four of them.
     */
    @Inject lateinit var userStore: UserStore

    @Inject lateinit var goodsRepository: GoodsRepository

    @Inject lateinit var uploadManager: UploadManager

    @Inject lateinit var uploadDraftStore: UploadDraftStore

    @Inject lateinit var featureFlagManager: FeatureFlagManager

    @Inject lateinit var remoteConfigManager: RemoteConfigManager

    @Inject lateinit var eventTracker: EventTracker

    @Inject lateinit var sharedPreferenceManager: SharedPreferenceManager

    /**
     * Inflated lazily on first use, which is setContentView in onCreate; every later view access
     * goes through this same instance.
     */
    private val binding: ActivityReviewDraftBinding by lazy { ActivityReviewDraftBinding.inflate(layoutInflater) }

    /**
     * The setters run once per activity instance, on first read. A ViewModel kept across a
     * configuration change therefore gets this instance's injected objects handed to it again.
     */
    private val viewModel: ReviewDraftViewModel by lazy {
        ViewModelProvider(this).get(ReviewDraftViewModel::class.java).apply {
            setGoodsRepository(goodsRepository)
            setUploadManager(uploadManager)
            setUploadDraftStore(uploadDraftStore)
            setFeatureFlagManager(featureFlagManager)
        }
    }
    private val disposables = CompositeDisposable()

    /**
     * Set by both tooltip animations and cleared when they end; while it is true,
     * hideRewardTooltip does nothing.
     */
    private var isTooltipAnimating = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Views and subscriptions are set up before the Init action is sent, so whatever ViewData
        // that action produces reaches listeners that already exist.
        setupViews()
        bindViewModel()

        val goodsInfo = intent.getParcelableExtra<ReviewableGoodsInfo>("EXTRA_GOODS_INFO")
        val style = intent.getSerializableExtra("EXTRA_STYLE_CARD_VIEW_DATA") as? BaseStyle
        val brandTags = intent.getParcelableArrayExtra("EXTRA_KEY_BRAND_TAG")?.mapNotNull {
            it as? BrandTag
        }
        val loadFromDraft = intent.getBooleanExtra("EXTRA_KEY_LOAD_FROM_DRAFT", false)
        val orderItemOptionId = intent.getStringExtra("order_item_option_id")
        val description = intent.getStringExtra("EXTRA_STRING_DESCRIPTION")

        // The first match wins, in this order: draft flag, goods info, style,
        // order_item_option_id, non-blank description, then Empty. For example,
        // createIntentForGoodsInfo sets both goods info and a description, and that resolves to
        // GoodsInfo, so the description is not sent from here.
        viewModel.dispatch(
            when {
                loadFromDraft -> ReviewDraftViewModel.Action.Init.LoadFromDraft
                goodsInfo != null -> ReviewDraftViewModel.Action.Init.GoodsInfo(goodsInfo)
                style != null -> ReviewDraftViewModel.Action.Init.Style(style, brandTags)
                orderItemOptionId != null ->
                    ReviewDraftViewModel.Action.Init.OptionId(orderItemOptionId)
                !description.isNullOrBlank() ->
                    ReviewDraftViewModel.Action.Init.Description(description)
                else -> ReviewDraftViewModel.Action.Init.Empty
            }
        )
    }

    override fun onDestroy() {
        // Subscriptions are disposed before the upload manager is released, so no ViewData
        // callback runs against a released manager.
        disposables.dispose()
        uploadManager.release()
        super.onDestroy()
    }

    override fun onPause() {
        KeyboardUtils.setKeyboardVisible(false, this, currentFocus?.windowToken)
        super.onPause()
    }

    /**
     * The screen event is tracked on every resume, but the tooltip is scheduled only while the
     * shown preference is unset.
     */
    override fun onResume() {
        eventTracker.track(ReviewScreenEvent())
        super.onResume()

        if (isRewardTooltipEnabled()) {
            if (!sharedPreferenceManager.hasShownRewardTooltip()) {
                with(binding) {
                    root.postDelayed({
                        // The preference is written inside the first callback, not when
                        // scheduling, so a resume before 300 ms can schedule the pair again.
                        sharedPreferenceManager.setRewardTooltipShown()

                        animateRewardTooltipIn()
                        eventTracker.track(TooltipShownEvent)
                    }, 300)
                    // Fires 3 s after the show callback. The longest show animation takes 400 ms,
                    // so the hide guard normally finds the tooltip still shown and the icon
                    // disabled.
                    root.postDelayed(
                        {
                            hideRewardTooltip()
                        },
                        3300
                    )
                }
            }
        }
    }

    /**
     * super is not called; the screen closes only through finish() in showExitDialogIfNeeded or in
     * its dialog.
     */
    override fun onBackPressed() {
        showExitDialogIfNeeded()
    }

    private fun bindViewModel() {
        // Four streams become ViewModel actions. RxBinding's textChanges emits the field's current
        // text on subscribe, so three Changed actions go out at once. Each setText in bindViewData
        // also loops back in as a Changed action.
        disposables += viewModel.observe(
            listOf(
                binding.descriptionField.textChanges()
                    .map { ReviewDraftViewModel.Action.DescriptionChanged(it.toString()) },
                binding.heightField.textChanges()
                    .map { ReviewDraftViewModel.Action.HeightChanged(it.toString()) },
                binding.weightField.textChanges()
                    .map { ReviewDraftViewModel.Action.WeightChanged(it.toString()) },
                binding.publishButton.clicks()
                    .map { ReviewDraftViewModel.Action.PublishClicked }
            )
        ) { viewData ->
            bindViewData(viewData)
        }

        // The toolbar's navigation button takes the same exit path as the back button.
        disposables += binding.toolbar.navigationClicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showExitDialogIfNeeded()
            }
    }

    private fun bindViewData(viewData: ReviewDraftViewModel.ViewData) {
        // Every ViewData goes through this switch. Only INITIALIZATION_COMPLETED rebuilds the
        // whole form; the other states adjust parts of it or finish the screen.
        when (viewData.state) {
            ReviewDraftViewModel.State.LOADING_INITIAL_GOODS_INFO,
            ReviewDraftViewModel.State.SUBMITTING_UPDATED_REVIEW -> {
                binding.progressBar.visible()
            }
            ReviewDraftViewModel.State.INITIALIZATION_FAILED,
            ReviewDraftViewModel.State.UPDATED_REVIEW_FAILED -> {
                binding.progressBar.invisible()
            }
            ReviewDraftViewModel.State.INITIALIZATION_COMPLETED -> {
                binding.progressBar.invisible()
                binding.contentContainer.visible()

                // An empty description leaves both the field and the publish button as they were;
                // a non-empty one enables publishing before any media is checked.
                if (viewData.description.isNotEmpty()) {
                    binding.publishButton.isEnabled = true
                    binding.descriptionField.setText(viewData.description, TextView.BufferType.EDITABLE)
                }

                with(viewData.info) {
                    // imageUrl is null when goods or its picture is null; otherwise it asks for a
                    // square of ImageSize.S_64's pixel size on both sides.
                    val imageUrl = goods?.picture?.let {
                        val imageSize = ImageSize.S_64
                        it.getResizeImageUrl(imageSize.pixelSize, imageSize.pixelSize)
                    }
                    Glide.with(this@ReviewDraftActivity).load(imageUrl)
                        .placeholder(R.color.white)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(DimensionUtils.dpToPx(this@ReviewDraftActivity, 4))
                        ).transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.goodsImage)
                    binding.goodsName.text = goods?.name
                    binding.goodsOption.text = optionInfo?.optionText
                }
                // A value of 0 is shown as an empty field instead of "0". Putting the text back
                // fires HeightChanged or WeightChanged with the same value.
                binding.heightField.setText(
                    if (viewData.height == 0) "" else viewData.height.toString(),
                    TextView.BufferType.EDITABLE
                )
                binding.weightField.setText(
                    if (viewData.weight == 0) "" else viewData.weight.toString(),
                    TextView.BufferType.EDITABLE
                )

                when (viewData.mediaState) {
                    is ReviewDraftViewModel.MediaState.Photos -> {
                        // Photos updates the tag label only when tags exist, so an empty selection
                        // leaves the label as it was; Videos below always updates it.
                        if (viewData.tags.isNotEmpty()) {
                            updateTagSummary(viewData.tags, viewData.partnerBrand)
                        }

                        // A fresh MediaPhotoAdapter replaces the old one in both branches. With no
                        // images, the list and the buttons container keep whatever visibility
                        // setupViews gave them; with images, the buttons become invisible and
                        // still take up their space.
                        binding.photoList.adapter = if (viewData.images.isNotEmpty()) {
                            binding.photoList.visible()
                            binding.mediaButtonsContainer.root.invisible()

                            createMediaAdapter()
                                .apply {
                                    setVideo(false)
                                    submit(viewData.images)
                                }
                        } else {
                            createMediaAdapter()
                        }
                    }

                    is ReviewDraftViewModel.MediaState.Videos -> {
                        if (canCreateVideoStyle()) {
                            if (viewData.images.isEmpty()) {
                                binding.mediaButtonsContainer.root.visible()
                                binding.photoList.gone()
                            } else {
                                binding.mediaButtonsContainer.root.gone()
                                binding.photoList.visible()
                            }
                        }

                        updateTagSummary(viewData.tags, viewData.partnerBrand)
                        // Videos puts in a PhotoListAdapter, so the later `as? MediaPhotoAdapter`
                        // casts in SELECTED_PHOTO_CHANGED and SELECTED_VIDEO_CHANGED skip their
                        // submit calls after this point.
                        binding.photoList.adapter = PhotoListAdapter(viewData.images)

                        binding.descriptionField.setText(viewData.description, TextView.BufferType.EDITABLE)
                        binding.publishButton.isEnabled = true
                    }
                }
            }
            ReviewDraftViewModel.State.INVALID_INITIALIZATION_DATA -> {
                finish()
            }
            // SAVED_UPLOAD_DRAFT is what finishes the screen after the exit dialog's save button
            // sends SaveDraft.
            ReviewDraftViewModel.State.SAVED_UPLOAD_DRAFT -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            ReviewDraftViewModel.State.UPLOAD_REQUESTED -> {
                // Medium and previous screen are read straight from this activity's intent, so
                // they are null when it was started by startWithGoodsInfo or createIntent without
                // them. With no images the screen stays open and only shows a toast.
                if (viewData.images.isNotEmpty()) {
                    startService(
                        UploadStyleService.createUploadIntent(
                            context = this,
                            images = viewData.images,
                            description = viewData.description,
                            reviewableGoodsInfo = viewData.info,
                            selectedTags = viewData.tags,
                            partnerBrand = viewData.partnerBrand,
                            height = viewData.height,
                            weight = viewData.weight,
                            medium = intent.getStringExtra("EXTRA_MEDIUM"),
                            previousScreen = intent.getStringExtra("EXTRA_PREVIOUS_SCREEN")
                        )
                    )
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    showToast("No Images")
                }
            }
            ReviewDraftViewModel.State.UPDATED_REVIEW_COMPLETED -> {
                binding.progressBar.invisible()

                // Photos ends with RESULT_CANCELED and no data; Videos returns RESULT_OK with the
                // style id in EXTRA_STYLE_ID.
                when (val mediaState = viewData.mediaState) {
                    is ReviewDraftViewModel.MediaState.Photos -> {
                        setResult(Activity.RESULT_CANCELED)
                    }
                    is ReviewDraftViewModel.MediaState.Videos -> {
                        val data = Intent().apply {
                            putExtra("EXTRA_STYLE_ID", mediaState.styleId)
                        }
                        setResult(Activity.RESULT_OK, data)
                    }
                }
                finish()
            }
            ReviewDraftViewModel.State.SELECTED_PHOTO_CHANGED -> {
                // The swap between the buttons container and the list happens only when video
                // styles are allowed; otherwise visibility stays as set before.
                if (canCreateVideoStyle()) {
                    if (viewData.images.isEmpty()) {
                        binding.mediaButtonsContainer.root.visible()
                        binding.photoList.gone()
                    } else {
                        binding.mediaButtonsContainer.root.gone()
                        binding.photoList.visible()
                    }
                }

                (binding.photoList.adapter as? MediaPhotoAdapter)?.run {
                    setVideo(false)
                    submit(viewData.images)
                }
                // Publishing stays enabled exactly while at least one image is selected; removing
                // the last one disables it.
                binding.publishButton.isEnabled = viewData.images.isNotEmpty()
            }
            ReviewDraftViewModel.State.SELECTED_VIDEO_CHANGED -> {
                // Unlike the photo branch, this visibility swap does not check
                // canCreateVideoStyle, and the adapter is updated only when images exist.
                if (viewData.images.isEmpty()) {
                    binding.mediaButtonsContainer.root.visible()
                    binding.photoList.gone()
                } else {
                    binding.mediaButtonsContainer.root.gone()
                    binding.photoList.visible()

                    (binding.photoList.adapter as? MediaPhotoAdapter)?.run {
                        setVideo(true)
                        submit(viewData.images)
                    }
                }
                binding.publishButton.isEnabled = viewData.images.isNotEmpty()
            }
            ReviewDraftViewModel.State.BRAND_TAG_EDITED -> {
                updateTagSummary(viewData.tags, viewData.partnerBrand)
            }
        }
    }

    private fun setupViews() {
        // Runs on each keyboard height change and keeps the description field tall enough to fill
        // the visible area. The toolbar's bottom edge in screen coordinates is passed as the top
        // limit for the field's popup.
        val keyboardHeightListener: (Int) -> Unit = { keyboardHeight ->
            binding.descriptionField.apply {
                setKeyboardHeight(keyboardHeight)

                val toolbarRect = Rect()
                binding.toolbar.getGlobalVisibleRect(toolbarRect)
                setPopupTopGuideY(toolbarRect.bottom)

                // With the keyboard up, the minimum height is the larger of (scroll height − field
                // top) and 150 dp. For example, 1200 − 900 = 300 px against 150 dp = 450 px at
                // density 3 gives 450 px.
                if (keyboardHeight > 0) {
                    minHeight = Math.max(
                        binding.scrollView.height - binding.descriptionField.top,
                        DimensionUtils.dpToPx(
                            this@ReviewDraftActivity,
                            150
                        )
                    )
                    // A one-line description scrolls back to the top so the content above the
                    // field stays in view.
                    if (lineCount == 1) {
                        binding.scrollView.smoothScrollTo(0, 0)
                    }
                } else {
                    minHeight = computeAvailableHeight()
                }
            }
        }
        observeKeyboardHeight(this, keyboardHeightListener)

        // Heights read before the first layout pass are 0, so the starting minimum height is
        // computed in a posted runnable, after layout.
        binding.scrollView.post {
            binding.descriptionField.minHeight = computeAvailableHeight()
        }

        binding.photoList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(ItemSpacingDecoration())
        }
        // Without video permission, the buttons container becomes invisible and keeps its space,
        // and its listeners are never attached.
        if (canCreateVideoStyle()) {
            binding.photoList.gone()
            binding.mediaButtonsContainer.root.visible()

            binding.mediaButtonsContainer.addMediaButton.setOnClickListener { openPhotoPicker() }
            binding.mediaButtonsContainer.addVideoButton.setOnClickListener { openVideoPicker() }
        } else {
            binding.mediaButtonsContainer.root.invisible()
        }

        binding.tagGroup.visible()
        binding.tagRightArrow.setOnClickListener {
            openStyleInfoEditor()
        }
        binding.tagLabel.setOnClickListener {
            openStyleInfoEditor()
        }

        // Each tap flips the selected state, which picks both the arrow icon and whether the
        // section is shown. The scroll is posted so it runs after the new visibility is laid out;
        // the height field gets focus on both expand and collapse.
        binding.bioInformation.apply {
            setOnClickListener {
                isSelected = !isSelected
                setEndDrawable(if (isSelected) R.drawable.ic_arrow_up_gray else R.drawable.ic_arrow_down)
                binding.bioInformationGroup.visibility = if (isSelected) View.VISIBLE else View.GONE
                binding.scrollView.post {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                }

                binding.heightField.post {
                    binding.heightField.requestFocus()
                }
            }
        }
        // Collapsing uses invisible, not gone, so the policy group keeps its space; the expand
        // event is tracked only when opening.
        binding.danchuPolicy.apply {
            setOnClickListener {
                isSelected = !isSelected
                if (isSelected) {
                    setEndDrawable(R.drawable.ic_arrow_up_gray)
                    binding.danchuPolicyGroup.visible()
                    eventTracker.track(PolicyExpandEvent)
                } else {
                    setEndDrawable(R.drawable.ic_arrow_down)
                    binding.danchuPolicyGroup.invisible()
                }
                binding.scrollView.post {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                }
            }
        }

        // The hint, right padding and line spacing change only when the tooltip is enabled; 2 dp
        // of extra spacing is added while the current multiplier is kept.
        if (isRewardTooltipEnabled()) {
            with(binding.descriptionField)
            {
                hint = "착용 사진 또는 직접 찍은 사진을 포함해 후기를 작성해주시면 심사 후 단추 500개를 드립니다.\n"

                val rightPaddingDp = 56
                setPaddingRight(dpToPixels(rightPaddingDp))
                setLineSpacing(dpToPixelsFloat(2f), lineSpacingMultiplier)
            }

            binding.rewardTooltip.visible()

            // Android does not deliver clicks to a disabled view, so the icon's enabled flag
            // doubles as the tooltip state: false while the tooltip is shown, true once a hide has
            // finished.
            binding.rewardDescriptionWithIcon.apply {
                visible()

                setOnClickListener {
                    animateRewardTooltipIn()

                    eventTracker.track(RewardTooltipClickEvent)
                }
            }

            // Every touch that contentContainer sees and that falls outside the tooltip's bounds
            // tries to hide it; touches inside are ignored.
            binding.contentContainer.setOnObserveTouchEvent { event: MotionEvent? ->
                if (event != null) {
                    if (isTouchInsideTooltip(event)) {
                        return@setOnObserveTouchEvent
                    }

                    hideRewardTooltip()
                }
            }
        }
    }

    private fun updateTagSummary(selectedTags: List<BrandTag>, partnerBrand: BrandTag?) {
        // With a partner brand and partnership rights, the count is the full number of selected
        // tags: a partner plus 2 tags gives the format with 2. Otherwise the first tag's category
        // is shown plus the rest: 3 tags gives the format with 2.
        binding.tagRightArrow.text = if (canCreatePartnership() && partnerBrand != null) {
            if (selectedTags.isNotEmpty()) {
                getString(R.string.brand_tag_s_and_d_more, partnerBrand.displayLabel, selectedTags.size)
            } else {
                partnerBrand.displayLabel
            }
        } else {
            when (selectedTags.size) {
                0 -> emptyLabel()
                1 -> {
                    // A first tag with no category makes the label text null, for both one and
                    // several tags.
                    selectedTags[0].category?.let {
                        getString(it.label)
                    }
                }
                else -> {
                    selectedTags[0].category?.let {
                        getString(R.string.brand_tag_s_and_d_more, getString(it.label), selectedTags.size - 1)
                    }
                }
            }
        }
    }

    private fun canCreatePartnership(): Boolean {
        // A null current user counts as having no partnership rights.
        return userStore.currentUser?.canCreatePartnership == true
    }

    /**
     * The room left for the description is the scroll view height minus the field's top and the
     * sections and dividers below it. A tall layout can make the result negative.
     */
    private fun computeAvailableHeight(): Int {
        return binding.run {
            scrollView.height -
                    descriptionField.top -
                    bioInformation.height - danchuPolicy.height -
                    tagLabel.height - tagDivider.height - bioInformationDivider.height -
                    danchuPolicyDivider.height
        }
    }

    private fun hasUnsavedDraft(): Boolean {
        // This is false until the first ViewData exists. Otherwise it is false only when all four
        // hold: blank description, no images, non-blank userGoodsId and no tags. A blank form
        // whose userGoodsId is null still counts as unsaved.
        return viewModel.currentViewData?.run {
            !(description.isBlank() && images.isEmpty() && !info.userGoodsId.isNullOrBlank() && tags.isEmpty())
        } ?: false
    }

    /**
     * Saving does not finish the screen here; that waits for SAVED_UPLOAD_DRAFT. Discarding
     * returns RESULT_OK. The no-draft path finishes without setting a result, so the caller gets
     * the default RESULT_CANCELED.
     */
    private fun showExitDialogIfNeeded() {
        if (hasUnsavedDraft()) {
            AlertDialog.Builder(this)
                .setTitle("임시 저장하시겠어요?")
                .setMessage("작성 중인 내용을 사용해 나중에 다시 업로드 하실 수 있습니다.")
                .setPositiveButton("저장") { dialog, _ ->
                    dialog.dismiss()
                    saveDraft()
                }
                .setNegativeButton("종료") { dialog, _ ->
                    dialog.dismiss()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                .create().show()
        } else {
            finish()
        }
    }

    private fun saveDraft() {
        // This sends the action only; the saved state and the finish come back later through
        // bindViewData.
        viewModel.dispatch(ReviewDraftViewModel.Action.SaveDraft)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results other than RESULT_OK are dropped, so cancelling a picker or editor changes
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_PHOTO -> {
                    // PhotoSelected carries no data; nothing from the result intent is read for
                    // photos.
                    viewModel.dispatch(ReviewDraftViewModel.Action.PhotoSelected)
                }

                REQUEST_CODE_STYLE_INFO -> {
                    // A missing tag array becomes an empty list, so an OK result without tags
                    // clears the selection. The partner brand may be null.
                    val selectedTags = data?.getParcelableArrayExtra("RESULT_KEY_BRAND_TAGS")
                        ?.mapNotNull { it as? BrandTag } ?: emptyList()
                    val partnerBrand = data?.getParcelableExtra<BrandTag>("RESULT_KEY_PARTNER_BRAND")
                    viewModel.dispatch(ReviewDraftViewModel.Action.BrandTagsChanged(selectedTags, partnerBrand))
                }

                REQUEST_CODE_VIDEO -> {
                    // An OK result with no VideoEditConfig under KEY_RESULT sends no action.
                    data?.getParcelableExtra<VideoEditConfig>("KEY_RESULT")?.let {
                        viewModel.dispatch(ReviewDraftViewModel.Action.VideoEdited(it))
                    }
                }
            }
        }
    }

    private fun openStyleInfoEditor() {
        // Both values are null before the first ViewData arrives, so the editor then opens with
        // nothing selected.
        StyleInfoEditActivity.start(
            activity = this,
            requestCode = REQUEST_CODE_STYLE_INFO,
            selectedTags = viewModel.currentViewData?.tags,
            partnerBrand = viewModel.currentViewData?.partnerBrand
        )
        eventTracker.track(
            ScreenViewEvent(AnalyticsScreen.UPLOAD_ADD_REVIEW.screenName)
        )
    }

    private fun openPhotoPicker() {
        PhotoPickerActivity.start(this, REQUEST_CODE_PHOTO)
    }

    private fun openVideoPicker() {
        // The picker slides up from the bottom, and 0 means this screen plays no exit animation.
        VideoPickActivity.start(
            activity = this,
            requestCode = REQUEST_CODE_VIDEO,
            prevScreen = AnalyticsScreen.UPLOAD_ADD_REVIEW.screenName,
            screenController = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_up, 0).toBundle()
        )
    }

    private fun isRewardTooltipEnabled(): Boolean {
        // Both the feature flag and the remote config switch must be on.
        return featureFlagManager.isEnabled(FeatureFlag.REVIEW_REWARD_TOOLTIP) &&
                remoteConfigManager.isRewardTooltipEnabled()
    }

    private fun canCreateVideoStyle(): Boolean {
        // Either the remote config switch or the user's own flag is enough; a null user falls back
        // to remote config alone.
        return remoteConfigManager.isVideoEnabled() || userStore.currentUser?.canCreateVideoStyle ?: false
    }

    private fun createMediaAdapter(): MediaPhotoAdapter {
        return MediaPhotoAdapter(
            onAddMediaClick = { openPhotoPicker() },
            onClicked = { position, isVideo ->
                if (isVideo) {
                    // Tapping a video opens the editor on the first Video in the images list,
                    // using its saved trim and mute settings; a video with no config does nothing.
                    val video = viewModel.currentViewData?.images
                        ?.filterIsInstance<UploadSelectMedia.Video>()
                        ?.firstOrNull()

                    video?.config?.let {
                        VideoEditActivity.start(
                            context = this,
                            arguments = VideoEditArguments(
                                it.uri,
                                it.path,
                                it.duration,
                                it.startTime,
                                it.isMuted,
                                it.endTime
                            ),
                            requestCode = REQUEST_CODE_VIDEO,
                            options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_up, 0).toBundle()
                        )
                    }
                } else {
                    // Tapping a photo opens full screen with every item's path, starting at the
                    // tapped position of that same list.
                    viewModel.currentViewData?.images?.run {
                        if (isNotEmpty()) {
                            FullScreenPicturesActivity.start(
                                this@ReviewDraftActivity,
                                map { it.path },
                                position
                            )
                        }
                    }
                }
            },
            onDelete = { position, isVideo ->
                if (isVideo) {
                    // A video is deleted only after confirmation; photos below are deleted right
                    // away by their adapter position.
                    AlertDialog.Builder(this)
                        .setMessage("동영상을 삭제하시겠습니까?\n삭제 시 동영상 편집 내역도 삭제 됩니다.")
                        .setPositiveButton(R.string.upload_contents_delete) { dialog, _ ->
                            viewModel.dispatch(ReviewDraftViewModel.Action.DeleteVideo)
                            dialog.dismiss()
                        }
                        .setNegativeButton(R.string.cancel) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .create().show()
                } else {
                    viewModel.dispatch(ReviewDraftViewModel.Action.DeletePhoto(position))
                }
            }
        )
    }

    private fun hideRewardTooltip() {
        // This returns while any tooltip animation runs, and also when the icon is already
        // enabled, meaning the tooltip is already hidden.
        if (isTooltipAnimating || binding.rewardDescriptionWithIcon.isEnabled) {
            return
        }

        isTooltipAnimating = true

        binding.rewardTooltip.apply {
            // The pivot is the bottom centre, so the tooltip shrinks to zero and fades out toward
            // its bottom edge.
            pivotX = width / 2f
            pivotY = height.toFloat()
            animate().alpha(0f).scaleX(0f).scaleY(0f).withEndAction {
                // Re-enabling the icon marks the tooltip as hidden and lets the icon's click show
                // it again.
                binding.rewardDescriptionWithIcon.isEnabled = true
                isTooltipAnimating = false
            }.start()
        }
    }

    private fun animateRewardTooltipIn() {
        // Disabling the icon marks the tooltip as shown; it stays disabled until a hide finishes.
        binding.rewardDescriptionWithIcon.isEnabled = false
        isTooltipAnimating = true

        binding.rewardTooltip.apply {
            // The start values reset everything the hide animation left behind (scale 0, alpha 0)
            // and place the tooltip one icon-height lower, so it slides up into place.
            translationY = binding.rewardDescriptionWithIcon.height.toFloat()
            alpha = 0f
            scaleX = 1f
            scaleY = 1f
            // The pivot is the bottom-left corner, so the rotation wobble swings around that
            // point.
            pivotX = 0f
            pivotY = binding.rewardTooltip.height.toFloat()
        }

        // The slide and fade take 100 ms, while the rotation goes through 0 → −3 → 2 → 0 degrees
        // over 400 ms. The set ends after the longer one, and only then is the animating flag
        // cleared.
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofPropertyValuesHolder(
                    binding.rewardTooltip,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f),
                    PropertyValuesHolder.ofFloat(View.ALPHA, 1f)
                ).apply {
                    duration = 100
                },
                ObjectAnimator.ofFloat(
                    binding.rewardTooltip,
                    View.ROTATION,
                    0f, -3f, 2f, 0f
                ).apply {
                    duration = 400
                }
            )
            doOnAnimationEnd {
                isTooltipAnimating = false
            }
            start()
        }
    }

    /**
     * The bounds are inclusive. The tooltip's left, right, top and bottom are relative to its
     * parent, so they match the event's x and y only when both share the same coordinate space.
     */
    private fun isTouchInsideTooltip(e: MotionEvent): Boolean {
        with(binding.rewardTooltip) {
            return e.x in left.toFloat()..right.toFloat() && e.y in top.toFloat()..bottom.toFloat()
        }
    }
}
