/*
 * Lets the user pick a video from a device album and hands it to an edit screen. Once the view
 * exists, the album spinner and the three-column grid are set up, album results are pushed into
 * the spinner, and read-storage permission is requested, with a grant asking the view model to
 * load albums. Picking an album tells the view model to select it, and every state change rebuilds
 * the grid from the album and video results. Tapping a video opens the editor for a result, and a
 * successful edit is passed up to the hosting activity, which then finishes.
 */
package com.tortefen.android.feature.upload.video

import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import app.tracking.TrackerHolder
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.tortefen.android.R
import com.tortefen.android.analytics2.VisitVideoPickerEvent
import com.tortefen.android.binding.VideoPickBinding
import com.tortefen.android.feature.photopicker.PhotoItemDecoration
import com.tortefen.android.feature.shared.design.SmallLoadingIndicatorModel
import com.tortefen.android.feature.shared.dialog2.ConfirmDialog
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.simpleController
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.formatDuration
import com.tortefen.common.util.getColorCompat
import com.tortefen.ui.feature.upload.EmptyMediaViewModel
import com.tortefen.ui.feature.upload.VideoGridItemViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.parcel.Parcelize

class VideoPickFragment : BaseMavericksFragment<VideoPickBinding>(VideoPickBinding::inflate) {

    /**
     * Scoped to this fragment; its state feeds both the spinner, through observeVideos, and the
     * grid, through invalidate.
     */
    private val viewModel: VideoPickViewModel by fragmentViewModel()

    /**
     * Shared by the spinner and its selection listener, which reads the chosen album back from it
     * by position.
     */
    private val adapter = AlbumSpinnerAdapter()

    /**
     * Only the grid needs rebuilding here, because the spinner gets its albums separately in
     * observeVideos.
     */
    override fun invalidate() {
        binding.videoGrid.requestModelBuild()
    }

    /**
     * previousScreen is only forwarded to the visit tracking event and may be null.
     */
    @Parcelize
    data class Arguments(
        val previousScreen: String?
    ) : Parcelable

    private val arguments: Arguments by args()

    private val previousScreen: String?
        get() = arguments.previousScreen

    /**
     * When the album result holds no value, as while loading, the update is skipped and the
     * spinner keeps its current list.
     */
    private fun observeVideos() {
        viewModel.onEach(VideoPickState::buckets) {
            adapter.setBuckets(it() ?: return@onEach)
        }
    }

    private fun setupViews() {
        binding.bucketSpinner.apply {
            // Moves the dropdown down by 28dp, converted to pixels for the screen density.
            dropDownVerticalOffset = dipIntToPixels(28)
            adapter = this@VideoPickFragment.adapter
            onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Maps the row position back to its album through the shared adapter and
                        // hands that album to the view model.
                        viewModel.selectBucket(this@VideoPickFragment.adapter.getItem(position))
                    }

                    // Left empty, so a cleared selection leaves the view model's chosen album
                    // unchanged.
                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
        }

        binding.videoGrid.apply {
            // Rebuilds every grid model from the whole state on each invalidation. The two
            // empty-notice branches cannot both run: the first needs videos Uninitialized, which
            // is never complete, so the id "empty" stays unique.
            val videoListController =
                simpleController(viewModel) { state ->
                    if (state.buckets is Loading || state.videos is Loading) {
                        add(
                            SmallLoadingIndicatorModel().apply {
                                id("loading")
                            }
                        )
                        return@simpleController
                    }

                    // complete covers failure as well, and a failed result holds no value, so a
                    // failed album load also shows the empty notice.
                    if (state.buckets.complete && state.buckets().isNullOrEmpty() && state.videos is Uninitialized) {
                        add(
                            EmptyMediaViewModel().apply {
                                id("empty")
                                description("업로드 할 수 있는\n동영상이 없습니다.")
                                icon(R.drawable.ic_video_line_32)
                            }
                        )
                    }

                    // A failed video load is complete with no value, so it shows the empty notice
                    // rather than any error.
                    if (state.videos.complete) {
                        val videos = state.videos()
                        if (videos.isNullOrEmpty()) {
                            add(
                                EmptyMediaViewModel().apply {
                                    id("empty")
                                    description("업로드 할 수 있는\n동영상이 없습니다.")
                                    icon(R.drawable.ic_video_line_32)
                                }
                            )
                        } else {
                            videos.forEach { video ->
                                add(
                                    VideoGridItemViewModel().apply {
                                        // The content URI is the model id, so a video keeps the
                                        // same cell across rebuilds.
                                        id(video.uri.toString())
                                        thumbnail(video.uri.toString())
                                        duration(video.durationMs.formatDuration())
                                        clickListener(
                                            View.OnClickListener {
                                                // Opens the editor with a slide-up enter animation
                                                // and no exit animation; its outcome comes back to
                                                // onActivityResult under REQUEST_VIDEO_EDIT.
                                                VideoEditActivity.launchForResult(
                                                    this@VideoPickFragment,
                                                    VideoEditArguments(
                                                        uri = video.uri
                                                    ),
                                                    REQUEST_VIDEO_EDIT,
                                                    ActivityOptions.makeCustomAnimation(
                                                        requireContext(),
                                                        R.anim.slide_in_up,
                                                        0
                                                    ).toBundle()
                                                )
                                            }
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            // The span count is set on the controller before the layout manager is built, so the
            // grid and the controller's span lookup both use three columns.
            videoListController.spanCount = 3
            layoutManager =
                GridLayoutManager(requireContext(), videoListController.spanCount).also {
                    it.spanSizeLookup = videoListController.spanSizeLookup
                }
            setController(videoListController)

            addItemDecoration(PhotoItemDecoration(requireContext()))
            // With no item animator, rebuilds such as switching albums swap cells without fade or
            // move effects.
            itemAnimator = null
        }

        // Closes the picker without setting a result.
        binding.exitButton.setOnClickListener { activity?.finish() }
    }

    /**
     * requestEach emits one result for the single permission. A grant loads albums. A denial that
     * still allows a rationale shows an explanation with a retry, and any other denial points to
     * app settings. Nothing happens when the fragment is detached, and the subscription is
     * disposed with the view.
     */
    private fun requestStoragePermission() {
        activity?.let {
            disposeOnDestroyView(
                RxPermissions(this)
                    .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe {
                        when {
                            it.granted -> viewModel.loadBuckets()
                            it.shouldShowRequestPermissionRationale -> showStoragePermissionDenied()
                            else -> buildOpenSettingsDialog()
                        }
                    }
            )
        }
    }

    /**
     * Offers two choices: retry, which requests the permission again, or give up, which finishes
     * the hosting activity. The activity check avoids requireActivity throwing while detached.
     */
    private fun showStoragePermissionDenied() {
        if (activity != null) {
            // Referenced by the button listeners so they can close the dialog they belong to
            var dialog: Dialog? = null
            dialog =
                ConfirmDialog(
                    requireActivity(),
                    R.string.description_write_storage_deny,
                    View.OnClickListener {
                        dialog?.dismiss()
                        requestStoragePermission()
                    },
                    View.OnClickListener {
                        dialog?.dismiss()
                        requireActivity().finish()
                    }
                )
            dialog?.show()
        }
    }

    /**
     * Offers to open this app's system settings page. Both buttons finish the activity, so the
     * picker never stays open without the permission.
     */
    private fun buildOpenSettingsDialog() {
        val context = requireContext()
        val message =
            SpannableStringBuilder().apply {
                val color = context.getColorCompat(R.color.color_point_light_mode)
                val colorSpan = ForegroundColorSpan(color)

                // Recording the start before appending makes the colour span cover exactly the
                // appended label.
                val index = length
                append(context.getString(R.string.open_app_settings))
                setSpan(colorSpan, index, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

        AlertDialog
            .Builder(context)
            .setMessage(R.string.storage_permission_change_instruction)
            .setPositiveButton(SpannedString(message)) { _, _ ->
                startActivity(
                    Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The package URI opens the settings detail page of this app rather than a
                        // general list.
                        data = Uri.fromParts("package", requireActivity().packageName, null)
                    }
                )

                requireActivity().finish()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                requireActivity().finish()
            }
            .create()
            .show()
    }

    /**
     * Runs on every resume, so coming back from the editor or the settings screen logs another
     * visit.
     */
    override fun onResume() {
        super.onResume()
        TrackerHolder.getEventTracker()
            .track(VisitVideoPickerEvent(previousScreen))
    }

    /**
     * The views and the album observer are set up before the permission request, because a grant
     * starts album loading and can arrive at once when access was already given.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeVideos()
        requestStoragePermission()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful edit is forwarded, with the editor's intent passed on unchanged. A
        // cancelled edit leaves the picker open for another choice.
        if (requestCode == REQUEST_VIDEO_EDIT && resultCode == Activity.RESULT_OK) {
            activity?.also {
                it.setResult(resultCode, data)
                it.finish()
            }
        }
    }

    companion object {
        /**
         * Tags results that come back from the video edit screen.
         */
        private const val REQUEST_VIDEO_EDIT = 1
    }
}
