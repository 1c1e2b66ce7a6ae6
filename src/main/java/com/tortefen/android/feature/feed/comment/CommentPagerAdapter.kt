/*
 * Builds one ViewPager page per SortOrder value. Each page holds a RecyclerView backed by a
 * CommentListAdapter, and whether the page is the Latest one decides its starting URL and its
 * scroll listener. Page views that have been created are kept in pages so getPageQuery can read an
 * adapter's next cursor. Each page's endless scroll listener passes that cursor to the view
 * model's loadComments to fetch more.
 */
package com.tortefen.android.feature.feed.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.tortefen.android.R
import com.tortefen.android.feature.feed.comment.CommentViewModel.SortOrder
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.android.widget.recyclerview.EndlessScrollListener2
import com.tortefen.network.model.content.comment.Comment

class CommentPagerAdapter(
  private val context: Context,
  val viewModel: CommentViewModel,
  private val styleId: String,
  private val styleType: String?,
  private val styleAuthorId: Int,
  private val onClickReply: (Comment) -> Unit
) : PagerAdapter() {

  /**
   * The list is created by the first instantiateItem call. Views are appended as pages are built
   * and removed in destroyItem, so a view's index in the list follows insertion order.
   */
  var pages: ArrayList<View>? = null
    private set
  private val latestScrollListener = latestEndlessScrollListener()
  private val usefulScrollListener = usefulEndlessScrollListener()

  /**
   * Returns null when no pages exist or when the page's list has no cursor. The adapter cast
   * relies on every page list using CommentListAdapter.
   */
  fun getPageQuery(index: Int): String? {
    return pages?.get(index)?.findViewById<RecyclerView>(R.id.commentList)?.let {
      (it.adapter as CommentListAdapter).nextCursor
    }
  }

  override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    pages?.remove(obj as View)
    container.removeView(obj as View)
  }

  override fun getCount(): Int {
    return SortOrder.values().size
  }

  override fun getPageTitle(position: Int): CharSequence {
    return context.getString(SortOrder.values()[position].titleId)
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    LayoutInflater.from(context).inflate(R.layout.comment_tab_page, container, false).let { view ->
      val isLatest = SortOrder.indexOf(SortOrder.Latest) == position

      view.findViewById<RecyclerView>(R.id.commentList)!!.apply {
        layoutManager = LinearLayoutManager(context)
        adapter = CommentListAdapter(
          context,
          viewModel,
          styleId,
          styleType,
          styleAuthorId,
          if (isLatest) viewModel.getReplyUrl(styleId) else viewModel.getInformativeUrl(styleId),
          onClickReply,
          isLatest)
        // Both listeners are made once per adapter instance, so a page that is recreated gets the
        // same listener object attached again.
        addOnScrollListener(if (isLatest) latestScrollListener else usefulScrollListener)
      }

      container.addView(view)

      if (pages == null) {
        pages = ArrayList()
      }

      pages?.add(view)

      return view
    }
  }

  override fun isViewFromObject(view: View, obj: Any): Boolean {
    return view == obj
  }

  private fun latestEndlessScrollListener() = object : EndlessScrollListener2() {
    override fun onLoadMore() {
      // Nothing is loaded while the Latest page's cursor is null.
      getPageQuery(SortOrder.indexOf(SortOrder.Latest))?.let {
        viewModel.loadComments(it)
      }
    }
  }

  private fun usefulEndlessScrollListener() = object : EndlessScrollListener() {
    override fun onLoadMore() {
      getPageQuery(SortOrder.indexOf(SortOrder.Useful))?.let {
        viewModel.loadComments(it)
      }
    }
  }
}
