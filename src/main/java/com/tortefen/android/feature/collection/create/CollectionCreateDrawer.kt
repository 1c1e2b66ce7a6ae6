/*
 * Shows a bottom-sheet drawer where the user names a new collection over a cover image, and sends
 * the title to CreateCollectionViewModel. onViewCreated wires the views first and then subscribes
 * to state, which starts from CollectionCreateArgs. State changes drive the progress bar, the
 * cover preview and completion. A cropped photo from PhotoPickerActivity comes back through
 * onActivityResult as a file path. Once a successful request carries a created collection, the
 * drawer tells its parent fragment and dismisses itself.
 */
package com.tortefen.android.feature.collection.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.asMavericksArgs
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tortefen.android.R
import com.tortefen.android.binding.CollectionCreateBinding
import com.tortefen.android.feature.photopicker.PhotoPickerActivity
import com.tortefen.android.imagecrop.ImageCropSpec
import com.tortefen.android.mavericks.BaseMvRxDrawer
import com.tortefen.android.shared.utils.SourceScreen
import com.tortefen.common.ImageUrls
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setOnActionListener
import com.tortefen.network.model.collection.Collection
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

class CollectionCreateDrawer : BaseMvRxDrawer() {

    /**
     * Only a parent fragment that implements this hears about the new collection. Any other parent
     * is skipped by the safe cast, and the drawer still dismisses.
     */
    interface CollectionCreatedListener {
        fun onCollectionCreated(collection: Collection)
    }

    /**
     * The first access inflates the layout and attaches it to contentContainer, and later accesses
     * reuse that same view tree.
     */
    private val binding by lazy {
        CollectionCreateBinding.inflate(layoutInflater, contentContainer, true)
    }

    private val viewModel: CreateCollectionViewModel by fragmentViewModel()

    /**
     * Kept so onDestroyView can remove the keyboard listener, which is registered against the
     * activity rather than this view.
     */
    private var keyboardUnregistrar: Unregistrar? = null

    private fun setupViews() {
        // 키보드가 열리면 바텀시트를 펼친다
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(requireActivity(), object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                // Only an opening keyboard expands the sheet. When the keyboard closes, the sheet
                // stays in whatever state it is in.
                if (isOpen) {
                    binding.root.postDelayed({
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }, 10)
                }
            }
        })
        progressBar.setGone()
        title.text = getString(R.string.new_collection)

        // A new photo can be picked only when the cover is a File, so taps do nothing on an Id
        // cover. The request code is the CropImage ordinal, which onActivityResult maps back, and
        // the 1:1 spec asks for a square crop.
        binding.collectionImage.setOnClickListener {
            withState(viewModel) { state ->
                if (state.coverImage is CoverImage.File) {
                    PhotoPickerActivity.Launcher.startForFragment(
                        this,
                        SourceScreen.CropImage.ordinal,
                        cropSpec = ImageCropSpec(1, 1)
                    )
                }
            }
        }

        // The top and bottom gradient overlays get the same 4dp rounded corners as the cover
        // image, so their edges line up.
        Glide.with(this)
            .load(R.drawable.gradient_gray_100_20_0)
            .transform(RoundedCorners(fragmentDipToPxInt(4)))
            .into(binding.imageTopOverlay)

        Glide.with(this)
            .load(R.drawable.gradient_gray_100_0_20)
            .transform(RoundedCorners(fragmentDipToPxInt(4)))
            .into(binding.imageBottomOverlay)

        binding.collectionTitleEditText.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Blank titles keep confirm disabled. For example, "  " disables it and "a "
                    // enables it.
                    binding.confirmButton.isEnabled = !editable.isNullOrBlank()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            // The keyboard's Done action reuses the confirm button's click handler instead of
            // submitting separately.
            setOnActionListener(EditorInfo.IME_ACTION_DONE) {
                binding.confirmButton.performClick()
            }
        }

        binding.confirmButton.setOnClickListener {
            // The fallback title is used only when the text is null. The drawer has no
            // description field.
            viewModel.submitCollection(
                title = binding.collectionTitleEditText.text?.toString()
                    ?: getString(R.string.new_collection),
                description = null
            )
        }
    }

    private fun observeState() {
        // The progress bar shows only while the request is Loading. This overrides the setGone
        // done in setupViews.
        viewModel.selectSubscribe(
            CollectionCreateState::createRequest,
            UniqueOnly("create_request")
        ) { createRequest ->
            progressBar.isVisible = createRequest is Loading
        }

        // Both values must line up: the request must be a Success and the collection must be
        // non-null. UniqueOnly with its own id stops a replayed state, such as after the view is
        // recreated, from notifying the parent and dismissing a second time.
        viewModel.selectSubscribe(
            CollectionCreateState::createRequest,
            CollectionCreateState::createdCollection,
            UniqueOnly("create_complete")
        ) { createRequest, createdCollection ->
            if (createRequest is Success && createdCollection != null) {
                (parentFragment as? CollectionCreatedListener)
                    ?.onCollectionCreated(createdCollection)
                dismiss()
            }
        }

        viewModel.selectSubscribe(
            CollectionCreateState::coverImage,
            UniqueOnly("cover_image")
        ) { coverImage ->
            val coverImageUrl = when (coverImage) {
                is CoverImage.File -> {
                    coverImage.imagePath
                }
                is CoverImage.Id -> {
                    // An Id cover is turned into its original-size image URL through ImageUrls.
                    ImageUrls.instance.originalUrl(coverImage.imageId)
                }
                else -> null
            }
            Glide.with(this)
                .load(coverImageUrl)
                .placeholder(R.drawable.shape_placeholder_gray10_4dp)
                .transform(CenterCrop(), RoundedCorners(fragmentDipToPxInt(4)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.collectionImage)
        }
    }

    /**
     * setupViews must run before observeState. Its views and listeners then exist, and its default
     * hidden progress bar is set before the subscriptions can change it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeState()
    }

    override fun onDestroyView() {
        // Unregistered before super so the activity-level listener no longer holds this drawer.
        // Nulling it makes a repeated call a no-op.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker results leave the cover unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // The request code is decoded back into a SourceScreen, and only the CropImage code set in
        // setupViews is handled. Missing data or a missing image-path extra is ignored.
        when (SourceScreen.fromOrdinal(requestCode)) {
            SourceScreen.CropImage -> {
                data?.getStringExtra("image-path")?.let { imagePath ->
                    viewModel.setCoverImagePath(imagePath)
                }
            }
            else -> {}
        }
    }

    /**
     * All rendering happens in the selectSubscribe callbacks, so the general invalidate hook does
     * nothing.
     */
    override fun invalidate() = Unit

    companion object {

        /**
         * The cover is wrapped in args so Mavericks can build the first CollectionCreateState from
         * them.
         */
        fun newInstance(coverImageId: CoverImage): CollectionCreateDrawer =
            CollectionCreateDrawer().apply {
                arguments = CollectionCreateArgs(coverImageId).asMavericksArgs()
            }
    }
}
