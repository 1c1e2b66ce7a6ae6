/*
 * Adds one TabSubMenuModel per hashtag label to an Epoxy controller and routes taps back to the
 * fragment held by collector, with index 0 meaning all catalogs.
 */
package com.tortefen.android.feature.browse.goods

import android.graphics.Rect
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics2.ClickCatalogHashtag
import com.tortefen.android.feature.shop.home.epoxy.StoreHomeCatalogsHashtagCarousel
import com.tortefen.android.feature.shop.storehome.StoreHomeCatalogsDisplay
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.ui.designsystem.tabsubmenu.TabSubMenuModel

internal class HashtagItemsBuilder(
  val carousel: StoreHomeCatalogsHashtagCarousel,
  val labels: List<String>?,
  val collector: CatalogsHashtagCollector,
  val display: StoreHomeCatalogsDisplay,
  val selectedCatalogsHashtag: String?
) : (EpoxyController) -> Unit {
  fun addHashtagItems(receiver: EpoxyController) {
    // A null labels list adds no models; ids combine a fixed prefix, the index and the label, so
    // repeated labels still get distinct ids.
    labels?.forEachIndexed { index, label ->
      val model = TabSubMenuModel()
      model.id("catalog hashtag item sticky header", index.toString(), label)
      model.title(label)
      // Only a label equal to selectedCatalogsHashtag is selected; a null selection selects none.
      model.selected(label == selectedCatalogsHashtag)
      // 8 dp left and right, converted by dipIntToPixels.
      model.padding(Rect(carousel.dipIntToPixels(8), 0, carousel.dipIntToPixels(8), 0))
      model.onClickListener(HashtagItemClickListener(index, label, this, receiver))
      receiver.add(model)
    }
  }

  override fun invoke(receiver: EpoxyController) {
    addHashtagItems(receiver)
  }
}

internal class HashtagItemClickListener(
  val index: Int,
  val hashtag: String,
  val builder: HashtagItemsBuilder,
  val receiver: EpoxyController
) : View.OnClickListener {
  override fun onClick(view: View) {
    // The first hashtag selects all catalogs.
    if (index == 0) {
      builder.collector.fragment.onAllCatalogHashtagClick()
    } else {
      builder.collector.fragment.onCatalogHashtagClick(hashtag)
    }
    // The ClickCatalogHashtag event is tracked on every tap, index 0 included, after the fragment
    // handler runs.
    builder.collector.fragment.eventTracker.track(ClickCatalogHashtag(index))
  }
}
