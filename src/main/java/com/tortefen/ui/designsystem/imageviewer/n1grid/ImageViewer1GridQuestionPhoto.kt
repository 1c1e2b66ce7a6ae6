/*
 * Shows photos and videos in a swipeable pager above a coloured question card, with a dot
 * indicator and a bottom info chip. The cache, link delegate, play status and autoplay setters
 * pass straight to one MediaPagerAdapter. That adapter's chip binder feeds the mute state and
 * remaining time back to the chip. The host forwards scroll states to onScrollStateChanged and
 * must call refreshAdapter after setting onVideoEventListener.
 */
package com.tortefen.ui.designsystem.imageviewer.n1grid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.binding.ImageViewerQuestionPhotoBinding
import com.google.android.exoplayer2.upstream.cache.Cache
import com.tortefen.common.DimensionCache
import com.tortefen.common.util.DurationUtils
import com.tortefen.common.util.addOnPageSelectedListener
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setVisibleWhen
import com.tortefen.common.utils.ColorAlphaUtils
import com.tortefen.network.model.media.Media
import com.tortefen.network.model.media.Video
import com.viewpagerindicator.CirclePageIndicator

class ImageViewer1GridQuestionPhoto constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)

    private val viewBinding = ImageViewerQuestionPhotoBinding.inflate(LayoutInflater.from(context), this)
    private val mediaAdapter = MediaPagerAdapter().apply {
        // onRetry unmutes the chip and onLoadMore mutes it. onItemRemoved shows the remaining time
        // formatted by DurationUtils, or clears the label when the time is null.
        setChipsBinder(object : ItemActionListener {
            override fun onRetry() {
                viewBinding.videoInfoChip.isMute = false
            }

            override fun onLoadMore() {
                viewBinding.videoInfoChip.isMute = true
            }

            override fun onItemRemoved(remainingMillis: Long?) {
                viewBinding.videoInfoChip.timeLabel = remainingMillis?.let { DurationUtils.formatDuration(it) }
            }
        })
    }
    var onFocusingItemChanged: ((Int) -> Unit)? = null
    /**
     * Kept as one instance so setMediaList re-adds the same lambda. It reads onFocusingItemChanged
     * at call time, so that callback can be swapped later.
     */
    private val pageChangeListener: (Int) -> Unit = {
        onFocusingItemChanged?.invoke(it)
    }

    init {
        viewBinding.run {
            mediaPager.adapter = mediaAdapter
            pageIndicator.run {
                setViewPager(mediaPager)
                setSnap(true)
                setRadiusAndSpacing(dipIntToPixels(3).toFloat(), dipIntToPixels(6).toFloat())
                setPageColor(ColorAlphaUtils.withAlpha(getColor(android.R.color.white), 0.5f))
                setFillColor(getColor(android.R.color.white))
                setStrokeWidth(0.0f)
            }
        }
    }

    var onVideoEventListener: VideoActionListener? = null
    /**
     * The listener reaches the adapter only here, so a new onVideoEventListener has no effect
     * until this runs. notifyDataSetChanged then rebinds the pages.
     */
    fun refreshAdapter() {
        mediaAdapter.apply {
            setVideoEventListener(onVideoEventListener)
            notifyDataSetChanged()
        }
    }

    /**
     * Also removes the listener that setMediaList added, so onFocusingItemChanged stays silent
     * until setMediaList runs again.
     */
    fun clearPageChangeListeners() = viewBinding.mediaPager.clearOnPageChangeListeners()

    fun onScrollStateChanged(state: Int) {
        // 0 is the idle state: the video now shown in the pager is handed to the listener
        when (state) {
            0 -> {
                val pager = viewBinding.mediaPager
                // getOrNull gives null for an empty list or an out-of-range index, and the cast
                // skips photos; in both cases nothing is sent.
                val item = mediaAdapter.mediaList.getOrNull(pager.currentItem)
                (item as? Video)?.run { onVideoEventListener?.onVideoDeleteClicked(this) }
            }
            // States 1 and 3 mark the adapter as not visible in the window, and state 2 marks it
            // as visible. Other states are ignored.
            1, 3 -> mediaAdapter.setVisibleInWindow(false)
            2 -> mediaAdapter.setVisibleInWindow(true)
            else -> Unit
        }
    }

    fun setAutoPlayVideo(isAutoPlay: Boolean) = mediaAdapter.setVideoAutoPlay(isAutoPlay)

    fun setMediaList(mediaList: List<Media>?) {
        val list = mediaList.orEmpty()
        val isMoreThanSingle = list.size > 1
        viewBinding.pageIndicator.setVisibleWhen(isMoreThanSingle)
        // One photo hides both the indicator and the bottom bar. One video hides the indicator but
        // shows the bar. Two items show both.
        viewBinding.bottomContainer.setVisibleWhen(isMoreThanSingle || list.filterIsInstance<Video>().isNotEmpty())
        mediaAdapter.mediaList = list
        viewBinding.mediaPager.run {
            // Clearing first keeps repeated calls from stacking listeners, and resetting to page 0
            // happens before the listener is added.
            clearOnPageChangeListeners()
            currentItem = 0
            addOnPageSelectedListener(pageChangeListener)
        }
    }

    fun setOnItemClicked(block: ((Int?) -> Unit)?) {
        mediaAdapter.onPageSelected = { block?.invoke(it) }
    }

    fun setQuestion(question: String?) {
        viewBinding.questionDescription.text = question
    }

    fun setQuestionColor(@ColorInt color: Int) {
        viewBinding.run {
            questionIconContainer.setCardBackgroundColor(color)
            questionContainer.setCardBackgroundColor(color)
        }
    }

    fun setRatio(ratio: String) {
        // Cloning the current constraints keeps the rest of the layout as it is, so only the
        // pager's ratio changes, for example "16:9".
        ConstraintSet().run {
            clone(this@ImageViewer1GridQuestionPhoto)
            setDimensionRatio(viewBinding.mediaPager.id, ratio)
            applyTo(this@ImageViewer1GridQuestionPhoto)
        }
    }

    fun setVideoCache(cache: Cache?) = mediaAdapter.setVideoCache(cache)

    fun setVideoLinkDelegate(delegate: VideoLinkDelegate?) = mediaAdapter.setLinkDelegate(delegate)

    fun setVideoPlayStatus(playStatus: DimensionCache?) = mediaAdapter.setVideoPlayStatus(playStatus)
}
