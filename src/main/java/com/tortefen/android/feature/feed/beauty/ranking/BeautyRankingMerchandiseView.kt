/*
 * Shows one ranked merchandise row: a rank number, a 56dp thumbnail, a text block and a right
 * chevron, laid out left to right by RelativeLayout rules keyed on child ids. The constructors
 * build the children once. bind fills them for a given position and stores the item, with its
 * one-based rank, in the view tag. A click reads that tag back, posts a click analytics event with
 * the rank as a number, and opens the detail activity with the item passed in the intent.
 */
package com.tortefen.android.feature.feed.beauty.ranking

import analytics.event.tracking.hub.AnalyticsHub
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.android.analytics.AnalyticsScreen
import com.tortefen.android.events.MerchandiseClickEvent
import com.tortefen.android.feature.feed.beauty.MerchandiseDetailActivity
import com.tortefen.android.widget.imageview.GlideImageView
import com.tortefen.common.util.dp
import com.tortefen.common.extensions.setTintedDrawable
import com.tortefen.common.image.ImageSize
import com.tortefen.network.model.Picture
import com.tortefen.network.model.mapper.MerchandiseViewData

class BeautyRankingMerchandiseView: RelativeLayout {

  private fun bindPicture(picture: Picture?) {
    // A null picture leaves whatever image was set by an earlier bind.
    if(picture != null) {
      val imageView = findViewById<GlideImageView>(R.id.beautyRankingMerchandiseImageId)
      imageView.setImage(
              picture.getResizeUrl(
                      ImageSize.S_64.size,
                      ImageSize.S_64.size
              ),
              2,
              imageView.dp(6)
      )
    }
  }

  private fun bindRank(index: Int) {
    val textView = findViewById<TextView>(R.id.beautyRankingMerchandiseRankId)
    // Ranks are one-based: index 0 shows "1".
    textView.text = (index + 1).toString()
  }

  private fun bindText(data: MerchandiseViewData?) {
    val view = findViewById<BeautyRankingTextContainerView>(R.id.beautyRankingMerchandiseTextContainerId)
    view.bind(data)
  }

  private fun openDetail(merchandise: MerchandiseViewData?, rank: String?) {
    if(merchandise != null) {
      logClick(merchandise.id, rank)
      val intent = Intent(context, MerchandiseDetailActivity::class.java)
      // This putExtra overload requires MerchandiseViewData to be Parcelable or Serializable.
      intent.putExtra("serialized_merchandise", merchandise)
      intent.putExtra("EXTRA_PREVIOUS_SCREEN", AnalyticsScreen.BEAUTY_FEED.screenName)
      ContextCompat.startActivity(context, intent, null)
    }
  }

  @SuppressLint("StringFormatInvalid")
  fun bind(index: Int, data: MerchandiseViewData?) {
    // With null data nothing changes, including the tag and the click listener from an earlier
    // bind.
    if(data != null) {
      bindRank(index)
      bindPicture(data.picture)
      bindText(data)
      // The tag carries the current item and rank, so the click listener reads the latest binding
      // instead of values captured earlier.
      tag = MerchandiseRankViewData(data, (index + 1).toString())
      setOnClickListener {
        // If the tag is not a MerchandiseRankViewData, the click does nothing.
        val (merchandise, rank) = it.tag as? MerchandiseRankViewData ?: return@setOnClickListener
        openDetail(merchandise, rank)
      }
    }
  }

  private fun logClick(merchandiseId: String?, rank: String?) {
    AnalyticsHub.getInstance().post(
            MerchandiseClickEvent(
                    merchandiseId,
                    rank?.toIntOrNull()
            )
    )
  }

  private fun createRankView(): View {
    val view = TextView(context)
    view.id = R.id.beautyRankingMerchandiseRankId
    view.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
    )
      .apply {
        addRule(ALIGN_PARENT_TOP)
        topMargin = view.dp(4)
        leftMargin = view.dp(8)
        rightMargin = view.dp(16)
      }
    view.gravity = Gravity.CENTER
    TextViewCompat.setTextAppearance(view, R.style.Body1BoldGray600)
    return view
  }

  private fun createImageView(): View {
    val view = GlideImageView(context)
    view.id = R.id.beautyRankingMerchandiseImageId
    val layoutParams = LayoutParams(
            view.dp(56),
            view.dp(56)
    )
      .apply {
        // The image sits right of the rank. The text container is placed between the image and the
        // arrow, so the text width is whatever space remains.
        addRule(RIGHT_OF, R.id.beautyRankingMerchandiseRankId)
      }
    view.layoutParams = layoutParams
    return view
  }

  private fun createTextContainer(): View {
    val view = BeautyRankingTextContainerView(context)
    view.id = R.id.beautyRankingMerchandiseTextContainerId
    val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            view.dp(56)
    )
      .apply {
        leftMargin = view.dp(10)
        addRule(RIGHT_OF, R.id.beautyRankingMerchandiseImageId)
        // A 10dp gap separates the text from the image. The height matches the 56dp image and the
        // 56dp row set by the card.
        addRule(LEFT_OF, R.id.beautyRankingMerchandiseArrowId)
      }
    view.layoutParams = layoutParams
    return view
  }

  private fun createArrowView(): View {
    val view = ImageView(context)
    view.id = R.id.beautyRankingMerchandiseArrowId
    // The arrow column is 5dp wide with 8dp on each side and is pinned right. The drawable is
    // centred without scaling.
    val layoutParams = LayoutParams(view.dp(5), view.dp(56))
      .apply {
        leftMargin = view.dp(8)
        rightMargin = view.dp(8)
        addRule(ALIGN_PARENT_RIGHT)
      }
    view.layoutParams = layoutParams
    view.setTintedDrawable(R.drawable.ic_chevron_right_grey)
    view.scaleType = ImageView.ScaleType.CENTER
    return view
  }

  constructor(context: Context): super(context) {
    // Marked clickable so the whole row receives taps for the listener set in bind.
    isClickable = true
    addView(createRankView())
    addView(createImageView())
    addView(createTextContainer())
    addView(createArrowView())
  }

  constructor(
          context: Context,
          attrs: AttributeSet,
          defStyles: Int
  ): super(context, attrs, defStyles) {
    isClickable = true
    addView(createRankView())
    addView(createImageView())
    addView(createTextContainer())
    addView(createArrowView())
  }

  /**
   * This pair is destructured in the click listener. The rank is kept as text, for example "3" for
   * index 2.
   */
  data class MerchandiseRankViewData(val merchandise: MerchandiseViewData, val rank: String)
}
