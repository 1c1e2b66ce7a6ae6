/*
 * Shows and edits the brand selection kept in BrandFilterViewModel, whose state starts from
 * BrandFilterArgs. Typing in the search box, tapping a brand row, closing a chip and pressing
 * reset all call the view model. invalidate then pushes state to the progress bar, the reset
 * button, the chip row, the section index and both Epoxy lists. viewBinding exists only after
 * onViewCreated, so the views are built there before any state is drawn. The apply button reads
 * the selection at click time, hands it to the listener and dismisses the drawer.
 */
package com.tortefen.android.feature.filter.brand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.asMavericksArgs
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.R
import com.tortefen.android.binding.BrandFilterBinding
import com.tortefen.android.mavericks.BaseMvRxDrawer
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.common.util.addOnTextChangedListener
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setVisibleWhen
import com.tortefen.network.model.search.GoodsType
import com.tortefen.network.model.shop.brand.BrandOverview
import com.tortefen.ui.component.sectionindexer.item.SectionIndexItem
import com.tortefen.ui.designsystem.ChipsH32RoundedModel
import com.tortefen.ui.designsystem.PrimaryGreenButton
import com.tortefen.ui.designsystem.list.h56.ListH56LeftIconTextModel

/**
 * Picks the brands that narrow a goods list: the brands that match the other filters, searchable
 * by name and indexed by initial, with the picked ones shown as chips above. Applying hands the
 * picks (null for none) to onBrandsSelected.
 */
class BrandFilterDrawer : BaseMvRxDrawer() {

    private val viewModel: BrandFilterViewModel by fragmentViewModel()

    /**
     * Inflated in onViewCreated; touching it earlier, for example from an invalidate before the
     * view exists, throws.
     */
    private lateinit var viewBinding: BrandFilterBinding

    /**
     * If no listener is set, pressing apply only dismisses the drawer.
     */
    private var onBrandsSelected: ((List<BrandOverview>?) -> Unit)? = null

    fun setOnBrandsSelected(listener: (List<BrandOverview>?) -> Unit) {
        onBrandsSelected = listener
    }

    /**
     * The section index is rebuilt from the brand list on every state change, so it always matches
     * the rows currently listed.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            progressBar.setVisibleWhen(state.getGoodsFilterInfoBrandRequest is Loading)
            resetButton.setVisibleWhen(state.selectedBrands.isNotEmpty())
            viewBinding.selectedBrandsContainer.setVisibleWhen(state.selectedBrands.isNotEmpty())
            // For example, brands [adidas, Apple, nike] give A at position 0 and N at position 2;
            // a brand with an empty name adds no entry.
            viewBinding.sectionIndexer.setItems(sectionItems(state.brands.orEmpty()))
        }
        // Both controllers read the state themselves when they rebuild, so they only need a
        // rebuild request here.
        viewBinding.brandsEpoxyRecyclerView.requestModelBuild()
        viewBinding.selectedBrandsEpoxyRecyclerView.requestModelBuild()
    }

    /**
     * The content area holds only the apply button: full width, 50dp high, with a 12dp margin on
     * every side.
     */
    override fun createContent(inflater: LayoutInflater, parent: ViewGroup): View {
        return PrimaryGreenButton(layoutInflater.context).apply {
            text = "적용하기"
            layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, dipIntToPixels(50)).apply {
                setMargins(dipIntToPixels(12), dipIntToPixels(12), dipIntToPixels(12), dipIntToPixels(12))
            }
            setOnClickListener {
                // An empty selection is passed as null rather than an empty list, so the caller
                // can treat it as no brand filter.
                withState(viewModel) { state ->
                    onBrandsSelected?.invoke(state.selectedBrands.values.toList().ifEmpty { null })
                }
                // The drawer dismisses after the callback, whether or not a listener was set.
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title.text = "브랜드"

        // Reset clears only the picked brands; the search text and the brand list stay as they
        // are.
        resetButton.setOnClickListener { viewModel.clearSelectedBrands() }

        // Inflated straight into the drawer's content container, so it must happen before the
        // controllers and listeners below are attached.
        viewBinding = BrandFilterBinding.inflate(layoutInflater, contentContainer, true)
        viewBinding.brandsEpoxyRecyclerView.setController(buildBrandsController())
        viewBinding.selectedBrandsEpoxyRecyclerView.setController(buildSelectedBrandsController())
        // Every text change starts a new search; a null text is passed on as null.
        viewBinding.searchEditText.addOnTextChangedListener { text, _, _, _ ->
            viewModel.searchBrands(text?.toString())
        }
        // A section's position can be used directly as a list position, because the brand list
        // adds exactly one row per brand, in the same order as the brands.
        viewBinding.sectionIndexer.onSectionSelected = { position ->
            viewBinding.brandsEpoxyRecyclerView.scrollToPosition(position)
        }

        // The first search has no name, so it lists every brand that the other filters allow.
        if (savedInstanceState == null) viewModel.searchBrands()
    }

    // One entry per initial, at the first brand that starts with it.
    private fun sectionItems(brands: List<BrandOverview>): List<SectionIndexItem> =
        brands.mapIndexedNotNull { index, brand -> brand.name.firstOrNull()?.uppercaseChar()?.let { it to index } }
            .distinctBy { it.first }
            .map { (initial, position) -> SectionIndexItem.Text(initial.toString(), position) }

    /**
     * A null brand list, before the first result arrives, builds no rows.
     */
    private fun buildBrandsController(): MvRxEpoxyController = simpleController(viewModel) { state ->
        state.brands?.forEach { brand ->
            add(ListH56LeftIconTextModel().apply {
                id(brand.id)
                label(brand.name)
                textAppearance(R.style.S15RegularGray100)
                leftIconRes(R.drawable.ic_selectable_radiobutton_24)
                // The radio icon is tinted green when the brand's id is among the selected brands.
                iconTint(if (state.selectedBrands.containsKey(brand.id)) R.color.green else R.color.gray_20)
                // Tapping a row adds the brand to the selection, or removes it if it is already
                // there.
                onClick { viewModel.toggleBrand(brand) }
            })
        }
    }

    /**
     * Shows one chip per selected brand, in the selection map's own order.
     */
    private fun buildSelectedBrandsController(): MvRxEpoxyController = simpleController(viewModel) { state ->
        state.selectedBrands.values.forEach { brand ->
            add(ChipsH32RoundedModel().apply {
                id("selected", brand.id)
                setTagName(brand.name)
                setIcon(R.drawable.btn_photo_close)
                // Tapping the chip's close icon removes the brand through the same toggle the row
                // uses.
                setOnIconClick { viewModel.toggleBrand(brand) }
            })
        }
    }

    companion object {
        /**
         * filterKey is the theme the goods list is filtered by, beside its category; the brands
         * offered are those that match both, the goods type and the price range.
         */
        fun newInstanceWithDefaults(
            goodsType: GoodsType? = null,
            brands: List<BrandOverview>? = null,
            categoryId: String? = null,
            filterKey: String? = null,
            minPrice: Int? = null,
            maxPrice: Int? = null,
            freeDelivery: Boolean? = null
        ): BrandFilterDrawer = BrandFilterDrawer().apply {
            // Keys the preselected brands by id, so duplicates collapse into one entry and the
            // last one wins. The category becomes categoryIds and filterKey becomes themeIds.
            arguments = BrandFilterArgs(
                goodsType = goodsType,
                selectedBrands = brands?.associateBy { it.id },
                categoryIds = categoryId,
                themeIds = filterKey,
                minPrice = minPrice,
                maxPrice = maxPrice,
                freeDelivery = freeDelivery
            ).asMavericksArgs()
        }
    }
}
