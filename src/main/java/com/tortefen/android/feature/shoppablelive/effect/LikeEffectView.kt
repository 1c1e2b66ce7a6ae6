/*
 * Renders like animations on a transparent TextureView. spawnEffects queues a heart-and-twinkle
 * burst plus a combo label, and addHearts queues up to ten floating hearts. Both append to the
 * shared effects list, and each effect is given an onFinished callback that removes it from that
 * list. The view hands itself to an EffectRenderThread, which works with the drawContent and
 * skipFrames overrides. Those overrides iterate a locked snapshot of the list. The render thread
 * and the combo counter subscription start when the surface becomes available and stop when it is
 * destroyed. Until then, viewWidth and viewHeight are 0 and combo taps are not counted.
 */
package com.tortefen.android.feature.shoppablelive.effect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.TextureView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.dipToFloatPixels
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class LikeEffectView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener, EffectView {

    /**
     * Shared between the callers that add effects and the rendering side. Adds and snapshots are
     * made while holding this list's own monitor.
     */
    private val effects = LinkedList<AnimationEffect>()
    private var animationThread: EffectRenderThread? = null

    private var viewWidth = 0
    private var viewHeight = 0

    private val heartImage = BitmapFactory.decodeResource(resources, R.drawable.img_live_heart_fill_44)
    private val twinkleCircleImage = BitmapFactory.decodeResource(resources, R.drawable.img_live_twinkle_circle_7)
    private val twinkleCrossImage = BitmapFactory.decodeResource(resources, R.drawable.img_live_twinkle_cross_10)
    private val twinkleStarImage = BitmapFactory.decodeResource(resources, R.drawable.img_live_twinkle_star_13)
    /**
     * Looks up drawables whose names end in 00 through 36. Any result that is not a BitmapDrawable
     * with a bitmap is skipped, so the list can end up with fewer than 37 frames.
     */
    private val frameBitmaps = ArrayList<Bitmap>().apply {
        val pkgName = context.packageName

        for (i in 0..36) {
            val id = "%02d".format(i)
            val resId = resources.getIdentifier("ani_live_twinkle_144_80_$id", "drawable", pkgName)

            (ContextCompat.getDrawable(context, resId) as? BitmapDrawable)?.let drawable@{
                it.bitmap?.let { bitmap: Bitmap ->
                    add(bitmap)
                }
            }
        }
    }

    /**
     * ARGB colours written as Long literals and narrowed with toInt. nextHeartColor cycles through
     * them in order.
     */
    private val heartColors = listOf(
            0xFFFF2A96.toInt(),
            0xFFFF3766.toInt(),
            0xFFFF4349.toInt(),
            0xFFFF7442.toInt(),
            0xFFFF9C3F.toInt(),
            0xFFC5F292.toInt(),
            0xFFFF6BEC.toInt(),
            0xFFFF71BA.toInt()
    )
    private var colorIndex = 0

    /**
     * Starts at 1. It goes up once per spawnEffects call through comboAccumulator's doOnNext, and
     * it returns to 1 after 1.5 s without a tap.
     */
    private var combo: Int = 1
    /**
     * Only a signal stream, so the value emitted does not matter. With no subscriber yet,
     * emissions are dropped and combo does not change.
     */
    private val comboAccumulator = PublishSubject.create<Any>()
    private val disposables = CompositeDisposable()

    init {
        setOpaque(false)
        surfaceTextureListener = this
    }

    /**
     * Drawing a copy means effects can be added to or removed from the live list while the copy is
     * drawn.
     */
    override fun drawContent(canvas: Canvas) {
        val effects = synchronized(effects) { effects.toList() }
        effects.forEach { it.draw(canvas) }
    }

    /**
     * Advances every current effect by the given number of frames without drawing, using the same
     * snapshot approach.
     */
    override fun skipFrames(frames: Int) {
        val effects = synchronized(effects) { effects.toList() }
        effects.forEach { it.advance(frames) }
    }

    /**
     * Round-robin over heartColors. For example, at colorIndex 7 it returns the eighth colour and
     * wraps the index to 8 % 8 = 0.
     */
    @ColorInt
    fun nextHeartColor(): Int {
        val color = heartColors[colorIndex++]
        colorIndex %= heartColors.size
        return color
    }

    /**
     * Each call adds five base effects anchored at the horizontal centre, 32 dp above the bottom.
     * It then adds a combo label chosen from the combo value at the time of the call.
     */
    fun spawnEffects() {
        val color = nextHeartColor()
        val x = viewWidth / 2f
        val y = (viewHeight - dipIntToPixels(32)).toFloat()

        val pulseEffect = PulseHeartEffect(heartImage, color, x, y)
                .apply { onFinished = { effects.remove(this) } }

        val bulgeEffect = ColoredHeartEffect(heartImage, color, x, y, dipIntToPixels(250))
                .apply { onFinished = { effects.remove(this) } }

        // heartA and heartB share every argument except their frame range. heartB's range, 18..67,
        // runs six frames later than heartA's 12..61.
        val heartA = RandomHeartEffect(
                heartImage, color, 12..61, x, viewHeight,
                (-dipIntToPixels(15)..dipIntToPixels(15)),
                (-dipIntToPixels(26)..dipIntToPixels(6)),
                dipIntToPixels(250)
        ).apply { onFinished = { effects.remove(this) } }

        val heartB = RandomHeartEffect(
                heartImage, color, 18..67, x, viewHeight,
                (-dipIntToPixels(15)..dipIntToPixels(15)),
                (-dipIntToPixels(26)..dipIntToPixels(6)),
                dipIntToPixels(250)
        ).apply { onFinished = { effects.remove(this) } }

        // Twinkle positions are fixed offsets in dp from the anchor point (x, y). Each list is
        // paired with one of the three heart effects when passed to TwinkleEffect2.
        val heartATwinkles = listOf(
                twinkleCrossImage to PointF(
                        x + dipIntToPixels(21),
                        y - dipIntToPixels(32)
                ),
                twinkleCircleImage to PointF(
                        x - dipIntToPixels(18),
                        y + dipIntToPixels(24)
                )
        )
        val heartBTwinkles = listOf(
                twinkleCrossImage to PointF(
                        x - dipToFloatPixels(38.3f),
                        y - dipToFloatPixels(18.1f)
                ),
                twinkleStarImage to PointF(
                        x + dipIntToPixels(6),
                        y + dipIntToPixels(12)
                )
        )
        val bulgeTwinkles = listOf(
                twinkleStarImage to PointF(
                        x - dipIntToPixels(28),
                        y - dipToFloatPixels(40.1f)
                ),
                twinkleCircleImage to PointF(
                        x + dipIntToPixels(31),
                        y - dipIntToPixels(6)
                )
        )
        val twinkleEffect2 = TwinkleEffect2(heartATwinkles, heartBTwinkles, bulgeTwinkles, x, y)
                .apply { onFinished = { effects.remove(this) } }

        val nextEffects = listOf<AnimationEffect>(
                pulseEffect,
                bulgeEffect,
                heartA,
                heartB,
                twinkleEffect2
        )

        // Choosing the label and emitting the tap happen under one lock. Because the combo reset
        // also takes this lock, it cannot change combo between the read and the doOnNext
        // increment.
        synchronized(effects) {
            effects.addAll(nextEffects)

            when {
                // Every tenth tap in a streak gets the larger treatment. At combo 10 or 20, three
                // effects are added: a multiplier label, a count label, and the frame-sequence
                // twinkle. Any other value adds one rising "x<combo>" text.
                combo % 10 == 0 -> {
                    val nextCombo = combo

                    effects.addAll(listOf(
                            MultiplierLabelEffect(
                                    nextCombo,
                                    dipIntToPixels(25).toFloat(),
                                    x,
                                    y - dipToFloatPixels(10f),
                                    arrayOf(
                                            dipToFloatPixels(17.5f),
                                            dipToFloatPixels(6.5f),
                                            dipToFloatPixels(4f),
                                            dipToFloatPixels(5f)
                                    )
                            ).apply {
                                onFinished = { effects.remove(this) }
                            },
                            CountLabelEffect(
                                    nextCombo,
                                    dipIntToPixels(25).toFloat(),
                                    x,
                                    y - dipToFloatPixels(8f),
                                    arrayOf(
                                            dipToFloatPixels(20.6f),
                                            dipToFloatPixels(6.95f),
                                            dipToFloatPixels(3.8f),
                                            dipToFloatPixels(5f)
                                    )
                            ).apply {
                                onFinished = { effects.remove(this) }
                            },
                            TwinkleEffect(
                                    frameBitmaps,
                                    x,
                                    y - dipIntToPixels(64)
                            ).apply {
                                onFinished = { effects.remove(this) }
                            }
                    ))
                }
                else -> {
                    val nextCombo = combo
                    effects.add(
                            ComboTextEffect(
                                    nextCombo,
                                    dipIntToPixels(16).toFloat(),
                                    x,
                                    y - dipToFloatPixels(19.5f),
                                    dipIntToPixels(27)
                            ).apply {
                                onFinished = { effects.remove(this) }
                            }
                    )
                }
            }

            // doOnNext runs synchronously on this thread, so combo is incremented here, still
            // inside the lock. For example, the label says "x3" and combo becomes 4 afterwards.
            comboAccumulator.onNext(Singleton)
        }
    }

    /**
     * Every heart in one call shares a single colour. A likeCount of 25 adds 10 hearts, and a
     * value of 0 or less adds none.
     */
    fun addHearts(likeCount: Long) {
        synchronized(effects) {
            val newEffects = ArrayList<AnimationEffect>()
            val heartColor = nextHeartColor()
            val x = viewWidth / 2f

            for (i in 0 until likeCount.coerceAtMost(10).toInt()) {
                newEffects.add(FloatingHeartEffect(
                        heartImage, heartColor, x, viewHeight,
                        (-dipIntToPixels(17)..dipIntToPixels(17)),
                        (-dipIntToPixels(14)..dipIntToPixels(76)),
                        dipIntToPixels(200)
                ).apply { onFinished = { effects.remove(this) } })
            }

            effects.addAll(newEffects)
        }
    }

    /**
     * The combo subscription is re-created each time the surface appears, because
     * onSurfaceTextureDestroyed clears it.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        viewWidth = width
        viewHeight = height

        // Count taps while they keep coming; reset the combo after 1.5 s without a tap.
        disposables += comboAccumulator
                .doOnNext { combo++ }
                .debounce(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .subscribe { synchronized(effects) { combo = 1 } }

        // Started last, after the size fields are set, so the first frames use the real width and
        // height.
        animationThread = EffectRenderThread(this).apply { start() }
    }

    /**
     * Later spawns use the new size. Effects already queued keep the coordinates they were created
     * with.
     */
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    /**
     * clear() disposes the subscription but leaves the CompositeDisposable usable for the next
     * onSurfaceTextureAvailable. Returning true lets TextureView release the SurfaceTexture
     * itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        animationThread?.stopRendering()
        animationThread = null
        disposables.clear()
        return true
    }

    /**
     * Marker object emitted into comboAccumulator. Only the timing of emissions matters.
     */
    object Singleton {

    }

    companion object
}
