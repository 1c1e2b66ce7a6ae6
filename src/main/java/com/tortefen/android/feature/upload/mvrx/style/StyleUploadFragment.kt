/*
 * Builds the screen where a user composes a style post from photos or one edited video, a
 * description, brand tags and goods tags, and hands the result to an upload service. User actions
 * launch picker or editor activities with request codes; onActivityResult turns each returned
 * result into a call on StyleUploadViewModel. The view model state is the single source for the
 * form: selectSubscribe callbacks push media, goods and tag labels back into the form card.
 * Pressing the right header button snapshots that state into UploadStyleService and finishes the
 * activity, so the upload continues after this screen is gone.
 */
package com.tortefen.android.feature.upload.mvrx.style

import android.app.Activity
import android.app.ActivityOptions
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.feature.photopicker.PhotoPickerActivity
import com.tortefen.android.feature.shared.FullScreenPicturesActivity
import com.tortefen.android.feature.shared.dialog2.PopupDialogs
import com.tortefen.android.feature.upload.StyleInfoEditActivity
import com.tortefen.android.feature.upload.UploadSelectMedia
import com.tortefen.android.feature.upload.UploadStyleService
import com.tortefen.android.feature.upload.mvrx.UploadType as Type
import com.tortefen.android.feature.upload.search.UploadGoodsSearchActivity
import com.tortefen.android.feature.upload.video.VideoEditActivity
import com.tortefen.android.feature.upload.video.VideoEditArguments
import com.tortefen.android.feature.upload.video.VideoEditConfig
import com.tortefen.android.feature.upload.video.VideoPickActivity
import com.tortefen.android.analytics2.VisitCreateStyle
import com.tortefen.android.analytics2.ClickAddTag
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.state.SelectedMediaStore
import com.tortefen.android.binding.FragmentStyleUploadBinding
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.common.emptyString
import com.tortefen.common.util.addOnGlobalLayoutAction
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.util.getTintDrawable
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.upload.BrandTag
import com.tortefen.ui.designsystem.tooltip.Tooltip
import app.event.EventTracker
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Request codes route activity results back into onActivityResult; the view is driven by
 * selectSubscribe callbacks rather than invalidate.
 */
class StyleUploadFragment : BaseMavericksFragment<FragmentStyleUploadBinding>(FragmentStyleUploadBinding::inflate) {
    companion object {
        private const val REQUEST_CODE_PICK_PHOTO = 100
        // Video picking and video editing share the same request code
        private const val REQUEST_CODE_PICK_VIDEO = 101
        /**
         * Since this equals the video pick code, results from both the picker and the editor are
         * handled by the REQUEST_CODE_VIDEO_EDIT branch below.
         */
        private const val REQUEST_CODE_VIDEO_EDIT = 101
        private const val REQUEST_CODE_PICK_GOODS = 102
        private const val REQUEST_CODE_PICK_BRANDS = 103
    }

    @Inject
    lateinit var eventTracker: EventTracker
    @Inject
    lateinit var uploadManager: SelectedMediaStore
    @Inject
    lateinit var sharePreferenceManager: AppPreferences

    private var tooltip: Tooltip? = null
    private var dialog: Dialog? = null

    private val viewModel: StyleUploadViewModel by fragmentViewModel()

    /**
     * Any result other than RESULT_OK, such as a cancelled picker, returns before touching the
     * view model, so the form keeps its previous state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_PICK_PHOTO -> {
                // The photo picker's selection is read from the injected SelectedMediaStore, not
                // from the result intent; a null store list becomes an empty list.
                val images = uploadManager.images ?: emptyList()
                viewModel.setMedias(images)
            }

            // Expects a VideoEditConfig under "KEY_RESULT"; a missing intent or extra leaves the
            // media unchanged.
            REQUEST_CODE_VIDEO_EDIT -> {
                data ?: return
                val config = data.getParcelableExtra<VideoEditConfig>("KEY_RESULT") ?: return

                // The current epoch time in milliseconds serves as the video id.
                val videoId = DateTime.now().millis
                val coverImagePath = config.coverImage.absolutePath
                // Duration is the trimmed span, for example start 2000 ms and end 9500 ms give
                // 7500 ms.
                val duration = config.endTimeMs - config.startTimeMs
                val video = UploadSelectMedia.Video(
                    id = videoId,
                    thumbnailPath = coverImagePath,
                    durationMs = duration,
                    videoEditConfig = config
                )

                // The video is passed as a one-item list, so the media list holds just this video.
                viewModel.setMedias(listOf(video))
            }

            REQUEST_CODE_PICK_GOODS -> {
                data ?: return
                val removedGoods = data.getParcelableExtra<GoodsOverviewContent>(
                    "EXTRA_PARCELABLE_GOODS_TAGS"
                ) ?: return

                viewModel.addGoods(removedGoods)
            }

            // Array entries that are not BrandTag are dropped; with no intent the view model still
            // receives an empty list and a null partner tag.
            REQUEST_CODE_PICK_BRANDS -> {
                val brandTags = data?.getParcelableArrayExtra("RESULT_KEY_BRAND_TAGS")
                    ?.mapNotNull { it as? BrandTag }
                    ?: emptyList()
                val partnerBrandTag = data?.getParcelableExtra<BrandTag>("RESULT_KEY_PARTNER_BRAND")
                viewModel.setBrandTags(brandTags, partnerBrandTag)
            }
        }
    }

    override fun onDestroy() {
        // Dismissing before the fragment goes away keeps the dialog from outliving its window.
        dialog?.dismiss()
        dialog = null
        // Clearing the shared media store means a later upload screen does not start with this
        // screen's photo selection.
        uploadManager.clear()
        super.onDestroy()
    }

    override fun onPause() {
        // Hides the soft keyboard using the focused view's window token and removes any tooltip so
        // neither lingers over the next screen.
        IntentHelpers.toggleSoftInput(false, requireContext(), requireActivity().currentFocus?.windowToken)
        tooltip?.dismiss()
        super.onPause()
    }

    override fun onResume() {
        withState(viewModel) {
            // Logs a visit with the style type on every resume, including returns from picker
            // activities.
            eventTracker.track(VisitCreateStyle(it.type))
        }
        super.onResume()
    }

    /**
     * Baseline y of the form card's bottom component, used to infer keyboard height.
     */
    private var bottomY = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.addOnGlobalLayoutAction {
            with(binding.styleFormCard) {
                // The first layout with a nonzero position becomes the baseline; a zero reading is
                // retried on the next layout.
                if (bottomY == 0) {
                    bottomY = bottomComponentY
                }
                // When the keyboard pushes the component up, the drop is the keyboard height, e.g.
                // baseline 1800 and current 1100 give 700 px, and popups are guided below the
                // header's visible bottom edge.
                if (bottomY > bottomComponentY) {
                    keyboardHeight = bottomY - bottomComponentY
                    popupTopGuideY = Rect().also { head.getGlobalVisibleRect(it) }.bottom
                }
            }
        }

        with(binding.styleFormCard) {
            setSelected(true)
            setVideoUploadEnable(true)
            setMediaList(emptyList())

            // Title and description are read once from the initial state; any type value other
            // than beauty or lifestyle falls back to the fashion title.
            withState(viewModel) { state ->
                head.title = (
                    when (Type.fromValue(state.type)) {
                        Type.BEAUTY -> "뷰티 스타일 업로드"
                        Type.LIFESTYLE -> "라이프 스타일 업로드"
                        else -> "패션 스타일 업로드"
                    }
                )
                description = state.description
            }


            val iconColor = R.color.gray_40
            head.leftButtonIconDrawable = (
                getTintDrawable(R.drawable.ic_direction_back_24_line, iconColor)
            )
            head.setOnRightButtonClickListener(
                View.OnClickListener {
                    // The service gets a snapshot of the current state, with goods ids narrowed to
                    // Int; this button is enabled only while media exist.
                    withState(viewModel) { state ->
                        requireActivity().startService(
                            UploadStyleService.createStyleIntent(
                                context = requireContext(),
                                images = state.medias,
                                description = state.description,
                                taggedGoods = state.goodsTags.map { it.id.toInt() },
                                brandTags = state.brandTags,
                                partnerBrandTag = state.partnerBrandTag,
                                medium = state.medium,
                                previousScreen = state.previousScreen,
                                styleType = state.type
                            )
                        )
                    }

                    // Finishing with RESULT_OK tells the caller the upload was started; the work
                    // itself runs in the service.
                    requireActivity().apply {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            )
            head.setOnLeftButtonClickListener(
                View.OnClickListener { showDiscardDialog() }
            )

            // Each text change is stored in the view model so the discard check and the upload see
            // the latest description.
            onDescriptionChanged = { viewModel.setTitle(it.toString()) }
            onAddPhotoClicked = { PhotoPickerActivity.startForFragment(this@StyleUploadFragment, REQUEST_CODE_PICK_PHOTO) }
            // Opens the video picker with a slide-up entry animation and this screen's analytics
            // name.
            onAddVideoClicked = {
                VideoPickActivity.launchForResult(
                    this@StyleUploadFragment,
                    REQUEST_CODE_PICK_VIDEO,
                    ScreenType.UPLOAD_ADD_STYLE.screenName,
                    ActivityOptions.makeCustomAnimation(
                        requireActivity(),
                        R.anim.slide_in_up,
                        0
                    ).toBundle()
                )
            }

            // Taps and remove taps report the item's position and whether it is a video, which
            // picks the editor or the confirmation path below.
            setOnMediaClicked { position, isVideo -> openMediaEditor(isVideo, position) }
            setOnRemoveMediaClicked { position, isVideo -> confirmMediaDelete(isVideo, position) }

            // The tag editor starts from the current brand and partner tags, and its result
            // returns to the REQUEST_CODE_PICK_BRANDS branch.
            onAddTagClicked = {
                withState(viewModel) { state ->
                    StyleInfoEditActivity.startForResultFromFragment(
                        this@StyleUploadFragment,
                        REQUEST_CODE_PICK_BRANDS,
                        brandTags = state.brandTags,
                        partnerBrandTag = state.partnerBrandTag
                    )
                }
                eventTracker.track(ClickAddTag(ScreenType.UPLOAD_ADD_STYLE.screenName))
            }

            onAddGoodsButtonClicked = (
                View.OnClickListener {
                    UploadGoodsSearchActivity.startFromFragment(this@StyleUploadFragment, requestCode = REQUEST_CODE_PICK_GOODS)
                }
            )

            onGoodsTagRemoveButtonClicked = { viewModel.removeGoods(it) }
            // Passing the already tagged ids lets the search screen start from the current
            // selection.
            onGoodsTagPlusClicked = (
                View.OnClickListener {
                    withState(viewModel) { state ->
                        UploadGoodsSearchActivity.startFromFragment(
                            this@StyleUploadFragment,
                            selectedGoods = state.goodsTags.map { it.id },
                            requestCode = REQUEST_CODE_PICK_GOODS
                        )
                    }
                }
            )
            // Kept equal to the limit checked when toggling the plus button below.
            maxGoodsTagCount = 20
        }

        // UniqueOnly keys keep each subscription from being registered twice across view
        // recreation.
        viewModel.selectSubscribe(StyleUploadState::medias, UniqueOnly("medias")) { medias ->
            binding.styleFormCard.setMediaList(medias)

            withState(viewModel) {
                binding.styleFormCard.head.setRightButtonEnabled(medias.isNotEmpty())

                // The goods tooltip is offered only when media exist, no goods are tagged yet, and
                // the preference flag allows it.
                if (medias.isNotEmpty() && it.goodsTags.isEmpty() && sharePreferenceManager.shouldShowSimilarUserFilter()) {
                    showGoodsTooltip()
                }
            }
        }

        // Counts tagged items across all map values, e.g. {0: [a, b], 1: [c]} gives 3; this and
        // the brand tag subscription both write tagLabel, so the later emission decides the label.
        viewModel.selectSubscribe(StyleUploadState::itemTags, UniqueOnly("itemTags")) { itemTags ->
            binding.styleFormCard.tagLabel = (
                if (itemTags.isEmpty()) {
                    emptyString()
                } else {
                    val allItems = itemTags.values.flatMap { it }
                    getString(R.string.upload_style_tagged_item_count, allItems.size)
                }
            )
        }

        viewModel.selectSubscribe(
            StyleUploadState::brandTags,
            StyleUploadState::partnerBrandTag,
            UniqueOnly("brandTags")
        ) { brandTags, partnerBrandTag ->
            binding.styleFormCard.tagLabel = (
                when {
                    // A partner tag leads the label, with the other brand tags counted as "more"
                    // when any exist.
                    partnerBrandTag != null -> {
                        if (brandTags.isNotEmpty()) {
                            getString(R.string.brand_tag_s_and_d_more, partnerBrandTag.displayLabel, brandTags.size)
                        } else {
                            partnerBrandTag.displayLabel
                        }
                    }

                    brandTags.isEmpty() -> getString(R.string.brand_tag_title)
                    // A single tag shows its category label, or a null label when the tag has no
                    // category.
                    brandTags.size == 1 -> brandTags[0].category?.let { getString(it.label) }
                    else -> {
                        // With several tags, the first tag's category label is shown with the rest
                        // counted, e.g. 3 tags give the first label plus 2 more.
                        brandTags[0].category?.let { category ->
                            getString(category.label)
                                .let { first ->
                                    val more = brandTags.size - 1
                                    getString(R.string.brand_tag_s_and_d_more, first, more)
                                }
                        }
                    }
                }
            )
        }

        // Goods are shown only while media exist; the plus button is disabled once exactly 20
        // goods are tagged.
        viewModel.selectSubscribe(StyleUploadState::goodsTags, UniqueOnly("goodsTag")) { tags ->
            val styleFormCard = binding.styleFormCard
            withState(viewModel) { state ->
                if (state.medias.isNotEmpty()) {
                    styleFormCard.setGoodsList(tags)
                    styleFormCard.setEnableGoodsTagPlusButton(tags.size != 20)
                }
            }
        }
    }

    /**
     * Any open dialog is dismissed first so at most one discard dialog is held in the field.
     */
    private fun showDiscardDialog() {
        dialog?.dismiss()
        dialog = null
        withState(viewModel) { state ->
            if (state.description.isNullOrBlank() &&
                state.itemTags.isEmpty() &&
                state.medias.isEmpty() &&
                state.brandTags.isEmpty() &&
                state.partnerBrandTag == null &&
                state.goodsTags.isEmpty()
            ) {
                // With nothing entered, the screen closes without asking.
                requireActivity().finish()
            } else {
                // Otherwise a two-button dialog asks for confirmation: delete finishes the
                // activity, continue only dismisses the dialog.
                dialog = PopupDialogs.buildTwoButtonDialog(
                    requireContext(),
                    getString(R.string.upload_contents_hold_on),
                    getString(R.string.upload_contents_warning_delete_contents),
                    R.string.upload_contents_delete,
                    R.string.upload_contents_write_coninue,
                    R.color.green,
                    View.OnClickListener { requireActivity().finish() },
                    View.OnClickListener { dialog?.dismiss() }
                )
                dialog?.show()
            }
        }
    }

    private fun showGoodsTooltip() {
        // Once created the tooltip stays in the field, so it is shown at most once per fragment
        // instance.
        if (tooltip == null) {
            tooltip = Tooltip(
                binding.styleFormCard.addGoodsButton,
                binding.root,
                "사진 속 제품 어디 건가요? 내 스타일에 포함된 상품 정보를 알려주세요",
                fragmentDipToPxInt(2),
                Tooltip.Placement.TOP
            )
            tooltip?.show(true)
            // Records in preferences that the tooltip was shown.
            sharePreferenceManager.markSimilarUserFilterClicked()
            // Auto-dismisses after three seconds on the main thread; the timer is disposed with
            // the view so it cannot touch a destroyed view.
            disposeOnDestroyView(
                Completable.timer(3, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onComplete = { tooltip?.dismiss() })
            )
        }
    }

    private fun openMediaEditor(isVideo: Boolean, position: Int) {
        withState(viewModel) { state ->
            if (isVideo) {
                // Uses the first video's edit config whatever the tapped position; with no video
                // or config it does nothing.
                val mediaItem = state.medias
                    .filterIsInstance<UploadSelectMedia.Video>()
                    .firstOrNull()
                    ?.videoEditConfig
                    ?: return@withState
                // Reopens the editor with the earlier trim, ratio, mute and cover settings, and
                // its result replaces the media through the 101 branch.
                VideoEditActivity.launchForResult(
                    this,
                    VideoEditArguments(
                        mediaItem.srcUri,
                        mediaItem.ratio,
                        mediaItem.startTimeMs,
                        mediaItem.endTimeMs,
                        mediaItem.isMute,
                        mediaItem.coverPositionMs
                    ),
                    REQUEST_CODE_VIDEO_EDIT,
                    ActivityOptions.makeCustomAnimation(requireContext(), R.anim.slide_in_up, 0).toBundle()
                )
            } else {
                // The position indexes this image-only list, so it matches the tapped image only
                // while the media are all images.
                val list = state.medias
                    .filterIsInstance<UploadSelectMedia.Image>()
                    .map { it.thumbnailPath }
                    .toMutableList()

                if (list.isNotEmpty()) {
                    FullScreenPicturesActivity.launch(requireContext(), ArrayList(list), position)
                }
            }
        }
    }

    private fun confirmMediaDelete(isVideo: Boolean, position: Int) {
        if (isVideo) {
            // Deleting a video asks first, since its edit settings are dropped with it; images are
            // removed immediately.
            AlertDialog.Builder(requireContext())
                .setMessage("동영상을 삭제하시겠습니까?\n삭제 시 동영상 편집 내역도 삭제 됩니다.")
                .setPositiveButton(R.string.upload_contents_delete) { dialog, _ ->
                    viewModel.removeMedia(position)
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
        } else {
            viewModel.removeMedia(position)
        }
    }

    /**
     * Left empty because all view updates come from the selectSubscribe callbacks in
     * onViewCreated.
     */
    override fun invalidate() {}
}
