/*
 * Supplies a ViewPager with one page per entry of mediaList, building a VideoItem for each Video
 * and an ImageItem for each Picture. Settings passed through the setters are kept in fields and
 * applied to each page as it is instantiated. Auto-play, the event listener and window visibility
 * are also pushed to pages already alive. Pages that implement VideoPlayerHost are tracked by
 * position in itemViews and cleared when replaced or destroyed. setPrimaryItem moves the visible
 * hint from the page shown before to the current one, so playback follows the page in view.
 */
package com.tortefen.ui.designsystem.imageviewer.n1grid

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.core.util.forEach
import androidx.viewpager.widget.PagerAdapter
import com.google.android.exoplayer2.upstream.cache.Cache
import com.tortefen.common.DimensionCache
import com.tortefen.network.model.media.Media
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.media.Video

class MediaPagerAdapter : PagerAdapter() {

    /**
     * Live pages keyed by adapter position, holding only views that implement VideoPlayerHost;
     * entries are added in instantiateItem and removed in destroyItem.
     */
    private val itemViews = SparseArray<VideoPlayerHost>()

    /**
     * Page that last received setVisibleHint(true); null until the pager first calls
     * setPrimaryItem.
     */
    private var primaryItem: VideoPlayerHost? = null

    private var videoCache: Cache? = null
    private var chipsBinder: ItemActionListener? = null
    private var linkDelegate: VideoLinkDelegate? = null
    private var videoPlayStatus: DimensionCache? = null
    private var videoEventListener: VideoActionListener? = null
    private var videoAutoPlay: Boolean = false
    private var visibleInWindow: Boolean = false

    /**
     * @see com.google.android.exoplayer2.ui.AspectRatioFrameLayout
     */
    private var resizeMode: Int = 4

    /**
     * Replacing the list triggers notifyDataSetChanged, and because getItemPosition answers
     * POSITION_NONE, every existing page is destroyed and rebuilt from the new list.
     */
    var mediaList: List<Media> = emptyList()
        set(value) { field = value; notifyDataSetChanged() }

    /**
     * Called with the page position when a page is clicked; by default nothing happens.
     */
    var onPageSelected: (position: Int) -> Unit = NoOpPageSelectedListener

    /**
     * Cache, chips binder, link delegate, play status and resize mode are read only in
     * createItemView, so changing them affects only pages created afterwards.
     */
    fun setVideoCache(videoCache: Cache?) {
        this.videoCache = videoCache
    }

    fun setVisibleInWindow(visibleInWindow: Boolean) {
        // A repeated value returns early, so pages are not notified again.
        if (this.visibleInWindow == visibleInWindow) return
        this.visibleInWindow = visibleInWindow
        itemViews.forEach { _, itemView ->
            itemView.setVisibleInWindow(this.visibleInWindow)
        }
    }

    fun setChipsBinder(binder: ItemActionListener?) {
        this.chipsBinder = binder
    }

    fun setLinkDelegate(delegate: VideoLinkDelegate?) {
        this.linkDelegate = delegate
    }

    fun setVideoEventListener(eventListener: VideoActionListener?) {
        this.videoEventListener = eventListener
        // The listener is stored for later pages and also handed to live pages, of which only
        // VideoItem instances take it.
        itemViews.forEach { _, itemView ->
            if (itemView is VideoItem) {
                itemView.onVideoEventListener = eventListener
            }
        }
    }

    fun setVideoAutoPlay(isAutoPlay: Boolean) {
        this.videoAutoPlay = isAutoPlay
        itemViews.forEach { _, itemView ->
            if (itemView is VideoItem) {
                itemView.setVideoAutoPlay(isAutoPlay)
            }
        }
    }

    fun setVideoPlayStatus(videoPlayStatus: DimensionCache?) {
        this.videoPlayStatus = videoPlayStatus
    }

    fun setResizeMode(resizeMode: Int) {
        this.resizeMode = resizeMode
    }

    private fun createItemView(context: Context, position: Int): View {
        // The page type follows the runtime class of the media; the flag given to loadPicture is
        // true only for position 0.
        return when (val media = mediaList[position]) {
            is Video -> VideoItem(context).also { videoItemView ->
                videoItemView.videoInfoChipsBinder = chipsBinder
                videoItemView.videoCache = videoCache
                videoItemView.videoPlayStatus = videoPlayStatus
                videoItemView.setVideoAutoPlay(videoAutoPlay)
                videoItemView.onVideoEventListener = videoEventListener
                videoItemView.setThumbnail(media.thumbnails?.firstOrNull())
                videoItemView.setVideo(media)
                videoItemView.setResizeMode(resizeMode)
                // Without a delegate, the VideoItem gets no link label, icon or click handler set
                // here.
                linkDelegate?.let { videoItemView.setVideoLinkDelegate(it) }
            }
            is Picture -> ImageItem(context).also { imageItemView ->
                imageItemView.loadPicture(media, position == 0)
            }
        }
    }

    override fun getItemPosition(any: Any): Int {
        return POSITION_NONE
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
        val primaryItem = any as VideoPlayerHost
        // Acts only when the primary page changes: the old page loses its visible hint before the
        // new one gains it.
        if (primaryItem != this.primaryItem) {
            this.primaryItem?.setVisibleHint(false)
            primaryItem.setVisibleHint(true)
            this.primaryItem = primaryItem
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val itemView = createItemView(context, position)
        itemView.setOnClickListener(PageClickListener(itemView, this, position))
        (itemView as? VideoPlayerHost)?.let {
            it.setVisibleInWindow(visibleInWindow)
            // A page still stored at this position is cleared before being replaced, so its player
            // is released rather than left behind.
            itemViews.get(position)?.clear()
            itemViews.put(position, it)
        }
        container.addView(itemView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // Clearing before removal releases any player the page holds.
        itemViews.get(position)?.clear()
        itemViews.remove(position)
        container.removeView(any as View)
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }

    override fun getCount(): Int {
        return mediaList.size
    }

    private class PageClickListener(
        private val itemView: View,
        private val adapter: MediaPagerAdapter,
        private val position: Int
    ) : View.OnClickListener {
        /**
         * The page's playback position is saved through onHidden first, so the stored position is
         * current when onPageSelected runs.
         */
        override fun onClick(view: View) {
            (itemView as? VideoPlayerHost)?.onHidden()
            adapter.onPageSelected(position)
        }
    }

    private object NoOpPageSelectedListener : (Int) -> Unit {
        override fun invoke(position: Int) = Unit
    }

}
