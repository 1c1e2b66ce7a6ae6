/*
 * Hosts the question upload form: the view model holds the title, description and media, and the
 * form card's callbacks write into it through its setters. Three selective subscriptions push
 * media changes into the card and recompute whether the head's right button is enabled. Photos
 * return under request code 300 and are read from the shared SelectedMediaStore. An edited video
 * returns under code 301 as a parcelable result, and either result replaces the whole media list.
 * Submitting builds a text body, starts the upload service and finishes the activity with
 * RESULT_OK. Exiting asks for confirmation only when a description or media exists.
 */
package com.tortefen.android.feature.upload.mvrx.qna

import android.app.Activity
import android.app.ActivityOptions
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.R
import com.tortefen.android.analytics2.VisitCreateQna
import com.tortefen.android.binding.FragmentQuestionUploadBinding
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.feature.photopicker.PhotoPickerActivity
import com.tortefen.android.feature.shared.FullScreenPicturesActivity
import com.tortefen.android.feature.shared.dialog2.PopupDialogs
import com.tortefen.android.feature.upload.UploadSelectMedia
import com.tortefen.android.feature.upload.UploadStyleService
import com.tortefen.android.feature.upload.video.VideoEditActivity
import com.tortefen.android.feature.upload.video.VideoEditArguments
import com.tortefen.android.feature.upload.video.VideoEditConfig
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.state.SelectedMediaStore
import com.tortefen.common.util.addOnGlobalLayoutAction
import com.tortefen.common.util.getTintDrawable
import app.event.EventTracker
import javax.inject.Inject
import org.joda.time.DateTime

class QuestionUploadFragment :
    BaseMavericksFragment<FragmentQuestionUploadBinding>(FragmentQuestionUploadBinding::inflate) {

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var uploadManager: SelectedMediaStore

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Scoped to this fragment by fragmentViewModel, so it holds the form state for as long as the
     * fragment does.
     */
    private val viewModel: QuestionUploadViewModel by fragmentViewModel()
    /**
     * The exit dialog currently built by showExitDialog, kept so that it can be dismissed before
     * it is replaced and again in onDestroy.
     */
    private var dialog: Dialog? = null
    /**
     * Holds bottomComponentY from the first layout pass where the field is still 0; later smaller
     * values are read as the keyboard covering the form.
     */
    private var initialBottom = 0

    companion object

    /**
     * Enables the right button unless all three are empty; a title of only spaces counts as blank,
     * so with no media and a blank description the button stays off.
     */
    private fun updateHeadVisibility() {
        withState(viewModel) { state ->
            binding.questionFormCard.head.enableRightButton(
                !(state.medias.isEmpty()
                    && state.title.isNullOrBlank()
                    && state.description.isNullOrBlank())
            )
        }
    }

    override fun invalidate() {
        // State changes are handled by the selective subscriptions in onViewCreated.
    }

    private fun showExitDialog() {
        // Dropping any earlier dialog first keeps repeated back taps from stacking two dialogs.
        dialog?.dismiss()
        dialog = null

        withState(viewModel) { state ->
            if (state.description.isNullOrBlank() && state.medias.isEmpty()) {
                requireActivity().finish()
            } else {
                dialog = PopupDialogs.factory.buildTwoButtonDialog(
                    requireContext(),
                    getString(R.string.upload_contents_hold_on),
                    getString(R.string.upload_contents_warning_delete_contents),
                    R.string.upload_contents_delete,
                    R.string.upload_contents_write_coninue,
                    R.color.green,
                    View.OnClickListener {
                        // The delete button finishes the activity directly, discarding everything
                        // in the form.
                        requireActivity().finish()
                    },
                    View.OnClickListener {
                        dialog?.dismiss()
                    }
                )
                dialog?.show()
            }
        }
    }

    private fun openMedia(isConfirm: Boolean, position: Int) {
        withState(viewModel) { state ->
            if (isConfirm) {
                // Only the first video's edit config is reopened, and request code 301 routes the
                // editor's result to the video branch of onActivityResult.
                val videoEditConfig =
                    state.medias.filterIsInstance<UploadSelectMedia.Video>().firstOrNull()?.videoEditConfig
                if (videoEditConfig != null) {
                    VideoEditActivity.launchForResult(
                        fragment = this,
                        args = VideoEditArguments(
                            uri = videoEditConfig.srcUri,
                            ratio = videoEditConfig.ratio,
                            startTimeMs = videoEditConfig.startTimeMs,
                            endTimeMs = videoEditConfig.endTimeMs,
                            isMute = videoEditConfig.isMute,
                            coverPositionMs = videoEditConfig.coverPositionMs
                        ),
                        requestCode = 301,
                        extras = ActivityOptions.makeCustomAnimation(
                            requireContext(),
                            R.anim.slide_in_up,
                            0
                        ).toBundle()
                    )
                }
            } else {
                // The position is passed unchanged to the viewer, which receives a list holding
                // only the image paths.
                val photoPaths =
                    state.medias.filterIsInstance<UploadSelectMedia.Image>().map { it.thumbnailPath }
                // With no images, nothing is launched.
                if (photoPaths.isNotEmpty()) {
                    FullScreenPicturesActivity.launch(requireContext(), photoPaths, position)
                }
            }
        }
    }

    private fun removeMedia(isConfirm: Boolean, position: Int) {
        // Confirmed removals go through a dialog; the view model drops the item only from the
        // positive button, while the negative button just dismisses through DismissListener.
        if (isConfirm) {
            AlertDialog.Builder(requireContext())
                .setMessage(
                    "동영상을 삭제하시겠습니까?\n" +
                        "삭제 시 동영상 편집 내역도 삭제 됩니다."
                )
                .setPositiveButton(
                    R.string.upload_contents_delete,
                    fun(di: DialogInterface, _: Int) {
                        viewModel.removeMedia(position)
                        di.dismiss()
                    }
                )
                .setNegativeButton(R.string.cancel, DismissListener)
                .create()
                .show()
        } else {
            // Unconfirmed removals apply at once.
            viewModel.removeMedia(position)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Cancelled or failed results leave the state unchanged for both request codes.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Photo picker result
            300 -> {
                // Replaces the whole list with the store's images; a null from the store becomes
                // an empty list.
                viewModel.setMedias(uploadManager.getImages() ?: emptyList())
            }
            // Video editor result
            301 -> {
                // A result without the extra is ignored.
                val config: VideoEditConfig = intent?.getParcelableExtra("KEY_RESULT") ?: return
                // A single video replaces the list, so any chosen photos are dropped. Its duration
                // is the trimmed span, for example 9500 minus 2000 gives 7500 ms, and its id is
                // the current time in milliseconds.
                viewModel.setMedias(
                    listOf<UploadSelectMedia>(
                        UploadSelectMedia.Video(
                            id = DateTime.now().millis,
                            thumbnailPath = config.coverImage.absolutePath,
                            durationMs = config.endTimeMs - config.startTimeMs,
                            videoEditConfig = config
                        )
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        dialog?.dismiss()
        dialog = null
        // Empties the shared store that the 300 branch reads from.
        uploadManager.clear()
        super.onDestroy()
    }

    override fun onPause() {
        // Hides the soft keyboard for the focused view's window; the token is null when nothing
        // has focus.
        IntentHelpers.toggleSoftInput(
            false,
            requireContext(),
            requireActivity().currentFocus?.windowToken
        )

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, including returns from the picker or the video editor.
        eventTracker.track(VisitCreateQna())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each layout pass. For example, an initial value of 1800 followed by 1100 gives a
        // keyboard height of 700, and popups are guided to start below the head's visible bottom
        // edge.
        binding.root.addOnGlobalLayoutAction {
            binding.questionFormCard.apply {
                if (initialBottom == 0) {
                    initialBottom = bottomComponentY
                }

                if (initialBottom > bottomComponentY) {
                    keyboardHeight = initialBottom - bottomComponentY

                    val holdingViewRect = Rect()
                    head.getGlobalVisibleRect(holdingViewRect)

                    popupTopGuideY = holdingViewRect.bottom
                }
            }
        }

        binding.questionFormCard.apply {
            isSelected = true

            head.apply {
                applyTransition(false)
                leftButtonIconDrawable = binding.questionFormCard.getTintDrawable(
                    id = R.drawable.ic_direction_back_24_line,
                    color = R.color.gray_40
                )
                setOnRightButtonClickListener {
                    withState(viewModel) { state ->
                        val body = "${state.title}${if (!state.description.isNullOrBlank()) "\n${state.description}\n#QnA" else "\n#QnA"}"
                        val intent = UploadStyleService.intentFactory
                            .createQnaIntent(
                                requireContext(),
                                state.medias,
                                body,
                                state.medium,
                                state.previousScreen
                            )
                        requireActivity().startService(intent)
                    }
                    // The activity finishes right after the service starts, so the upload runs
                    // without this screen.
                    requireActivity().apply {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
                setOnLeftButtonClickListener { showExitDialog() }
            }

            // Seeds only the title field from state, once, when the view is created.
            withState(viewModel) { state -> title = state.title.orEmpty() }

            onTitleChanged = { text -> viewModel.setTitle(text.toString()) }
            onDescriptionChanged = { text -> viewModel.setDescription(text.toString()) }
            // Request code 300 routes the picker's result to the photo branch of onActivityResult.
            onAddPhotoClicked =
                { PhotoPickerActivity.startForFragment(this@QuestionUploadFragment, 300) }

            head.setOnLeftButtonClickListener { showExitDialog() }

            onMediaClicked = { position, isConfirm ->
                openMedia(
                    isConfirm,
                    position
                )
            }
            onRemoveMediaClicked = { position, isConfirm -> removeMedia(isConfirm, position) }
        }

        // The UniqueOnly ids keep the three subscriptions distinct. Media changes redraw the
        // card's list, and every change recomputes the right button's enabled state.
        viewModel.selectSubscribe(QuestionUploadState::medias, UniqueOnly("medias")) { mediaList ->
            binding.questionFormCard.setMediaList(mediaList)
            updateHeadVisibility()
        }
        viewModel.selectSubscribe(QuestionUploadState::title, UniqueOnly("title")) {
            updateHeadVisibility()
        }
        viewModel.selectSubscribe(QuestionUploadState::description, UniqueOnly("description")) {
            updateHeadVisibility()
        }
    }
}
