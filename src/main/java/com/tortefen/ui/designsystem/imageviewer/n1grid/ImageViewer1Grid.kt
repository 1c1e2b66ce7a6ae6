/*
 * A media pager that shows pictures and videos with a page indicator, a bottom gradient and a tag
 * chip. `setMediaList` fills `MediaPagerAdapter`, and `refreshItems` pushes the video listener and
 * redraws the pages. On every page change, `pageChangeListener` updates the tag chip and reports
 * the new position. When scrolling settles, it also recolors the indicator and shows or moves the
 * gradient based on how the current item's size compares with the first item's. Video settings and
 * playback actions are passed straight to the adapter.
 */
package com.tortefen.ui.designsystem.imageviewer.n1grid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager
import app.ui.ColorIds
import app.ui.DrawableIds
import app.ui.ViewIds
import app.ui.binding.ImageViewerGridBinding as ImageViewer1GridBinding
import com.google.android.exoplayer2.upstream.cache.Cache
import com.tortefen.common.VideoPlayStatus
import com.tortefen.common.util.dipFloatPixels
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.formatDuration
import com.tortefen.common.util.getColor
import com.tortefen.common.util.hide
import com.tortefen.common.util.visible
import com.tortefen.common.utils.ColorAlphaUtils
import com.tortefen.network.model.media.Media
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.media.Video

/**
 * Image Viewer that has 1:N Grid structure.
 */
class ImageViewer1Grid @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBinding = ImageViewer1GridBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The chip callbacks feed the video info chip. Retry mutes it and load-more unmutes it. A null
     * remaining time gives a null time label.
     */
    private val adapter = MediaPagerAdapter().apply {
        setChipsBinder(binder = object : ItemActionListener {
            override fun onItemRemoved(remainingMillis: Long?) {
                viewBinding.videoInfoChip.timeLabel = remainingMillis?.formatDuration()
            }

            override fun onRetry() {
                viewBinding.videoInfoChip.isMute = true
            }

            override fun onLoadMore() {
                viewBinding.videoInfoChip.isMute = false
            }
        })
    }

    var onVideoEventListener: VideoActionListener? = null
    /**
     * The setter writes the number into the chip text on every assignment. Whether the chip is
     * visible is decided separately, in `onPageSelected` and `refreshItems`.
     */
    var tagCount: Int = 0
        set(value) {
            viewBinding.itemTagChip.text = "$value"
            field = value
        }
    var onFocusingItemChanged: ((Int) -> Unit)? = null

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // The tag chip appears only on picture pages, and only when at least one tag exists.
            // Positions outside the list hide it.
            if (adapter.mediaList.getOrNull(position) is Picture && tagCount > 0) {
                viewBinding.itemTagChip.visible()
            } else {
                viewBinding.itemTagChip.hide()
            }
            onFocusingItemChanged?.invoke(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            // With zero or one page there is no swiping, so the indicator and gradient keep the
            // state `setMediaList` gave them.
            if (adapter.count <= 1) {
                return
            }

            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Dark indicator colors with no gradient are used when the current item is scaled
                // to be clearly shorter than the first. Otherwise the light colors and the
                // gradient return, with the gradient's margins fitted to the current item.
                if (needsGradientUpdate(adapter.mediaList, viewBinding.mediaPager.currentItem)) {
                    applyDarkIndicatorColors()
                    viewBinding.bottomGradient.hide()
                } else {
                    applyLightIndicatorColors()
                    updateGradientMargin(adapter.mediaList, viewBinding.mediaPager.currentItem)
                    viewBinding.bottomGradient.visible()
                }
                viewBinding.pageIndicator.visible()
            } else {
                // While the pager is being dragged or is settling, the indicator and gradient stay
                // hidden until the scroll is idle.
                viewBinding.pageIndicator.hide()
                viewBinding.bottomGradient.hide()
            }
        }
    }

    init {
        // The tag icon is tinted white to match the white chip styling used elsewhere in this
        // view.
        viewBinding.itemTagChip.setIconWithTint(
            DrawableIds.ic_icon_tag_16_solid,
            android.R.color.white
        )

        viewBinding.mediaPager.adapter = adapter
        viewBinding.pageIndicator.apply {
            setViewPager(viewBinding.mediaPager)
            setSnap(true)
            // The dot radius is 3dp with 6dp spacing, and the colors match
            // `applyLightIndicatorColors`, so the first page starts in the light style.
            setRadiusAndSpacing(dipIntToPixels(3).toFloat(), dipIntToPixels(6).toFloat())
            setPageColor(
                ColorAlphaUtils.withAlpha(
                    getColor(android.R.color.white),
                    0.5f
                )
            )
            setFillColor(getColor(android.R.color.white))
            setStrokeWidth(0F)
        }
        viewBinding.mediaPager.addOnPageChangeListener(pageChangeListener)
    }

    /**
     * Whether the first media's height exceeds [calculateScaledHeight] by at least 40dp.
     */
    private fun needsGradientUpdate(mediaList: List<Media>, currentPosition: Int): Boolean {
        val firstMedia = mediaList.getOrNull(0)
        val currentMedia = mediaList.getOrNull(currentPosition)
        return if (firstMedia != null && currentMedia != null) {
            // Items of the same size never switch style. For example, a 1000×1000 first item and a
            // 2000×1000 current item give a scaled height of 500. That is 500px below 1000, which
            // is at least 40dp on common densities, so the result is true.
            if (firstMedia.originalHeight == currentMedia.originalHeight && firstMedia.originalWidth == currentMedia.originalWidth) {
                false
            } else {
                (firstMedia.originalHeight - calculateScaledHeight(firstMedia, currentMedia)) >= dipFloatPixels(40f)
            }
        } else {
            false
        }
    }

    /**
     * The first item's height is scaled by the ratio of the first width to the current width. For
     * example, widths 1000 and 500 give a ratio of 2, so a height of 800 becomes 1600.
     */
    private fun calculateScaledHeight(firstMedia: Media, currentMedia: Media): Float {
        val ratioRate: Float =
            firstMedia.originalWidth.toFloat().div(currentMedia.originalWidth.toFloat())
        return ratioRate.times(firstMedia.originalHeight)
    }

    private fun applyDarkIndicatorColors() {
        viewBinding.pageIndicator.apply {
            setPageColor(getColor(ColorIds.alpha_black_16))
            setFillColor(getColor(ColorIds.gray_100))
        }
    }

    private fun applyLightIndicatorColors() {
        viewBinding.pageIndicator.apply {
            setPageColor(
                ColorAlphaUtils.withAlpha(
                    getColor(android.R.color.white),
                    0.5f
                )
            )
            setFillColor(getColor(android.R.color.white))
        }
    }

    private fun updateGradientMargin(mediaList: List<Media>, currentPosition: Int) {
        mediaList.getOrNull(currentPosition)?.let {
            if (it.originalWidth < it.originalWidth) return
            // This is the width the item would take if scaled to the view's height. For example, a
            // view 900 tall showing a 600×1200 item gives 450. In a view 1080 wide, that leaves a
            // margin of (1080 − 450) / 2 = 315 on each side.
            val resizedWidth: Float = height.toFloat().div(it.originalHeight).times(it.originalWidth)
            // The first page always gets a zero margin, as does any item at least as wide as the
            // view.
            val margin = if (currentPosition != 0 && width > resizedWidth) {
                ((width - resizedWidth) / 2).toInt()
            } else {
                0
            }
            ConstraintSet().apply {
                // Cloning copies this layout's current constraints, so only the gradient's start
                // and end margins change when the set is applied.
                clone(this@ImageViewer1Grid)
                setMargin(
                    ViewIds.bottomGradient,
                    ConstraintSet.START,
                    margin
                )
                setMargin(
                    ViewIds.bottomGradient,
                    ConstraintSet.END,
                    margin
                )
            }.also {
                it.applyTo(this@ImageViewer1Grid)
            }
        }
    }

    fun refreshItems() {
        // This uses the same chip rule as `onPageSelected`, applied to page 0.
        if (adapter.mediaList.getOrNull(0) is Picture && tagCount > 0) {
            viewBinding.itemTagChip.visible()
        } else {
            viewBinding.itemTagChip.hide()
        }
        // The listener is handed to the adapter here rather than when `onVideoEventListener` is
        // assigned, so this method must run after that assignment.
        adapter.setVideoEventListener(onVideoEventListener)
        adapter.notifyDataSetChanged()
    }

    fun clearPageChangeListeners() {
        viewBinding.mediaPager.clearOnPageChangeListeners()
    }

    fun setOnTagChipClicked(l: OnClickListener?) {
        viewBinding.itemTagChip.setOnClickListener(l)
    }

    fun onPlaybackAction(action: Int) {
        // Action 0 reports a click on the current page when it holds a `Video`. Actions 1 and 3
        // mark the adapter as not visible in the window, and action 2 marks it visible. Any other
        // value does nothing.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    adapter.setVisibleInWindow(true)
                    return
                }
                if (action != 3) {
                    return
                }
            }
            adapter.setVisibleInWindow(false)
        } else {
            (adapter.mediaList.getOrNull(viewBinding.mediaPager.currentItem) as? Video)?.let {
                onVideoEventListener?.onVideoClicked(it)
            }
        }
    }

    fun setAutoPlayVideo(b: Boolean) {
        adapter.setVideoAutoPlay(b)
    }

    fun setMediaList(mediaList: List<Media>?) {
        // A null list is treated as empty, which hides the indicator and the gradient.
        val items = mediaList ?: emptyList()
        if (items.size > 1) {
            viewBinding.pageIndicator.visible()
            viewBinding.bottomGradient.visible()
        } else {
            viewBinding.pageIndicator.hide()
            viewBinding.bottomGradient.hide()
        }
        adapter.mediaList = items
        viewBinding.mediaPager.apply {
            // Every page change listener is removed before the page is reset to 0, so the reset
            // reaches no listener. Only `pageChangeListener` is added back afterwards.
            clearOnPageChangeListeners()
            currentItem = 0
            addOnPageChangeListener(pageChangeListener)
        }
    }

    fun setOnItemClicked(action: ((Int) -> Unit)?) {
        // The adapter always receives a callback, and a null action simply makes that callback do
        // nothing.
        adapter.onPageSelected = { action?.invoke(it) }
    }

    /**
     * `ratio` is a ConstraintLayout dimension ratio such as "16:9", applied to the pager while the
     * rest of the constraints are kept.
     */
    fun setRatio(ratio: String) {
        ConstraintSet().apply {
            clone(this@ImageViewer1Grid)
            setDimensionRatio(viewBinding.mediaPager.id, ratio)
        }.also { layoutParams ->
            layoutParams.applyTo(this@ImageViewer1Grid)
        }
    }

    fun setVideoCache(cache: Cache?) {
        adapter.setVideoCache(cache)
    }

    fun setVideoLinkDelegate(linkDelegate: VideoLinkDelegate?) {
        adapter.setLinkDelegate(linkDelegate)
    }

    fun setVideoPlayStatus(playStatus: VideoPlayStatus?) {
        adapter.setVideoPlayStatus(playStatus)
    }

    fun setVideoResizeMode(resizeMode: Int) {
        adapter.setResizeMode(resizeMode)
    }
}
