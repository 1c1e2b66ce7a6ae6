/*
 * Draws a burst of gold images that shoot out from an anchor, spin, slow down and fall off the
 * bottom of the view. emitParticles creates the particles and requests drawing. Each onDraw paints
 * the current frame and then moves every particle one physics step, so the animation runs at the
 * frame rate. When no particles are left, it stops and calls the stored callback.
 */
package com.tortefen.android.feature.onboarding

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import com.tortefen.android.R
import kotlin.random.Random
import kotlin.random.nextInt

internal class ParticlesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        // Ranges for each particle's initial push (left or right, upward) and its half-size.
        private val FLY_OFFSET_X_RANGE = -70..70
        private val FLY_OFFSET_Y_RANGE = -225..-70
        private val SIZE_RANGE = 50..80
    }

    /**
     * Each frame moves bounds in place. acceleration is the initial push that decays, velocity is
     * its running sum, and angle is the rotation in degrees.
     */
    data class Particle(
        val acceleration: PointF = PointF(),
        val bounds: Rect,
        val velocity: PointF = PointF(),
        var angle: Float = 0f
    )

    private var particles = emptyList<Particle>()
    private var playFinishedCallback: () -> Unit = {}

    private val gravity = 1.96f
    private val friction = 0.80f
    private val particleDrawable = ContextCompat.getDrawable(context, R.drawable.img_danchu_gold_46)

    fun emitParticles(particleAmount: Int, anchorBounds: Rect?, playFinished: () -> Unit) {
        playFinishedCallback = playFinished

        val particles = mutableListOf<Particle>()
        // Without an anchor the view's centre is used. Each square has a side of twice size, so
        // 100 to 160 pixels. New particles are added to any still in flight, and the callback is
        // replaced by the latest one.
        val anchorX = anchorBounds?.centerX() ?: width.div(2f).toInt()
        val anchorY = anchorBounds?.centerY() ?: height.div(2f).toInt()
        repeat(particleAmount) {
            val size = Random.nextInt(SIZE_RANGE)
            val horizontalOffset = Random.nextInt(FLY_OFFSET_X_RANGE)
            val verticalOffset = Random.nextInt(FLY_OFFSET_Y_RANGE)
            val particle = Particle(
                acceleration = PointF(horizontalOffset.toFloat(), verticalOffset.toFloat()),
                bounds = Rect(anchorX - size, anchorY - size, anchorX + size, anchorY + size)
            )
            particles.add(particle)
        }
        this.particles += particles
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val canvasInstance = canvas ?: return
        val drawable = particleDrawable ?: return
        particles.forEach { particle ->
            drawable.run {
                bounds = particle.bounds
                canvasInstance.save()
                canvasInstance.rotate(
                    particle.angle,
                    particle.bounds.centerX().toFloat(),
                    particle.bounds.centerY().toFloat()
                )
                draw(canvasInstance)
                canvasInstance.restore()
            }

            // The push keeps 20% of itself each frame before it is added, so x = 50 adds 10, then
            // 2, then 0.4, and velocity.x settles near 12.5. Gravity adds 1.96 downward every
            // frame, which turns each upward flight into a fall. Offsets are cut to whole pixels.
            particle.acceleration.x *= (1f - friction)
            particle.acceleration.y *= (1f - friction)
            particle.velocity.x += particle.acceleration.x
            particle.velocity.y += particle.acceleration.y + gravity
            particle.bounds.offset(particle.velocity.x.toInt(), particle.velocity.y.toInt())
            particle.angle += particle.velocity.x

            // Remove particles that have fallen below the bottom edge.
            if (particle.bounds.top > bottom) {
                // This reassigns a new list without the particle, while the loop keeps going over
                // the list it started with.
                particles -= particle
            }
        }

        // A redraw is requested while particles remain. Once the list is empty the callback runs
        // and no further frame is requested.
        if (particles.isEmpty()) {
            playFinishedCallback()
        } else {
            invalidate()
        }
    }
}
