/*
 * Shows a tabbed list of guide images in an Epoxy list that is rebuilt from the view-model state
 * on each invalidate. Tab selections go to the view model, and the state's tab is pushed back into
 * the tab layout. Each image reports its load through markFashionImageLoaded or
 * markBeautyImageLoaded, and later builds read the loaded flags to decide which images are
 * visible. Glide preloads images ahead of scrolling, and preload errors go to the event tracker.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.guide

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.EventTracker
import com.airbnb.epoxy.addGlidePreloader
import com.airbnb.epoxy.glidePreloader
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.bumptech.glide.Glide
import com.tortefen.android.binding.ReviewEditorGuideBinding
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.simpleController
import com.tortefen.common.ImageUrls
import javax.inject.Inject

class ReviewEditorGuideFragment :
    BaseMavericksFragment<ReviewEditorGuideBinding>(ReviewEditorGuideBinding::inflate) {

    @Inject
    lateinit var eventTracker: EventTracker

    private val viewModel: ReviewEditorGuideViewModel by fragmentViewModel()
    /**
     * Created once on first use and reused, so invalidate only asks this controller to rebuild its
     * models.
     */
    private val controller by lazy { epoxyController() }

    override fun invalidate() {
        controller.requestModelBuild()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        subscribeViewModelState()
    }

    private fun setupViews() {
        binding.toolbar.setNavigationOnClickListener {
            // The back arrow closes the whole hosting activity.
            activity?.finish()
        }
        binding.tabLayout.onSelected = { tab ->
            viewModel.selectTab(tab)
        }
        binding.epoxyRecycler.run {
            layoutManager = LinearLayoutManager(context)
            // Looks 10 items ahead; a model with no image id passes null to load.
            addGlidePreloader(
                Glide.with(this),
                10,
                { _, err -> eventTracker.trackError(err) },
                glidePreloader<ReviewEditorGuideImageModel> { requestManager, epoxyModel, _ ->
                    requestManager.load(epoxyModel.imageId()?.let { ImageUrls.originalUrl(it) })
                }
            )
            setController(controller)
        }
    }

    private fun subscribeViewModelState() {
        // UniqueOnly with this key keeps the tab from being pushed again to a recreated view when
        // it has not changed.
        viewModel.onEach(ReviewEditorGuideState::tab, UniqueOnly("tab")) { tab ->
            binding.tabLayout.setSelectedTab(tab)
        }
    }

    // Returns the entries of [map] whose position is below [count], in iteration order.
    private fun firstEntries(map: Map<String, Boolean>, count: Int): Map<String, Boolean> {
        // LinkedHashMap keeps the source order, so the caller checks exactly the entries that come
        // before index count; count 0 gives an empty map.
        val result = LinkedHashMap<String, Boolean>()
        map.entries.forEachIndexed { index, entry ->
            if (index < count) {
                result[entry.key] = entry.value
            }
        }
        return result
    }

    private fun epoxyController() = simpleController(viewModel) { state ->
        when (state.tab) {
            ReviewEditorGuideTabLayout.Tab.FASHION -> {
                // With {a=true, b=false, c=false}, a is shown (empty prefix, all is true), b is
                // shown (a loaded), and c is hidden until b loads.
                state.fashionImageIdToLoadedMap.entries.forEachIndexed { i, entry ->
                    reviewEditorGuideImage {
                        // The tab label in the id keeps fashion and beauty models apart if one
                        // image id is in both maps.
                        id("fashion image", entry.key)
                        withImageId(entry.key)
                        // An image is shown only once every image before it has loaded.
                        withViewVisible(firstEntries(state.fashionImageIdToLoadedMap, i).all { it.value })
                        withOnLoaded { imageId -> viewModel.markFashionImageLoaded(imageId) }
                    }
                }
            }
            ReviewEditorGuideTabLayout.Tab.BEAUTY -> {
                state.beautyImageIdToLoadedMap.entries.forEachIndexed { i, entry ->
                    reviewEditorGuideImage {
                        id("beauty image", entry.key)
                        withImageId(entry.key)
                        // An image is shown only once every image before it has loaded.
                        withViewVisible(firstEntries(state.beautyImageIdToLoadedMap, i).all { it.value })
                        withOnLoaded { imageId -> viewModel.markBeautyImageLoaded(imageId) }
                    }
                }
            }
            else -> Unit
        }
    }
}
