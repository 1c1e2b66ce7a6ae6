/*
 * Maps AppBarLayout offsets to EXPANDED, COLLAPSED or IDLE, and calls onStateChanged only when the
 * mapped state differs from the last one.
 */
package app.scroll

import com.google.android.material.appbar.AppBarLayout

abstract class AppBarStateListener : AppBarLayout.OnOffsetChangedListener {
    protected open fun getCollapseThreshold() = collapseThreshold

    private var collapseThreshold: Int = 0
    private var currentState = AppBarState.IDLE

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState)

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        val newState = when {
            offset == 0 -> AppBarState.EXPANDED
            // For example, with totalScrollRange 300 and threshold 0, the state becomes COLLAPSED
            // at offset -300; with a threshold of 50, it becomes COLLAPSED from -250.
            Math.abs(offset) >= appBarLayout.totalScrollRange - getCollapseThreshold() -> AppBarState.COLLAPSED
            else -> AppBarState.IDLE
        }
        if (currentState != newState) {
            onStateChanged(appBarLayout, newState)
            currentState = newState
        }
    }

    enum class AppBarState {
        EXPANDED, COLLAPSED, IDLE
    }
}
