package com.tortefen.common.util

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

fun LottieAnimationView.addAnimatorEndListener(onAnimationEnd: (Animator?) -> Unit) {
    // Only end events reach the callback; repeat, cancel and start are ignored, and p0 passes
    // through unchanged.
    addAnimatorListener(
        object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {

            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationStart(p0: Animator) {

            }

            override fun onAnimationEnd(p0: Animator) {
                onAnimationEnd.invoke(p0)
            }
        }
    )
}


object LottieAnimatorUtils {
    @JvmStatic
    fun addAnimationEndListener(view: LottieAnimationView, onAnimationEnd: (Animator?) -> Unit) =
        view.addAnimatorEndListener(onAnimationEnd)
}
