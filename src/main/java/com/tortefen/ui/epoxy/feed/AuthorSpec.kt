/*
 * Shows a user's body spec as a tappable summary line above a collapsible detail area with
 * separate fashion and beauty sections. setBodySpec turns the nullable BodySpec fields into
 * "·"-joined text and hides any section that ends up empty. A tap on the summary toggles the
 * detail area, fades the summary, rotates the indicator and notifies onExpandBodySpec when it
 * opens. collapseSpecs puts the same three views back to the closed state at once, without
 * animating.
 */
package com.tortefen.ui.epoxy.feed

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.ui.binding.BodySpecBinding as ViewBodySpecBinding
import com.tortefen.common.util.isVisible
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.common.util.setVisibleWhen
import com.tortefen.network.model.user.BodySpec
import com.tortefen.network.model.user.SkinTone

class AuthorSpec @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewBodySpecBinding

    /**
     * Called only when a tap opens the details, not when it closes them.
     */
    var onExpandBodySpec: (() -> Unit)? = null

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewBodySpecBinding.inflate(layoutInflater, this)
        orientation = VERTICAL
        // Animates the detail container as it appears or disappears, alongside the fade and
        // rotation below.
        layoutTransition = LayoutTransition()
        binding.conciseBodySpecContainer.setOnClickListener {
            // Flips the visibility first, so every check below in this listener reads the new
            // state.
            binding.detailSpecContainer.setVisibleWhen(!binding.detailSpecContainer.isVisible())
            if (binding.detailSpecContainer.isVisible()) {
                onExpandBodySpec?.invoke()
            }
            val alphaAnimator = binding.conciseSpec.animate()
            // The summary fades to 0 while the details are open, because the details already hold
            // the same text.
            alphaAnimator.alpha(
                if (!binding.detailSpecContainer.isVisible()) {
                    1f
                } else {
                    0f
                }
            ).setDuration(200L).setInterpolator(FastOutSlowInInterpolator()).start()
            val rotationAnimator = binding.expandIndicator.animate()
            // -180 turns the indicator upside down when expanded, and 0 restores it.
            val angle =
                if (binding.detailSpecContainer.isVisible()) {
                    -180f
                } else {
                    0f
                }
            rotationAnimator.rotation(angle)
                .setDuration(200L)
                .setInterpolator(FastOutSlowInInterpolator())
                .start()
        }
    }

    /**
     * Sets the end values directly instead of animating, so the next tap starts again from the
     * closed state.
     */
    fun collapseSpecs() {
        binding.conciseSpec.alpha = 1f
        binding.expandIndicator.rotation = 0f
        binding.detailSpecContainer.setGone()
    }

    fun setBodySpec(spec: BodySpec) {
        // Height falls into a 5 cm bucket; for example, 173.4 becomes 173, and 173 - (173 % 5)
        // gives 170, so the text is "170-175cm".
        val height = spec.height?.let { height ->
            val intValue = height.toInt()
            // Round down to a 5 cm range
            val heightRange = intValue - (intValue % 5)
            "$heightRange-${heightRange + 5}cm"
        }
        val top = spec.topSize?.let { "평소 상의 $it" }
        val bottom = spec.bottomSize?.let { "평소 하의 ${it.toInt()}" }
        val shoes = spec.shoesSize?.let { "평소 신발 ${it.toInt()}mm" }
        val fashionText = listOfNotNull(height, top, bottom, shoes)
        val skinType1 = spec.skinType1?.label
        val skinType2 = spec.skinType2?.label
        val tone = spec.skinTone
        // UNKNOWN is treated like a missing tone, so it never shows as text.
        val skinTone = if (tone != null && tone != SkinTone.UNKNOWN) {
            tone.label
        } else {
            null
        }
        val beautyText = listOfNotNull(skinType1, skinType2, skinTone)

        // The summary shows the first two fashion entries, or the first two beauty entries when
        // there are no fashion entries; with neither, it is an empty string.
        binding.conciseSpec.text = if (!fashionText.isEmpty()) {
            fashionText.take(2).joinToString("·")
        } else {
            beautyText.take(2).joinToString("·")
        }

        // Empty sections are hidden rather than shown blank.
        if (fashionText.isEmpty()) {
            binding.fashionSpecContainer.setGone()
        } else {
            binding.fashionSpecContainer.setVisible()
            binding.fashionSpec.text = fashionText.joinToString("·")
        }

        if (beautyText.isEmpty()) {
            binding.beautySpecContainer.setGone()
        } else {
            binding.beautySpecContainer.setVisible()
            binding.beautySpec.text = beautyText.joinToString("·")
        }
    }
}
