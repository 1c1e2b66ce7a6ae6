/*
 * Lets the user choose which collections a style belongs to, in a horizontal carousel that starts
 * with a "new collection" card and then has one card per loaded collection. The Epoxy models are
 * rebuilt from CollectionSelectViewModel state on each invalidate, and card taps toggle that
 * collection's status in the view model. The confirm button is enabled only while the current
 * statuses differ from the initial ones. It calls onStyleUpdated, and a successful update request
 * dismisses the drawer. A collection made in the child CollectionCreateDrawer comes back through
 * onCollectionCreated, which adds it and selects it.
 */
package com.tortefen.android.feature.collection.select

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.args
import com.airbnb.mvrx.asMavericksArgs
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.R
import com.tortefen.android.binding.CollectionSelectBinding
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.collection.create.CollectionCreateDrawer
import com.tortefen.android.feature.collection.create.CoverImage
import com.tortefen.android.mavericks.BaseMvRxDrawer
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.setGone
import com.tortefen.network.model.collection.Collection
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.card.CardCarouselW100ButtonModel
import com.tortefen.ui.designsystem.card.CardCarouselW100ContentsModel
import com.tortefen.ui.epoxy.LoadMoreCarouselModel

class CollectionSelectDrawer :
    BaseMvRxDrawer(),
    CollectionCreateDrawer.CollectionCreatedListener {

    private val args: CollectionSelectArgs by args()
    private val viewModel: CollectionSelectViewModel by fragmentViewModel()

    /** views **/
    private val binding: CollectionSelectBinding by lazy {
        // Inflating with attachToParent true adds the layout to contentContainer on first access,
        // which happens in onViewCreated.
        CollectionSelectBinding.inflate(layoutInflater, contentContainer, true)
    }

    private val controller: MvRxEpoxyController by lazy {
        buildController()
    }

    /**
     * Both must be assigned before an update request succeeds, because that observer reads them
     * and lateinit throws if they are unset.
     */
    lateinit var firebaseRemoteConfigManager: RemoteConfigManager
    lateinit var sharedPreferenceManager: AppPreferences

    private fun buildController() = simpleController(viewModel) { state ->
        context ?: return@simpleController

        // The context check above returns before any model is added, because getString below needs
        // an attached fragment.
        add(LoadMoreCarouselModel().apply {
            id("collections carousel")
            hasFixedSize(true)
            // Epoxy's dp arguments are left, top, right and bottom padding plus item spacing, so
            // there is 12dp between cards and no bottom padding.
            padding(Carousel.Padding.dp(12, 18, 12, 0, 12))
            setOnLoadMore { viewModel.loadNextPage() }

            val models = mutableListOf<EpoxyModel<*>>()

            val newButton = CardCarouselW100ButtonModel()
                .id("new collection")
                .setButtonResId(R.drawable.rounded_rect_4_outline_0_5_gray_30)
                .setIconResId(R.drawable.ic_plus_24_line)
                .setLabel(getString(R.string.new_collection))
                .setOnButtonClick(View.OnClickListener { showCreateDrawer() })
            // The create card always comes first. Each collection card's thumbnail uses coverId,
            // falls back to the first related picture id, and has no URL when both are null.
            models.add(newButton)

            val collectionModels = state.collectionList?.data?.map { collection ->
                val thumbnailId = collection.coverId
                    ?: collection.relatedPictureIds?.firstOrNull()

                CardCarouselW100ContentsModel()
                    .id("collection", collection.id)
                    .setImageUrl(thumbnailId?.let { ImageUrls.instance.imagePrefix(it, ImageSize.S_128.pixelSize) })
                    .setLabel(collection.title)
                    .run {
                        // A missing key counts as not selected, the same as false, so it gets the
                        // gray outline.
                        val isCollecting = state.currentCollectingStatus[collection.id]
                        if (isCollecting == true) setSelectButtonResId(R.drawable.ic_round_checkbox_fill_24_on)
                        else setSelectButtonResId(R.drawable.shape_oval_1dp_border_gray_10)
                    }
                    .setOnSelectButtonClick(View.OnClickListener { viewModel.toggleCollecting(collection.id) })
                    .setOnImageClick(View.OnClickListener { viewModel.toggleCollecting(collection.id) })
            }

            // If the list is still null, only the create card is shown.
            models.addAll(collectionModels ?: emptyList())

            models(models)
        })
    }

    override fun invalidate() {
        controller.requestModelBuild()
    }

    /**
     * Reloads only when nothing has been fetched or the last fetch failed, so returning to the
     * drawer doesn't repeat a fetch that is loading or has succeeded.
     */
    override fun onStart() {
        super.onStart()

        // Reload collections.
        withState(viewModel) { state ->
            if (state.fetchRequest is Uninitialized || state.fetchRequest is Fail)
                viewModel.reloadCollections()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hidden at first; after this, the fetch and update observers set its visibility.
        progressBar.setGone()
        title.text = getString(R.string.storage_location)

        binding.epoxyRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            setController(controller)
        }

        binding.confirmButton.setOnClickListener { viewModel.onStyleUpdated() }

        observeState()
    }

    /**
     * Adding comes before toggling so the toggle acts on a collection already in the list, which
     * leaves the new collection selected.
     */
    override fun onCollectionCreated(collection: Collection) {
        viewModel.addCollection(collection)
        viewModel.toggleCollecting(collection.id)
        viewModel.onCollectionUpdated(collection)
    }

    private fun showCreateDrawer() {
        // The style's first picture id becomes the proposed cover, and File(null) is used when the
        // style has no picture.
        val imageSource = args.style.pictures?.firstOrNull()?.id?.run {
            CoverImage.Id(this)
        } ?: CoverImage.File(null)
        CollectionCreateDrawer.newInstance(imageSource)
            .show(childFragmentManager, "Collection Create Drawer")
    }

    private fun observeState() {
        // Each UniqueOnly key is distinct, so each subscription keeps its own record of which
        // values it has already delivered.
        viewModel.onEach(CollectionSelectState::fetchRequest, UniqueOnly("fetch_request")) {
            progressBar.isVisible = it is Loading
        }

        viewModel.onEach(CollectionSelectState::collectionList, UniqueOnly("collection_list")) {
            // Only an empty loaded list opens the create drawer on its own; a null list does not.
            if (it != null && it.data.isEmpty()) {
                showCreateDrawer()
            }
        }

        // The maps are compared by content, so toggling a collection twice enables and then
        // disables confirm again.
        viewModel.onEach(
            CollectionSelectState::initialCollectingStatus,
            CollectionSelectState::currentCollectingStatus,
            UniqueOnly("collecting_status")
        ) { initial, current ->
            binding.confirmButton.isEnabled = initial != current
        }

        viewModel.onEach(
            CollectionSelectState::updateStyleCollectionsRequest,
            UniqueOnly("update_style_collections_request")
        ) {
            progressBar.isVisible = it is Loading
            if (it is Success) {
                // The preference is recorded only when the remote flag is on, but the drawer is
                // dismissed either way.
                if (firebaseRemoteConfigManager.isCollectStyleGuideTooltipEnabled)
                    sharedPreferenceManager.setAtLeastOnceCollectStyle(true)
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(style: BaseStyle): CollectionSelectDrawer =
            CollectionSelectDrawer().apply {
                arguments = CollectionSelectArgs(style).asMavericksArgs()
            }

        /**
         * Wraps the bare id in BaseStyle, so args.style holds only what that constructor sets.
         */
        fun newInstanceWithStyleId(styleId: String): CollectionSelectDrawer =
            CollectionSelectDrawer().apply {
                arguments = CollectionSelectArgs(BaseStyle(styleId)).asMavericksArgs()
            }
    }
}
