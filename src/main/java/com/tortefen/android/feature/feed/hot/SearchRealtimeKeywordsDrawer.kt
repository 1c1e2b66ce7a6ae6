/*
 * Shows a drawer that lists realtime search keywords as ranked rows and reports which keyword, if
 * any, the user picked. The keywords are read lazily from the "KEY_ARGS" parcelable argument. A
 * row click stores its index and keyword, then dismisses the drawer. The dismiss handler then
 * tells the callback, if one is set, either that a keyword was selected or that the drawer closed
 * without a choice.
 */
package com.tortefen.android.feature.feed.hot

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.tortefen.android.R
import com.tortefen.android.binding.RealtimeKeywordsDrawerBinding
import com.tortefen.android.ui.component.BaseDrawer
import com.tortefen.common.util.setGone
import com.tortefen.network.model.search.SearchRealtimeKeyword
import com.tortefen.network.model.search.SearchRealtimeKeywords
import com.tortefen.ui.designsystem.list.h56.ListH56EtcRankModel

class SearchRealtimeKeywordsDrawer : BaseDrawer() {
  interface SelectionCallback {
    fun onKeywordSelected(index: Int, keyword: SearchRealtimeKeyword)

    fun onDismiss()
  }

  companion object {

  }

  private var callback: SearchRealtimeKeywordsDrawer.SelectionCallback? = null

  private val binding2: RealtimeKeywordsDrawerBinding by lazy {
    RealtimeKeywordsDrawerBinding.inflate(
      layoutInflater, contentContainer, true)
  }

  /**
   * Only a row click sets this, just before dismiss(), so onDrawerDismissed can tell a pick from a
   * plain close.
   */
  private var pendingSelection: Pair<Int, SearchRealtimeKeyword>? = null

  private fun onDrawerDismissed() {
    if (pendingSelection != null) {
      callback?.onKeywordSelected(pendingSelection?.first!!, pendingSelection?.second!!)
    } else {
      callback?.onDismiss()
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    onDrawerDismissed()
    // Notifies the callback before the base class finishes its own dismissal handling.
    super.onDismiss(dialog)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    progressBar.setGone()
    title.text = getString(R.string.trending_keywords)
    binding2.recyclerView.withModels {
      // If the arguments or their data are null, no rows are built and the list stays empty.
      keywords?.data?.forEachIndexed { index, keyword ->
        val rankModel = ListH56EtcRankModel()
        // The row id is derived from the keyword text.
        rankModel.idGroup("rank item", keyword.word)
        // The shown rank is one-based: index 0 displays "1".
        rankModel.subtitle((index + 1).toString())
        rankModel.key(null)
        rankModel.title(keyword.word)
        rankModel.index(keyword.diff)
        rankModel.onClick { _ ->
          pendingSelection = Pair(index, keyword)
          dismiss()
        }
        add(rankModel)
      }
    }
  }

  private val keywords: SearchRealtimeKeywords? by lazy {
    arguments?.getParcelable<SearchRealtimeKeywords>(
      "KEY_ARGS"
    )
  }
}
