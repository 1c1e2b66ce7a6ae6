/*
 * Hosts a single ParticlesView burst that fills the screen. launch puts the particle count and an
 * optional anchor rectangle into the intent, and onCreate reads them back and starts the emission.
 * The activity finishes itself once the last particle is gone, and both opening and closing skip
 * the window animation.
 */
package com.tortefen.android.feature.onboarding

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.tortefen.android.di.BaseDiActivity

class ParticleEffectActivity : BaseDiActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val particlesView = ParticlesView(context = this).also {
            setContentView(it)
        }
        // A missing count becomes 0, which emits nothing, so the first draw finds no particles and
        // finishes at once. A missing rectangle makes the view fall back to its own centre.
        particlesView.emitParticles(
            particleAmount = intent.getIntExtra(EXTRA_INT_PARTICLE_AMOUNT, 0),
            anchorBounds = intent.getParcelableExtra(EXTRA_PARCELABLE_ANCHOR_BOUNDS),
            playFinished = {
                finish()
                overridePendingTransition(0, 0)
            }
        )
    }

    companion object {
        private const val EXTRA_INT_PARTICLE_AMOUNT = "EXTRA_INT_PARTICLE_AMOUNT"
        private const val EXTRA_PARCELABLE_ANCHOR_BOUNDS = "EXTRA_PARCELABLE_ANCHOR_BOUNDS"

        fun launch(
            activity: Activity,
            particleAmount: Int = 35,
            anchorBounds: Rect? = null
        ) {
            val intent = Intent(activity, ParticleEffectActivity::class.java).apply {
                putExtra(EXTRA_INT_PARTICLE_AMOUNT, particleAmount)
                putExtra(EXTRA_PARCELABLE_ANCHOR_BOUNDS, anchorBounds)
            }
            ContextCompat.startActivity(activity, intent, null)
            activity.overridePendingTransition(0, 0)
        }
    }
}
