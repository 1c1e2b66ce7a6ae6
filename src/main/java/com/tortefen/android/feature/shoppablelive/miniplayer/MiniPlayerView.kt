/*
 * A floating video card is added as an overlay window through WindowManager, and it is moved by
 * rewriting windowLayoutParams.x/y and calling updateViewLayout. attachToWindow must run first,
 * because it creates those params; 500 ms later it gives the window its fixed size and starting
 * corner. After that, touches pass through a GestureDetector. Dragging moves the window. A fling
 * or a release snaps it to one of six positions, or slides it off-screen and dismisses it when it
 * overhangs a side edge. A tap reopens ShoppableLiveActivity at the current playback position.
 * Attaching and detaching the window post visit and leave tracking events, and detaching also
 * releases the player.
 */
package com.tortefen.android.feature.shoppablelive.miniplayer

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.google.android.exoplayer2.Player
import com.tortefen.android.R
import com.tortefen.android.analytics2.LeaveMiniPlayerLive
import com.tortefen.android.analytics2.LeaveMiniPlayerReplayEvent
import com.tortefen.android.analytics2.VisitMiniPlayerLive
import com.tortefen.android.analytics2.VisitMiniPlayerReplay
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.MiniPlayerViewBinding as ViewMiniPlayerViewBinding
import com.tortefen.android.feature.shoppablelive.ShoppableLiveActivity
import com.tortefen.common.IdUtils
import com.tortefen.common.util.addAnimationEndListener
import com.tortefen.common.util.dipToPixels
import com.tortefen.common.util.setBackgroundColorResource
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.utils.ScreenUtils
import app.tracking.TrackerHolder
import kotlin.math.abs
import kotlin.math.floor

/*
미니 플레이어 뷰
- 앱의 screen stack 최상단에 WindowManager 로 attach
- 드래그로 픽셀 이동 → 놓으면 가장 가까운 6포인트+닫기 중 하나에 anchor 되어 snap
- 닫기 목표에 놓으면 토스트 없이 teardown
*/
class MiniPlayerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): CardView(context, attrs, defStyleAttr) {
    /**
     * onGravityChanged receives the chosen position after each snap from a fling or a release.
     * onSwipedOut runs only after the slide-out animation ends and dismiss has run.
     */
    var onGravityChanged: (MiniPlayerPosition) -> Unit = {}
    var onSwipedOut: () -> Unit = {}

    /**
     * These are two columns by three rows: resolveCorner picks one, and computeX/computeY turn it
     * into window coordinates.
     */
    enum class MiniPlayerPosition {
        LEFT_TOP, RIGHT_TOP,
        LEFT_CENTER, RIGHT_CENTER,
        LEFT_BOTTOM, RIGHT_BOTTOM
    }

    companion object

    /**
     * These pixel sizes become the window's width and height in the delayed layout, and they are
     * also used to find the card's centre.
     */
    private val viewWidth = dipToPixels(100f)
    private val viewHeight = dipToPixels(178f)
    /**
     * A fling removes the card with less overhang than a release. For example, with viewWidth 300
     * a release needs x <= -100 or x >= displayWidth - 200, while a fling needs x <= -60 or x >=
     * displayWidth - 240.
     */
    private val swipeThreshold = viewWidth / 3f
    private val flingDistance = viewWidth / 5f
    private val sideMargin = dipToPixels(10f)
    private val collapsedBottomMargin = dipToPixels(58f)
    /**
     * The lowest allowed top edge is displayHeight - viewHeight - bottomInset, so the bottom
     * positions clear the navigation bar when there is one.
     */
    private val bottomInset = dipToPixels(66f) + navigationBarHeight

    /**
     * These are getters, so each access rereads the cached screen size.
     */
    private val displayHeight get() = ScreenUtils.getScreenHeightCached(context)
    private val displayWidth get() = ScreenUtils.getScreenWidthCached(context)
    /**
     * The screen is split into 2 columns and 3 rows; on a 1080x1920 screen a column is 540 wide
     * and a row is 640 tall.
     */
    private val horizontalSectionUnit get() = displayWidth / 2F
    private val verticalSectionUnit get() = displayHeight / 3F

    // attaching related things
    var relatedLiveId = IdUtils.empty()
    /**
     * relatedLiveId and relatedSiblingIds are passed to ShoppableLiveActivity on tap, and
     * relatedLiveId is also sent in every tracking event.
     */
    var relatedSiblingIds = emptyList<String>()

    private val binding: ViewMiniPlayerViewBinding = ViewMiniPlayerViewBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true
    )

    /**
     * This reads the player view's player, which becomes null after releasePlayer.
     */
    val player: Player? get() = binding.miniLivePlayer.player

    private var windowManager: WindowManager? = null

    // gesture
    private lateinit var windowLayoutParams: WindowManager.LayoutParams
    /**
     * downX/downY hold the finger's offset from the window's top-left corner, so later moves keep
     * the card under the same spot of the finger.
     */
    private val gestureDetector: GestureDetector = GestureDetector(context, object: GestureDetector.SimpleOnGestureListener() {
        private var downX = 0f
        private var downY = 0f
        override fun onDown(event: MotionEvent): Boolean {
            if (event == null) {
                downX = 0f
                downY = 0f
                return false
            }
            // Example: rawX 500 with window x 400 gives downX 100; when the finger then reaches
            // 700, the window moves to 600.
            downX = event.rawX - windowLayoutParams.x
            downY = event.rawY - windowLayoutParams.y
            return true
        }
        // A fling first checks for side overhang, and only otherwise projects the drag direction
        // to an edge to pick a snap target.
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null || e2 == null) return false
            val x = windowLayoutParams.x
            val y = windowLayoutParams.y
            val cx = x + (viewWidth / 2f)
            val cy = y + (viewHeight / 2f)
            val dx = e2.rawX - e1.rawX
            val dy = e2.rawY - e1.rawY

            // 방향 계산 (오른쪽 >0, 아래 >0)

            if (x >= displayWidth - (viewWidth - flingDistance) || x <= -flingDistance) {
                // Because x is an Int, dirX is -1 past the left edge and +1 past the right; the
                // card slides one more width that way, then dismiss and onSwipedOut run.
                val dirX = (x / kotlin.math.abs(x))
                animateTo(x + dirX * viewWidth, y) {
                    dismiss()
                    onSwipedOut()
                }
                return true
            }

            // These are the drag slopes; the 0.1 floor keeps the divisor non-zero for a purely
            // horizontal or vertical drag.
            val dxPerDy = dx / abs(dy).coerceAtLeast(0.1f)
            val dyPerDx = dy / abs(dx).coerceAtLeast(0.1f)
            // This is the distance from the card's centre to the screen edge in the direction of
            // the fling velocity.
            val remainingX = if (velocityX < 0) cx else displayWidth - cx
            val remainingY = if (velocityY < 0) cy else displayHeight - cy

            // Example on 1080x1920: centre (300,800), dx 100, dy 200, both velocities positive.
            // Then dxPerDy 0.5, dyPerDx 2, remainingY 1120 and remainingX 780, so nextX 860 and
            // nextY 2360, which gives RIGHT_BOTTOM.
            val nextX = cx + (remainingY * dxPerDy)
            val nextY = cy + (remainingX * dyPerDx)

            val corner = resolveCorner(nextX, nextY)
            animateTo(computeX(corner), computeY(corner))
            onGravityChanged(corner)

            return true
        }
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Nothing moves and false is returned if either recorded offset is exactly 0. x is not
            // clamped, so the card can be dragged past a side edge for the release and fling
            // checks; y stays between the top and bottom snap rows.
            if (downX == 0f || downY == 0f || e2 == null) return false
            updateWindowPosition(
                (e2.rawX - downX).toInt(),
                (e2.rawY - downY).toInt()
                    .coerceIn(collapsedBottomMargin, displayHeight - viewHeight - bottomInset)
            )
            return true
        }
        // A tap acts only when relatedLiveId is not blank. The view is dismissed even when there
        // is no current activity to start from.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (relatedLiveId.isBlank()) return false
            // The position must be read before dismiss, because releasePlayer sets player to null;
            // without a player it is 0.
            val resumePosition = player?.currentPosition ?: 0L
            dismiss()
            TorteFenApp.getInstance()
                .currentActivity
                ?.let {
                    ShoppableLiveActivity.start(
                        it,
                        relatedLiveId,
                        relatedSiblingIds,
                        resumePosition,
                        ignoreAd = true
                    )
                }
            return true
        }
    })

    /**
     * This is 0 when ScreenUtils reports no navigation bar.
     */
    private val navigationBarHeight get() = if (ScreenUtils.hasNavigationBar(context)) ScreenUtils.getNavigationBarHeight(context) else 0

    init {
        // The card starts square-cornered; the delayed layout in attachToWindow sets 8dp corners.
        setRadius(0f)
    }

    /**
     * The column is left when x is below half the width. The row is top below one third, middle up
     * to and including two thirds, and bottom beyond that; for example, y 1280 on a 1920 screen is
     * middle.
     */
    private fun resolveCorner(x: Float, y: Float): MiniPlayerPosition {
        val left = x < horizontalSectionUnit

        val top = y < verticalSectionUnit
        val middle = (y >= verticalSectionUnit && y <= verticalSectionUnit * 2)

        return when {
            left && top -> MiniPlayerPosition.LEFT_TOP
            !left && top -> MiniPlayerPosition.RIGHT_TOP
            left && middle -> MiniPlayerPosition.LEFT_CENTER
            !left && middle -> MiniPlayerPosition.RIGHT_CENTER
            left && !top && !middle -> MiniPlayerPosition.LEFT_BOTTOM
            else -> MiniPlayerPosition.RIGHT_BOTTOM
        }
    }

    /**
     * A null corner falls to the right column. The right position never goes left of sideMargin on
     * a narrow screen.
     */
    private fun computeX(corner: MiniPlayerPosition?): Int = when (corner) {
        MiniPlayerPosition.LEFT_TOP,
        MiniPlayerPosition.LEFT_CENTER,
        MiniPlayerPosition.LEFT_BOTTOM -> sideMargin
        else -> (displayWidth - viewWidth - sideMargin).coerceAtLeast(sideMargin)
    }

    /**
     * Bottom positions and null share the lower bound used by the onScroll clamp, and never sit
     * above the top row.
     */
    private fun computeY(corner: MiniPlayerPosition?): Int = when (corner) {
        MiniPlayerPosition.LEFT_TOP,
        MiniPlayerPosition.RIGHT_TOP -> collapsedBottomMargin

        MiniPlayerPosition.LEFT_CENTER,
        MiniPlayerPosition.RIGHT_CENTER -> (displayHeight - viewHeight).div(2f).toInt()

        else -> (displayHeight - viewHeight - bottomInset).coerceAtLeast(collapsedBottomMargin)
    }

    /**
     * This moves the window in a straight line over 150 ms. Start and deltas are captured once,
     * then each frame places the window at start + delta × t, and onEnd runs when the animation
     * ends.
     */
    private fun animateTo(
        newX: Int, newY: Int,
        onEnd: (anim: Animator) -> Unit = {}
    ) {
        val startX = windowLayoutParams.x
        val startY = windowLayoutParams.y
        val dx = newX - startX
        val dy = newY - startY
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 150L

            addUpdateListener { animator ->
                val t = animator.animatedValue as Float
                // toInt truncates each step, but at t = 1 the window lands exactly on the target.
                val x = startX + (dx * t).toInt()
                val y = startY + (dy * t).toInt()

                updateWindowPosition(x, y)
            }

            addAnimationEndListener {
                onEnd(this)
            }

            start()
        }
    }

    /**
     * Playback is stopped and the player released, then setPlayer(null) clears the player view so
     * that player reads null and later calls do nothing.
     */
    private fun releasePlayer() {
        player?.let {
            it.setPlayWhenReady(false)
            it.stop()
            it.release()
        }
        setPlayer(null)
    }

    // windows
    private fun updateWindowPosition(x: Int, y: Int) {
        // This does nothing once the view is off the window, for example for animation frames that
        // arrive after dismiss.
        if (windowToken == null) return
        windowManager?.let {
            windowLayoutParams.x = x
            windowLayoutParams.y = y
            it.updateViewLayout(this, windowLayoutParams)
        }
    }

    // invokes onEnded once playback reaches the ended state
    private fun Player.addEndedListener(onEnded: () -> Unit) {
        // The callback runs on every change into STATE_ENDED, not just the first.
        addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    onEnded()
                }
            }
        })
    }

    /**
     * A non-null player starts playing at once, and its end adds a full-size black view with a
     * centred caption on top of the video. Null only clears the player view.
     */
    fun setPlayer(p: Player?) {
        val patchedPlayer = p?.also {
            it.setPlayWhenReady(true)
            it.addEndedListener {
                addView(AppCompatTextView(context).apply {
                    text = "라이브가\n종료되었습니다"
                    setTextAppearanceCompat(R.style.Caption1White)
                    gravity = Gravity.CENTER
                    setBackgroundColorResource(R.color.black)
                }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }
        }
        binding.miniLivePlayer.player = patchedPlayer
    }
    fun pausePlayer() {
        player?.setPlayWhenReady(false)
    }

    /**
     * This does nothing when the view is not attached. Removal is immediate, so
     * onDetachedFromWindow posts the leave event and releases the player before the releasePlayer
     * call below.
     */
    fun dismiss() {
        if (windowToken == null) return
        windowManager?.removeViewImmediate(this)
        releasePlayer()
    }

    /**
     * This must be called before any touch or animation, because it initialises the lateinit
     * windowLayoutParams. The overlay type depends on API level, and the flags keep the window
     * unfocusable while touches outside it go to the windows beneath.
     */
    fun attachToWindow(windowManager: WindowManager, startCorner: MiniPlayerPosition?) {
        this.windowManager = windowManager

        windowLayoutParams =
            WindowManager.LayoutParams(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    @Suppress("DEPRECATION")
                    WindowManager.LayoutParams.TYPE_PHONE
                },
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.WRAP_CONTENT
            ).apply {
                // With TOP|START gravity, x and y are offsets from the top-left, the same frame as
                // the raw touch coordinates used in onDown and onScroll.
                gravity = Gravity.TOP or Gravity.START
            }

        windowManager.addView(this, windowLayoutParams)

        // update size and position after a delay
        postDelayed({
            // This only applies if the view is still attached after 500 ms: it sets the fixed size
            // and start corner (null means RIGHT_BOTTOM), then rounds the corners.
            if (windowToken != null) {
                windowManager.let {
                    windowLayoutParams.also {
                        it.width = viewWidth
                        it.height = viewHeight
                        it.gravity = Gravity.TOP or Gravity.START
                        it.x = computeX(startCorner)
                        it.y = computeY(startCorner)
                    }
                    it.updateViewLayout(this, windowLayoutParams)
                    setRadius(dipToPixels(8f).toFloat())
                }
            }
        }, 500)
    }

    /**
     * This holds the time of attach; leave events report whole seconds since then, for example
     * 12,900 ms gives 12.
     */
    private var achievedTimeMillis = 0L
    // streaming type used for tracking (0: live, otherwise replay)
    var streamingType = 0

    /**
     * streamingType picks the visit event, live for 0 and replay for anything else.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        achievedTimeMillis = System.currentTimeMillis()
        if (streamingType == 0) {
            TrackerHolder.getEventTracker().post(
                VisitMiniPlayerLive(
                    relatedLiveId
                )
            )
        } else {
            TrackerHolder.getEventTracker().post(
                VisitMiniPlayerReplay(
                    relatedLiveId
                )
            )
        }
    }

    /**
     * The leave event uses the same 0-or-not split as the visit event, and the player is released
     * before the view finishes detaching.
     */
    override fun onDetachedFromWindow() {
        if(streamingType == 0) {
            TrackerHolder.getEventTracker().post(
                LeaveMiniPlayerLive(
                    relatedLiveId,
                    floor(
                        (System.currentTimeMillis() - achievedTimeMillis) / 1000f
                    ).toInt()
                )
            )
        } else {
            TrackerHolder.getEventTracker().post(
                LeaveMiniPlayerReplayEvent(
                    relatedLiveId,
                    floor(
                        (System.currentTimeMillis() - achievedTimeMillis) / 1000f
                    ).toInt()
                )
            )
        }
        releasePlayer()
        super.onDetachedFromWindow()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Whatever the detector handles ends here; an ACTION_UP it did not consume, such as the
        // end of a slow drag, falls to the snap logic below.
        if (gestureDetector.onTouchEvent(event)) return true

        return if (event?.action == MotionEvent.ACTION_UP) {
            val x = windowLayoutParams.x
            val y = windowLayoutParams.y

            // This uses the release threshold, the larger of the two overhangs; past it the card
            // slides out and is dismissed, as after a fling.
            if (x >= displayWidth - (viewWidth - swipeThreshold) || x <= -swipeThreshold) {
                val dirX = (x / kotlin.math.abs(x))
                animateTo(x + dirX * viewWidth, y) {
                    dismiss()
                    onSwipedOut()
                }
                return true
            }


            // The centre decides the target. Example: x 700, y 100 with a 300x534 card gives
            // centre (850,367), which is right column and top row, so RIGHT_TOP.
            val cx = x + (viewWidth / 2f)
            val cy = y + (viewHeight / 2f)
            resolveCorner(cx, cy).let {
                animateTo(computeX(it), computeY(it))
                onGravityChanged(it)
            }
            true
        } else {
            super.onTouchEvent(event)
        }
    }
}
