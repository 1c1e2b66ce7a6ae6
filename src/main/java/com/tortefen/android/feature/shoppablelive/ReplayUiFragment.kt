package com.tortefen.android.feature.shoppablelive

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.binding.ReplayUiBinding as FragmentReplayUiBinding
import com.tortefen.android.feature.shared.components.FadeEdgeRecyclerView
import com.tortefen.android.feature.shared.components.TapGestureDetector
import com.tortefen.android.feature.shared.components.TapGestureDetector.TapSide
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.common.util.dipIntToPixels
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class ReplayUiFragment : BaseBindingFragment<FragmentReplayUiBinding>(
    FragmentReplayUiBinding::inflate
) {

    abstract fun onRestart()

    abstract fun seekForward()

    abstract fun seekBackward()

    abstract val videoProgress: Flow<VideoPlayingProgress>

    abstract val shoppableKore: ShoppableReplayKore

    abstract val videoKore: ShoppableVideoKore

    abstract fun refreshImmersiveLayout()

    private fun collectFlows() {
        videoProgress
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.seekBar.position = it.progress.toFloat()
                binding.seekBar.duration = it.total.toFloat()
            }.launchIn(lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.recyclerViewProducts) {
            addItemDecoration(BottomSpacingDecoration())
            layoutManager = FixedSpeedLayoutManager(this, context, RecyclerView.VERTICAL, false)
        }

        binding.include.imageViewProfileIcon.setOnClickListener {
            // Does nothing until the replay state has content to take the author id from.
            val content = shoppableKore.currentState()?.content ?: return@setOnClickListener
            // Minimizes the video before the profile screen opens over it.
            videoKore.dispatch(ShoppableLiveStore.Action.VideoMinimize)
            IntentHelpers.openUserProfileById(it.context, content.author.id, ScreenType.SHOPPABLE_REPLAY.screenName)
        }

        collectFlows()

        binding.imageViewclose.setOnClickListener { findNavController().popBackStack() }

        binding.seekBar.imageViewicon.setOnClickListener { onRestart() }

        val edgeDetector = binding.recyclerViewProducts
        edgeDetector.addOnItemTouchListener(EdgeTouchListener(edgeDetector,this))
    }

    // A tap on the list's side picks a seek direction; the seek runs when the finger is lifted.
    class EdgeTouchListener(view: FadeEdgeRecyclerView, private val fragment: ReplayUiFragment) : RecyclerView.SimpleOnItemTouchListener() {
        private val edgeGestureDetector: TapGestureDetector = TapGestureDetector(view, {
            fragment.refreshImmersiveLayout()
        }) { side ->
            onReleaseCallback = when (side) {
                TapSide.LEFT -> {
                    {
                        fragment.seekBackward()
                    }
                }
                TapSide.RIGHT -> {
                    {
                        fragment.seekForward()
                    }
                }
            }
        }

        private var onReleaseCallback: () -> Unit = {}

        /**
         * The tap detector sees every event first but only stores a seek for the tapped side.
         * Returning false lets the list keep handling scrolls and item clicks.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            edgeGestureDetector.onTouchEvent(e)
            if (e.action == MotionEvent.ACTION_UP) {
                // The stored seek runs on release and is then reset to a no-op, so a later release
                // with no side tap does not repeat the last seek.
                onReleaseCallback()
                onReleaseCallback = {}
            }

            return false
        }
    }

    class FixedSpeedLayoutManager constructor(
        val view: FadeEdgeRecyclerView,
        context: Context,
        orientation: Int,
        reverseLayout: Boolean
    ) : LinearLayoutManager(context, orientation, reverseLayout) {
        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State,
            position: Int
        ) {
            val smoothScroller = object : LinearSmoothScroller(view.context) {
                override fun calculateTimeForScrolling(dx: Int): Int {
                    // Every scroll step takes 100 ms whatever its distance dx, so product scrolls
                    // take the same time for any distance.
                    return 100
                }
            }
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }

    /**
     * This is inner because it reads the fragment's binding to convert dp to pixels.
     */
    inner class BottomSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val pos = parent.getChildAdapterPosition(view)
            // The first adapter position gets no bottom gap and every other item gets 8 dp. A view
            // with no adapter position (-1) also gets 8 dp.
            if (pos == 0) {
                outRect.bottom = dipIntToPixels(binding.recyclerViewProducts, 0)
            } else {
                outRect.bottom = dipIntToPixels(binding.recyclerViewProducts, 8)
            }
        }
    }
}
