/*
 * Abstract RecyclerView for profile content that switches between a single-column blog list and a
 * three-column grid. Subclasses give staticItemCount, the number of leading items that span the
 * full width and get no decoration offsets. changeViewMode swaps the layout manager and decoration
 * together and can carry the scroll position across. EndlessScrollListener calls loadMore when the
 * last visible item nears the end of the adapter.
 */
package com.tortefen.android.feature.profile.components

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.common.util.dipIntToPixels

/**
 * 사용자 프로필 리사이클러뷰
 *
 */
abstract class ProfileRecyclerView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    companion object

    /**
     * 리스트 보기 모드
     */
    var viewMode: ThumbnailType = ThumbnailType.NOT_SET
        // Only changeViewMode can change this. It starts as NOT_SET, so the first call with a real
        // mode always rebuilds the layout.
        private set

    init {
        // Lets items scroll into the padding area instead of being clipped at it.
        clipToPadding = false
    }

    /**
     * 리스트 보기 모드를 변경한다
     *
     * @param mode [ThumbnailType]
     * @param saveScroll true면 스크롤 위치를 그대로 유지한다
     */
    fun changeViewMode(mode: ThumbnailType, saveScroll: Boolean = true) {
        // Asking for the current mode again does nothing, so the layout manager and scroll
        // position stay as they are.
        if (viewMode != mode) {
            viewMode = mode

            val lm = layoutManager
            // The state is captured from the outgoing manager before it is replaced.
            // GridLayoutManager extends LinearLayoutManager, so the saved state can be restored
            // into either kind.
            val scrollState = lm?.onSaveInstanceState()

            // Clears the previous mode's decoration so the offsets of both modes do not add up.
            removeAllItemDecorations()

            if (mode == ThumbnailType.BLOG) {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(BlogDividerDecoration())
            } else {
                val layoutManager =
                    GridLayoutManager(context, 3).apply {
                        // For example, with staticItemCount 2, positions 0 and 1 take the full
                        // row, and from position 2 on there are three items per row.
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {

                                // static 아이템은 3칸 모두 다 사용
                                return if (position < staticItemCount) 3 else 1
                            }
                        }
                    }
                this.layoutManager = layoutManager
                addItemDecoration(GridItemDecoration())
            }

            if (saveScroll && scrollState != null) {
                // Restoration is skipped on the first switch, when there was no previous manager
                // and so no saved state.
                this.layoutManager?.onRestoreInstanceState(scrollState)
            }
        }
    }

    /**
     * 등록된 아이템 데코레이션을 인덱스 순서대로 제거한다
     */
    fun removeAllItemDecorations() {
        // The loop always removes index 0, because each removal shifts the rest down. The count is
        // read once when the range is built.
        for (index in 0 until itemDecorationCount) {
            removeItemDecorationAt(0)
        }
    }

    /**
     * 리스트의 static 아이템의 개수
     *
     * @return 아이템의 개수
     */
    abstract val staticItemCount: Int

    /**
     * 이미지 그리드의 아이템 오프셋을 만들어준다
     *
     */
    inner class GridItemDecoration : ItemDecoration() {

        override fun getItemOffsets(outRect: Rect,
                                    view: View,
                                    parent: RecyclerView,
                                    state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // Static items get no offset. For example, with staticItemCount 2, position 7 gives
            // relPosition 5 and mod 2, which is the rightmost column, so it gets only a 1dp bottom
            // gap; the other columns also get a 1dp right gap.
            if (position >= staticItemCount) {
                val relPosition = position - staticItemCount
                val mod = relPosition % 3

                if (mod == 2) {
                    outRect.set(0, 0, 0, dipIntToPixels(1))
                } else {

                    outRect.set(0, 0, dipIntToPixels(1), dipIntToPixels(1))
                }
            }
        }
    }

    /**
     * 블로그 보기 모드의 디바이더와 아이템 아래 간격을 지정한다
     *
     */
    inner class BlogDividerDecoration : DividerItemDecoration(context, VERTICAL) {
        init {
            // If the drawable cannot be loaded, the divider keeps its default drawable.
            ContextCompat.getDrawable(context, R.drawable.divier_feed_blog_view)?.let {
                setDrawable(it)
            }
        }

        /**
         * Does not call super, so the gap under each non-static item is 12dp rather than the
         * divider's height; the divider itself is still drawn by the superclass.
         */
        override fun getItemOffsets(outRect: Rect,
                                    view: View,
                                    parent: RecyclerView,
                                    state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val bottomSpace = 12
            if (position >= staticItemCount) {
                outRect.set(0, 0, 0, dipIntToPixels(bottomSpace))
            }
        }
    }

    /**
     * 끝없는 스크롤을 구현하는 [RecyclerView.OnScrollListener]
     *
     */
    abstract class EndlessScrollListener : RecyclerView.OnScrollListener() {
        companion object

        /**
         * Starts as loading, so the first scroll only records the item count and cannot trigger
         * loadMore.
         */
        private var loading = true
        private var lastItemCount = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Requires a LinearLayoutManager or a subclass such as GridLayoutManager, which covers
            // both view modes.
            val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            // It is 0 without an adapter.
            val itemCount = recyclerView.adapter?.itemCount ?: 0
            val pastVisibleItem = layoutManager.findLastVisibleItemPosition()

            // The loading flag clears only when the adapter's item count differs from the one
            // recorded before. For example, after loadMore at 20 items, no further loads fire
            // until the count changes to, say, 40.
            if (loading && lastItemCount != itemCount) {
                lastItemCount = itemCount
                loading = false
            }

            // For example, with 30 items, last visible position 25 meets the threshold (25 >= 30 -
            // 5), and loadMore fires once until the count changes.
            if (isLoadThreshold(layoutManager, pastVisibleItem, itemCount) && !loading) {
                loading = true
                loadMore()
            }
        }

        private fun isLoadThreshold(layoutManager: RecyclerView.LayoutManager,
                                    lastVisibleItem: Int,
                                    itemCount: Int): Boolean {
            return if (layoutManager is GridLayoutManager) {
                lastVisibleItem >= itemCount - 5
            } else {
                lastVisibleItem >= itemCount - 5
            }
        }

        /**
         * 다음 목록을 불러오라는 콜백
         *
         */
        abstract fun loadMore()
    }
}
