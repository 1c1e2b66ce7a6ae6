/*
 * Card that shows one of three layouts (normal, receiving, received), chosen by setState from a
 * DanchuCard.State, and runs icon animations tied to those states. Entering Receiving starts a
 * slide of the white icon and a bounce of the amount icon together. When the bounce ends, the
 * amount icon is hidden and one shared, lazily created rotation animator spins the white icon,
 * restarting itself while the receiving layout stays visible. Complete and Error hide the
 * receiving layout before clearing the spin. Normal brings back the amount icon and the margin
 * saved at construction, and the card's height is fixed at 84dp.
 */
package com.tortefen.android.feature.feed.hot.epoxy.danchucard

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.ViewDanchuCardBinding
import com.tortefen.common.util.addAnimationEndListener
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.getColor
import com.tortefen.common.util.isVisible
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.network.model.feed.hot.DanchuCard

class DanchuCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Created on first use by startRotation and then reused; clearWhiteIconAnimation cancels it
     * but keeps the instance for the next Receiving state.
     */
    private var rotationAnimator: ObjectAnimator? = null

    /**
     * Inflates the layout with this view as parent; the property initializers below read views
     * from it, so it must stay declared before them.
     */
    private val binding = ViewDanchuCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Margin as inflated from the layout, read before any state change; the Normal branch puts it
     * back after updateIconMargin has replaced it with 44dp.
     */
    private val defaultIconMarginEnd =
            (binding.whiteDanchuIconView.layoutParams as ConstraintLayout.LayoutParams).marginEnd

    /**
     * Shared by both two-step animations: the amount icon goes right by this amount then left by
     * backwardOffset, and the white icon does the mirror image.
     */
    private val forwardOffset = context.dipToPxInt(20).toFloat()

    private val backwardOffset = context.dipToPxInt(19).toFloat()

    /**
     * Amount icon moves 0 → +20dp with overshoot, then +20dp → -19dp accelerating, 200ms each for
     * 400ms in all. Only when the whole set ends is the icon hidden and the white icon's spin
     * started, so the spin follows the bounce instead of overlapping it.
     */
    private fun createAmountBounceSet(): AnimatorSet {
        val amountDanchuIconView = binding.amountDanchuIconView

        val forwardBounce = ObjectAnimator.ofFloat(amountDanchuIconView,
                                                   "translationX",
                                                   0f,
                                                   forwardOffset).apply {
            interpolator = OvershootInterpolator(3f)
            duration = 200
        }

        val backwardBounce = ObjectAnimator.ofFloat(amountDanchuIconView,
                                                    "translationX",
                                                    forwardOffset,
                                                    -backwardOffset).apply {
            interpolator = AccelerateInterpolator()
            duration = 200
        }

        return AnimatorSet().apply {
            playSequentially(forwardBounce, backwardBounce)

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    amountDanchuIconView.visibility = View.GONE

                    startRotation()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
        }
    }

    /**
     * Animates the view's scale to 1 from whatever it is now, after startDelay.
     * ViewPropertyAnimator starts by itself, so callers need not call start(); if the scale is
     * already 1, nothing moves.
     */
    private fun animateEntrance(view: View, startDelay: Long): ViewPropertyAnimator {
        return view.animate()
                .setInterpolator(OvershootInterpolator(4f))
                .setDuration(300)
                .scaleX(1f)
                .scaleY(1f)
                .setStartDelay(startDelay)
    }

    /**
     * 108000 degrees is 300 full turns around the vertical axis per run.
     */
    private fun createRotationAnimator() = ObjectAnimator
            .ofFloat(binding.whiteDanchuIconView, "rotationY", 0f, 108000f)
            .apply {
                repeatMode = ObjectAnimator.RESTART
                interpolator = AccelerateInterpolator()

                // Keeps spinning for as long as the receiving layout is shown
                addAnimationEndListener {
                    // Restarts after every run while the receiving layout is visible, so the spin
                    // lasts as long as the Receiving state.
                    if (binding.danchuReceivingLayout.isVisible()) {
                        start()
                    } else {
                        clearWhiteIconAnimation()
                    }
                }
            }

    /**
     * Mirror of the amount bounce on the white icon: 0 → -20dp, then -20dp → +19dp, 400ms in all,
     * ending with the icon at +19dp translation.
     */
    private fun createSlideAnimator(): AnimatorSet {
        val forwardSlide = ObjectAnimator.ofFloat(binding.whiteDanchuIconView,
                                                  "translationX",
                                                  0f,
                                                  -forwardOffset).apply {
            interpolator = OvershootInterpolator(3f)
            duration = 200
        }

        val backwardSlide = ObjectAnimator.ofFloat(binding.whiteDanchuIconView,
                                                   "translationX",
                                                   -forwardOffset,
                                                   backwardOffset).apply {
            interpolator = AccelerateInterpolator()
            duration = 200
        }

        return AnimatorSet().apply {
            playSequentially(forwardSlide, backwardSlide)
        }
    }

    /**
     * For states where only the white icon shows: the amount icon is hidden and the white icon's
     * end margin becomes 44dp.
     */
    private fun updateIconMargin() {
        binding.amountDanchuIconView.setGone()

        (binding.whiteDanchuIconView.layoutParams as ConstraintLayout.LayoutParams).marginEnd =
                context.dipToPxInt(44)
    }

    /**
     * Both sets start in the same frame, so slide and bounce run side by side; fresh sets are
     * built on each call.
     */
    private fun startIconAnimations() {
        createSlideAnimator().start()
        createAmountBounceSet().start()
    }

    private fun animateIconsIn() {
        // Delays of 104ms and 154ms stagger the two icons by 50ms.
        animateEntrance(binding.whiteDanchuIconView, 104)
        animateEntrance(binding.amountDanchuIconView, 154)
    }

    private fun startRotation() {
        rotationAnimator = rotationAnimator ?: createRotationAnimator()
        // Calling start() on the shared animator while it runs begins it again from 0 degrees
        // rather than adding a second spin.
        rotationAnimator?.start()
    }

    private fun clearWhiteIconAnimation() {
        binding.whiteDanchuIconView.clearAnimation()
        rotationAnimator?.cancel()
        // Puts the icon back facing front after the cancel, whatever angle the spin had reached.
        binding.whiteDanchuIconView.rotationY = 0f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        // Height is always exactly 84dp whatever the parent asks; the width spec passes through
        // unchanged.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(dipIntToPixels(84), View.MeasureSpec.EXACTLY)

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setOnClickDanchuButton(clickListener: View.OnClickListener?) {
        binding.danchuButton.setOnClickListener(clickListener)
    }

    /**
     * Each branch sets the visibility of all three layouts, so the result does not depend on the
     * previous state; null leaves everything as it was.
     */
    fun setState(stateOrNull: DanchuCard.State?) {
        when (val state = stateOrNull) {
            is DanchuCard.State.Normal -> {
                binding.mainTitleView.text = state.mainText
                binding.danchuButton.text = state.buttonText

                binding.danchuNormalLayout.setVisible()
                binding.danchuReceivingLayout.setGone()
                binding.danchuReceivedLayout.setGone()

                // Undoes what updateIconMargin did in Complete or Error.
                binding.amountDanchuIconView.setVisible()
                (binding.whiteDanchuIconView.layoutParams as ConstraintLayout.LayoutParams).marginEnd =
                        defaultIconMarginEnd

                animateIconsIn()
            }
            is DanchuCard.State.Receiving -> {
                binding.danchuNormalLayout.setGone()
                binding.danchuReceivedLayout.setGone()
                binding.danchuReceivingLayout.setVisible()

                // Receiving sets no text; it shows its layout and starts the slide and bounce,
                // which lead into the spin.
                startIconAnimations()
            }
            is DanchuCard.State.Complete -> {
                // Fixed fallbacks are used when the state carries no main or sub text.
                binding.successMainTitleView.text = state.mainText
                        ?: "단추 지급 완료"

                binding.successSubtitleView.text = state.subText
                        ?: "땅을 파도 안나오는"

                binding.danchuNormalLayout.setGone()
                binding.danchuReceivingLayout.setGone()
                binding.danchuReceivedLayout.setVisible()

                // The receiving layout is already hidden above, so if the cancel reaches the end
                // listener in createRotationAnimator, that listener finds it gone and does not
                // restart the spin.
                updateIconMargin()
                clearWhiteIconAnimation()
            }
            is DanchuCard.State.Error -> {
                // Error reuses the normal layout with a fixed title and a retry label, but without
                // the amount icon.
                binding.mainTitleView.text = "앗! 문제가 생겼어요 :("
                binding.danchuButton.text = context.getString(R.string.cf_retry)

                binding.danchuNormalLayout.setVisible()
                binding.danchuReceivingLayout.setGone()
                binding.danchuReceivedLayout.setGone()

                updateIconMargin()
                clearWhiteIconAnimation()
            }
            null -> {}
        }
    }

    fun setAmount(danchuAmount: String) {
        binding.amountDanchuIconView.text = danchuAmount
    }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot parse, and the ss_red
     * resource is used instead. The Int call inside goes to View's own overload, not back into
     * this method.
     */
    fun setBackgroundColor(backgroundColor: String) {
        try {
            setBackgroundColor(Color.parseColor(backgroundColor))
        } catch (e: IllegalArgumentException) {
            setBackgroundColor(getColor(R.color.ss_red))
        }
    }

    /**
     * Needs layout params already assigned and of a margin type, since the cast throws otherwise.
     */
    fun setBottomMargin(bottomMargin: Int) {
        (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomMargin
    }

    companion object
}
