/*
 * Shows a bottom drawer where the user picks a price range on a range bar and sees how many goods
 * match. The launch arguments go into a view model, which loads the price limits, step size and
 * goods count. Observers copy these values into the range bar, price label, reset button and
 * confirm button. Moving the bar or pressing reset sends the new range back to the view model.
 * Confirm passes the chosen bounds to onPriceChanged and closes the drawer.
 */
package com.tortefen.android.feature.filter.price

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.args
import com.airbnb.mvrx.asMavericksArgs
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.binding.PriceFilterBinding
import com.tortefen.android.mavericks.BaseMvRxDrawer
import com.tortefen.common.util.setVisible
import com.tortefen.common.util.setVisibleWhen
import com.tortefen.common.util.formatWithCommas

class PriceFilterDrawer : BaseMvRxDrawer() {
  private val args: PriceFilterArgs by args()
  private val viewModel: PriceFilterViewModel by fragmentViewModel()
  /**
   * Inflates into the drawer's contentContainer and attaches it on first access, which happens in
   * onViewCreated.
   */
  private val bindingLazy = lazy {
    PriceFilterBinding.inflate(layoutInflater, contentContainer, true)
  }
  private val binding: PriceFilterBinding
    get() = bindingLazy.value

  /**
   * Set by whoever opens the drawer; it is called once on confirm, just before dismiss.
   */
  var onPriceChanged: ((minPrice: Int?, maxPrice: Int?) -> Unit)? = null

  private fun setGoodsCountTotal(total: Int?) {
    with(binding.confirmButton) {
      // The button stays disabled until a count arrives, so a null total also shows the label
      // without a number.
      isEnabled = total != null
      text = total?.formatWithCommas()?.let { "${it}개 상품보기" }
        ?: "상품보기"
    }
  }

  @SuppressLint("SetTextI18n")
  private fun refreshPriceText(minPrice: Int, maxPrice: Int, interval: Int) {
    with(binding.priceText) {
      val priceMax = StringBuilder("${minPrice.formatWithCommas()}원 ~ ")
      priceMax.append("${maxPrice.formatWithCommas()}원")
      // Every caller passes the range's upper limit here, not a step size. For example, with a
      // limit of 100000 and a selected max of 100000, " 이상" is appended; a zero limit never adds
      // it.
      if (interval != 0 && maxPrice >= interval) priceMax.append(" 이상")
      text = priceMax
    }
  }

  private fun refreshResetVisibility(minPrice: Int, maxPrice: Int, currentMin: Int, currentMax: Int) {
    // Uses isInvisible, so the button keeps its layout space while it is hidden. It is hidden only
    // when both selected bounds equal the range limits.
    resetButton.isInvisible = minPrice == currentMin && maxPrice == currentMax
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    title.text = "가격"
    progressBar.setVisible()

    with(binding.priceRangeBar) {
      // A bound left at the range's own limit is passed on as null
      setOnMoved { minPrice, maxPrice ->
        refreshPriceText(minPrice, maxPrice, state.selection.max)
        refreshResetVisibility(state.selection.min, state.selection.max, minPrice, maxPrice)
        viewModel.setPriceRange(
          if (state.selection.min != minPrice) minPrice else null,
          if (state.selection.max != maxPrice) maxPrice else null
        )
      }

      // Does the same work as setOnMoved, so a final selection reports the same values as a drag.
      setOnSelected { minPrice, maxPrice ->
        refreshPriceText(minPrice, maxPrice, state.selection.max)
        refreshResetVisibility(state.selection.min, state.selection.max, minPrice, maxPrice)
        viewModel.setPriceRange(
          if (state.selection.min != minPrice) minPrice else null,
          if (state.selection.max != maxPrice) maxPrice else null
        )
      }
    }

    with(resetButton) {
      setOnClickListener {
        with(binding.priceRangeBar) {
          updateSelection(
            state.selection.copy(
              selectedMin = state.selection.min,
              selectedMax = state.selection.max
            )
          )
        }
        // Reads the selection back from the bar after the update, so the label and reset button
        // show the values the bar actually holds.
        val selection = binding.priceRangeBar.state.selection
        refreshPriceText(selection.selectedMin, selection.selectedMax, selection.max)
        refreshResetVisibility(
          selection.min,
          selection.max,
          selection.selectedMin,
          selection.selectedMax
        )
        viewModel.setPriceRange(null, null)
      }
    }

    binding.confirmButton.setOnClickListener {
      withState(viewModel) { state ->
        onPriceChanged?.invoke(
          if (state.minPrice == null || state.minPrice != binding.priceRangeBar.state.selection.selectedMin) binding.priceRangeBar.state.selection.selectedMin else null,
          if (state.maxPrice == null || state.maxPrice != binding.priceRangeBar.state.selection.selectedMax) binding.priceRangeBar.state.selection.selectedMax else null
        )
        dismiss()
      }
    }

    // The spinner stays visible while either request is loading.
    viewModel.onEach(
      PriceFilterState::getGoodsFilterInfoPriceRequest,
      PriceFilterState::getGoodsCountRequest,
      UniqueOnly("loading_indicator")
    ) { getGoodsFilterInfoPriceRequest, getGoodsCountRequest ->
      progressBar.setVisibleWhen(getGoodsFilterInfoPriceRequest is Loading || getGoodsCountRequest is Loading)
    }

    viewModel.onEach(
      PriceFilterState::minPrice,
      PriceFilterState::maxPrice,
      PriceFilterState::interval,
      UniqueOnly("min_max_price")
    ) { min, max, interval ->
      val minPrice = viewModel.filterMinPriceInRange(args.selectedMinPrice, min, max) ?: min ?: 0
      val maxPrice = viewModel.filterMaxPriceInRange(args.selectedMaxPrice, min, max) ?: max ?: 0
      refreshPriceText(minPrice, maxPrice, max ?: 0)

      with(binding.priceRangeBar) {
        // Positional copy arguments: range min, range max, step with a default of 1000, then the
        // selected min and max.
        updateSelection(
          state.selection.copy(
            min ?: 0,
            max ?: 0,
            interval ?: 1000,
            minPrice,
            maxPrice
          )
        )
      }

      refreshResetVisibility(min ?: 0, max ?: 0, minPrice, maxPrice)
    }

    viewModel.onEach(PriceFilterState::total, UniqueOnly("total"), ::setGoodsCountTotal)

    // Called after every observer is registered, so the first results reach the views.
    viewModel.loadPriceFilter()
  }

  /**
   * Rendering is done entirely by the onEach observers.
   */
  override fun invalidate() = Unit

  companion object {
    fun newInstance(
      keyword: String? = null,
      categoryIds: String? = null,
      brandIds: String? = null,
      catalogIds: String? = null,
      themeIds: String? = null,
      freeDelivery: Boolean? = null,
      selectedMinPrice: Int? = null,
      selectedMaxPrice: Int? = null
    ) = PriceFilterDrawer().apply {
      // Stored as Mavericks arguments, so the args delegate and the view model can read them back.
      arguments = PriceFilterArgs(
        keyword = keyword,
        categoryIds = categoryIds,
        brandIds = brandIds,
        catalogIds = catalogIds,
        themeIds = themeIds,
        freeDelivery = freeDelivery,
        selectedMinPrice = selectedMinPrice,
        selectedMaxPrice = selectedMaxPrice
      ).asMavericksArgs()
    }
  }
}
