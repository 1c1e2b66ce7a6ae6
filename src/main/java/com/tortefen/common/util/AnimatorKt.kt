/*
 * Lets a caller react only to an animator's end by registering a listener whose other three
 * callbacks are empty.
 */
package com.tortefen.common.util

import android.animation.Animator

fun Animator.addAnimationEndListener(onAnimationEnd: (Animator) -> Unit) {
    addListener(
        object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            // Android also calls onAnimationEnd after onAnimationCancel, so the callback runs for
            // cancelled animations as well.
            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd.invoke(animation)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        }
    )
}
