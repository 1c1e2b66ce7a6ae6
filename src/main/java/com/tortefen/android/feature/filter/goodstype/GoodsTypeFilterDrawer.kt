/*
 * Shows a drawer where the user picks one goods type and applies it. Starting the fragment loads
 * the types into the view model, and each state change rebuilds one radio-style row per type.
 * Tapping a row only records the choice. The apply button loads brands for that choice, and a
 * successful load passes the type and brands to onSelected and closes the drawer.
 */
package com.tortefen.android.feature.filter.goodstype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Incomplete
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.asMavericksArgs
import com.airbnb.mvrx.fragmentViewModel
import com.tortefen.android.R
import com.tortefen.android.binding.GoodsTypeFilterBinding as DrawerGoodsTypeFilterBinding
import com.tortefen.android.mavericks.BaseMvRxDrawer
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.common.util.setVisibleWhen
import com.tortefen.network.model.search.GoodsType
import com.tortefen.network.model.shop.brand.BrandOverview
import com.tortefen.ui.designsystem.PrimaryGreenButton
import com.tortefen.ui.designsystem.list.h56.BasicModelGroup
import com.tortefen.ui.designsystem.list.h56.ListH56LeftIconTextModel

class GoodsTypeFilterDrawer : BaseMvRxDrawer() {

    private val viewModel: GoodsTypeFilterViewModel by fragmentViewModel()

    /**
     * Assigned in onViewCreated; as with any lateinit property, reading it earlier throws.
     */
    private lateinit var viewBinding: DrawerGoodsTypeFilterBinding

    /**
     * Receives the chosen type and the loaded brands. When it is null, a successful load still
     * dismisses the drawer and the result is dropped.
     */
    var onSelected: ((GoodsType, List<BrandOverview>) -> Unit)? = null

    override fun invalidate() {
        viewBinding.recyclerView.requestModelBuild()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the goods types are requested again each time.
        viewModel.loadGoodsTypes()
    }

    /**
     * Apply button, 50dp tall with 12dp margins. Its result arrives through the filterBrands
     * subscription in onViewCreated.
     */
    override fun createContent(inflater: LayoutInflater, parent: ViewGroup): View {
        val btnFilter = PrimaryGreenButton(layoutInflater.context).apply {
            text = "적용하기"
            layoutParams = ViewGroup.MarginLayoutParams(
                    /* width = */ MATCH_PARENT,
                    /* height = */ dipIntToPixels(50)
            ).apply {
                setMargins(
                        dipIntToPixels(12),
                        dipIntToPixels(12),
                        dipIntToPixels(12),
                        dipIntToPixels(12)
                )
            }

            setOnClickListener {
                viewModel.loadFilterBrands()
            }
        }

        return btnFilter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title.text = "상품타입"

        // Hidden at first; the fetch subscription shows it while the goods types are not loaded.
        progressBar.setGone()
        resetButton.setOnClickListener {
            // Tapping any row other than ALL shows this button again.
            viewModel.resetGoodsType()
            resetButton.setGone()
        }

        viewBinding = DrawerGoodsTypeFilterBinding.inflate(layoutInflater, contentContainer, true)

        with(viewBinding.recyclerView) {
            setHasFixedSize(false)
            setController(buildController())
        }

        // Incomplete covers both not-yet-started and loading states.
        viewModel.selectSubscribe(GoodsTypeFilterState::fetchGoodsTypes, UniqueOnly("fetch")) {
            progressBar.setVisibleWhen(it is Incomplete)
        }

        // UniqueOnly keeps an already delivered value from being replayed when the view is
        // recreated. That way a stale Success does not fire onSelected and dismiss again.
        viewModel.selectSubscribe(
                GoodsTypeFilterState::goodsType,
                GoodsTypeFilterState::filterBrands,
                UniqueOnly("filter brands")
        ) { goodsType, filteredBrands ->
            when (filteredBrands) {
                is Loading -> progressBar.setVisible()
                is Success -> {
                    onSelected?.invoke(goodsType, filteredBrands())
                    dismiss()
                }
                is Fail -> progressBar.setGone()
                else -> Unit
            }
        }
    }

    /**
     * While the fetch holds no value, no rows are added.
     */
    private fun buildController(): MvRxEpoxyController = simpleController(viewModel) { state ->
        state.fetchGoodsTypes()?.forEach { type ->
            val liModel = ListH56LeftIconTextModel().apply {
                id(type.name)

                // The when must cover every GoodsType constant, so a new constant fails to compile
                // until it has a label here.
                val label = when (type) {
                    GoodsType.ALL -> "전체"
                    GoodsType.BRAND -> "브랜드 상품"
                    GoodsType.PREMIUM -> "프리미엄 상품"
                    GoodsType.SOHO -> "쇼핑몰·마켓 상품"
                }

                label(label)
                textAppearance(R.style.S15RegularGray100)
                leftIconRes(R.drawable.ic_selectable_radiobutton_24)
                // With state.goodsType PREMIUM, only the PREMIUM row's icon is green.
                iconTint(if (state.goodsType == type) R.color.green else R.color.gray_20)
                onClick { view ->
                    viewModel.selectGoodsType(type)
                    resetButton.setVisibleWhen(type != GoodsType.ALL)
                }
            }

            add(BasicModelGroup(listOf(liModel)).apply {
                // The two-part id keeps the group distinct from its row, which uses the bare type
                // name.
                id(type.name, "container")
            })
        }
    }

    companion object {
        fun newInstance(
                goodsType: GoodsType,
                selectedBrands: List<BrandOverview>,
                categoryIds: String?,
                themeIds: String?
        ): GoodsTypeFilterDrawer {
            return GoodsTypeFilterDrawer().apply {
                // asMavericksArgs stores the args in the fragment arguments, where Mavericks reads
                // them to build the view model state.
                arguments = GoodsTypeFilterArgs(goodsType, selectedBrands, categoryIds, themeIds).asMavericksArgs()
            }
        }
    }
}
