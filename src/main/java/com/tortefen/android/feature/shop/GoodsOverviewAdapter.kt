/*
 * Shows goods as a horizontal row of equal-width cells and reports item clicks to analytics. The
 * owner passes goods and click-tracking context in through the setters, and each bound cell gets a
 * listener that calls trackClick with that item's id. The setters only store values and never
 * notify the adapter, so the caller must refresh it after changing the goods. Which event a click
 * sends depends on whether an overlay id or a group id and name were set.
 */
package com.tortefen.android.feature.shop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tracking.TrackerHolder
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickCatalogGoodsEvent
import com.tortefen.android.analytics2.ClickDetailRecommendGoodsEvent
import com.tortefen.android.feature.shop.components.GoodsUnwrapView
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.network.model.shop.content.GoodsOverviewContent

class GoodsOverviewAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private var groupId: String? = null
  private var groupName: String? = null
  private var goods: ArrayList<GoodsOverviewContent>? = null
  private var overlayId: String? = null
  private var trackingLabel: String? = null
  private var bodyStyleRes: Int = R.style.Body2Gray600
  private var captionStyleRes: Int = R.style.Caption1BoldGray600
  private var titleStyleRes: Int = R.style.Body2BoldGray800
  /**
   * Three cells fit the screen after 48dp of total spacing: on a 1080px screen at density 3, 48dp
   * is 144px, so each cell is (1080 - 144) / 3 = 312px wide.
   */
  private val itemWidth = (ScreenUtils.getScreenWidthCached(context) - context.dipToPxInt(48)) / 3
  private val imageHeight = ScreenUtils.getScreenWidthCached(context) / 5 * 2

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return GoodsViewHolder(GoodsUnwrapView(parent.context).apply {
      // Fixed width and wrap-content height keep every cell the same width, whatever its text or
      // image.
      layoutParams = RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    })
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val view = holder.itemView as GoodsUnwrapView
    // A null goods list gives getItemCount() 0 and makes this bind a no-op; position stays in
    // range only while goods matches the size last reported.
    val content = goods?.get(position) ?: return
    view.bind(
      content,
      trackingLabel,
      View.OnClickListener { trackClick(content.id) },
      bodyStyleRes,
      captionStyleRes,
      titleStyleRes
    )
  }

  override fun getItemCount(): Int = goods?.size ?: 0

  fun setGroupId(groupId: String?) {
    this.groupId = groupId
  }

  fun setGroupName(groupName: String?) {
    this.groupName = groupName
  }

  fun setGoods(goods: ArrayList<GoodsOverviewContent>?) {
    this.goods = goods
  }

  fun setOverlayId(overlayId: String?) {
    this.overlayId = overlayId
  }

  fun setTrackingLabel(trackingLabel: String?) {
    this.trackingLabel = trackingLabel
  }

  // Tracks the click as a recommendation when an overlay is set, otherwise as a catalog click
  private fun trackClick(goodsId: String) {
    // Copying the mutable properties into locals lets the null checks smart-cast them.
    val overlayId = this.overlayId
    val groupId = this.groupId
    val groupName = this.groupName

    if (overlayId != null) {
      TrackerHolder.eventTracker.track(ClickDetailRecommendGoodsEvent(goodsId))
    } else if (groupId != null && groupName != null) {
      TrackerHolder.eventTracker.track(
        ClickCatalogGoodsEvent(
          catalogID = groupId,
          type = groupName,
          goodsID = goodsId,
          referrer = trackingLabel
        )
      )
    }
  }

  class GoodsViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
