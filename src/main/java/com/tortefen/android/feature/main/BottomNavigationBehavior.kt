/*
 * Hides the bottom bar on scroll as the Material behavior does, and also records whether the bar
 * is collapsed or expanded. The listener is invoked only when that state actually changes, so
 * repeated slide calls in the same direction notify it once.
 */
package com.tortefen.android.feature.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior

/**
 * 스크롤시 BottomNavigation의 상태를 알려주기 위한 Behavior
 */
internal class BottomNavigationBehavior<V : View>(context: Context, attrs: AttributeSet?)
    : HideBottomViewOnScrollBehavior<V>(context, attrs) {

    enum class BottomNavigationState {
        COLLAPSED,
        EXPANDED
    }

    /**
     * Starts as EXPANDED, so a first slideUp call does not notify and a first slideDown call does.
     */
    private var state = BottomNavigationState.EXPANDED
    private var stateListener: ((BottomNavigationState) -> Unit)? = null

    override fun slideDown(child: V) {
        super.slideDown(child)
        // Repeated slideDown calls while already collapsed still run the animation, but they do
        // not notify the listener again.
        if (state != BottomNavigationState.COLLAPSED) {
            state = BottomNavigationState.COLLAPSED
            stateListener?.also { it(BottomNavigationState.COLLAPSED) }
        }
    }

    override fun slideUp(child: V) {
        super.slideUp(child)
        if (state != BottomNavigationState.EXPANDED) {
            state = BottomNavigationState.EXPANDED
            stateListener?.also { it(BottomNavigationState.EXPANDED) }
        }
    }
}
