/*
 * On every scroll it reads the fragment's view model state and either requests the next catalogs
 * or publishes the first visible position to callback.
 */
package com.tortefen.android.feature.browse.goods

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.mvrx.withState
import io.reactivex.subjects.PublishSubject

class CatalogScrollListener(val callback: PublishSubject<Int>, val fragment: BrowseGoodsFragment) : RecyclerView.OnScrollListener() {
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    // withState reads the state synchronously, and a null catalogsDisplay ends the call with no
    // effect.
    withState(fragment.viewModel) { state ->
      val display = state.catalogsDisplay ?: return@withState
      val manager = recyclerView.layoutManager as LinearLayoutManager
      val findLastVisibleItemPosition = manager.findLastVisibleItemPosition()
      val epoxyRecyclerView = fragment.binding.epoxyRecyclerView
      // At the last item, load the catalogs after the last label; otherwise report the first visible position.
      if (findLastVisibleItemPosition == (epoxyRecyclerView.adapter as EpoxyControllerAdapter).copyOfModels.size - 1) {
        // Example: with 20 models, position 19 is last, so the last catalog's label goes to
        // loadNextCatalogs; empty data or a null label requests nothing.
        val data = display.catalogs.data.lastOrNull()
        if (data != null) {
          val label = data.label
          if (label != null) {
            fragment.viewModel.loadNextCatalogs(label)
          }
        }
      } else {
        callback.onNext(manager.findFirstVisibleItemPosition())
      }
    }
  }
}
