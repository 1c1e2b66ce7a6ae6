/*
 * Builds a vertical card that stacks one 56dp row per ranked merchandise item, in list order.
 * setMerchandises walks the list and asks createMerchandiseView for each row. Spacing for a row
 * depends on its index and the list size: the first row gets extra top margin, and every row
 * except the last gets a gap below it.
 */
package com.tortefen.android.feature.feed.beauty.ranking

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.tortefen.android.R
import com.tortefen.common.util.dp
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.network.model.mapper.MerchandiseViewData

class BeautyRankingCard: LinearLayout {
  /**
   * Returns null for null data so the caller skips that slot. For a three-item list, index 0 gets
   * a 6dp top margin and a 16dp bottom margin, index 1 gets only the 16dp bottom margin, and index
   * 2 gets neither.
   */
  private fun createMerchandiseView(
          index: Int,
          merchandiseSize: Int,
          data: MerchandiseViewData?
  ): View? {
    if(data != null) {
      val view = BeautyRankingMerchandiseView(context)
      val height = view.dp(56)
      val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, height)
      if(index == 0) {
        layoutParams.topMargin = view.dp(6)
      }

      if(index < merchandiseSize - 1) {
        layoutParams.bottomMargin = view.dp(16)
      }

      view.bind(index, data)
      view.layoutParams = layoutParams
      return view
    }
    return null
  }

  fun setMerchandises(dataSet: List<MerchandiseViewData>?) {
    if(dataSet != null) {
      val merchandiseSize = dataSet.size
      // Rows are appended after any children already present, and nothing is removed here.
      dataSet.forEachIndexed { index, data ->
        val view = createMerchandiseView(index, merchandiseSize, data)
        if(view != null) {
          addView(view)
        }
      }
    }
  }

  constructor(context: Context): super(context) {
    orientation = VERTICAL
    setBackgroundRes(R.drawable.grphc_card_tagbg)
  }

  constructor(
          context: Context,
          attrs: AttributeSet,
          defStyles: Int
  ): super(context, attrs, defStyles) {
    orientation = VERTICAL
    setBackgroundRes(R.drawable.grphc_card_tagbg)
  }

}
