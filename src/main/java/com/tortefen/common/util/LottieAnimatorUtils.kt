package com.tortefen.common.util

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

fun LottieAnimationView.addAnimatorEndListener(onAnimationEnd: (Animator?) -> Unit) {
    // Only end events reach the callback; repeat, cancel and start are ignored, and the
    // animation passes through unchanged.
    addAnimatorListener(
        object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd.invoke(animation)
            }
        }
    )
}


object LottieAnimatorUtils {
    @JvmStatic
    fun addAnimationEndListener(view: LottieAnimationView, onAnimationEnd: (Animator?) -> Unit) =
        view.addAnimatorEndListener(onAnimationEnd)
}
