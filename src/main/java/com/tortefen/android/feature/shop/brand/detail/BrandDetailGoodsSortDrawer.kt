/*
 * Shows a bottom sheet with one row for each GoodsSortOrder and marks the order passed to
 * newInstance as selected. Tapping a row reports that order through sortListener and closes the
 * sheet. The listener is a plain property, so a caller must set it after newInstance, and it is
 * not kept when the drawer is recreated.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.os.Bundle
import android.view.View
import com.airbnb.epoxy.EpoxyRecyclerView
import com.tortefen.android.feature.shop.brand.detail.epoxy.brandDetailSort
import com.tortefen.android.ui.component.BaseSheetDrawer
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.putEnum
import com.tortefen.ui.designsystem.space.space

class BrandDetailGoodsSortDrawer : BaseSheetDrawer() {
  /**
   * Reads the enum name stored by newInstance; a missing argument falls back to NEWEST, and an
   * unknown name makes valueOf throw IllegalArgumentException.
   */
  private val selectedSort by lazy {
    (arguments?.getString(SELECTED_SORT_TYPE)?.let { GoodsSortOrder.valueOf(it) }
      ?: GoodsSortOrder.NEWEST)
  }

  var sortListener: ((GoodsSortOrder) -> Unit)? = null

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // The list is added into the base drawer's contentContainer.
    contentContainer.addView(EpoxyRecyclerView(view.context).apply {
      withModels {
        space {
          id("top padding")

          // Converts 12dp to pixels using the list's own context.
          height(this@apply.dipIntToPixels(12))

          backgroundColor(android.R.color.transparent)
        }

        // Builds one row per order in declaration order; the ids come from value, so each order
        // needs a distinct value.
        GoodsSortOrder.values().map { sortType ->
          brandDetailSort {
            id(sortType.value)

            title(sortType.label)

            selected(selectedSort == sortType)

            onClick {
              // If no listener is set, the tap reports nothing but the sheet still closes.
              sortListener?.invoke(sortType)

              dismiss()
            }
          }
        }

        space {
          id("bottom padding")

          height(this@apply.dipIntToPixels(12))
        }
      }
    })
  }

  companion object {

    fun newInstance(selectedSortType: GoodsSortOrder): BrandDetailGoodsSortDrawer {
      return BrandDetailGoodsSortDrawer().apply {
        arguments = Bundle().apply {
          putEnum(SELECTED_SORT_TYPE, selectedSortType)
        }
      }
    }

    private const val SELECTED_SORT_TYPE = "SELECTED_SORT_TYPE"
  }
}
