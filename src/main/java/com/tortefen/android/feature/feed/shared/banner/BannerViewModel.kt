/*
 * Changes BannerState through MvRx setState, and each change copies the current state with new
 * colour and flag values.
 */
package com.tortefen.android.feature.feed.shared.banner

import android.graphics.Color
import com.tortefen.android.mavericks.MvRxViewModel

class BannerViewModel(initialState: BannerState) : MvRxViewModel<BannerState>(initialState) {

    /**
     * Restores the default colours but turns the gradient on, unlike the state default, and leaves
     * isCollapsed unchanged.
     */
    fun reset() = setState {
        copy(
            backgroundColor = 0, textColor = Color.WHITE,
            defaultTextColor = Color.WHITE, selectedTextColor = Color.BLACK, tabLineColor = Color.WHITE,
            showGradient = true,
            showTabForegroundAlpha = false
        )
    }

    /**
     * Sets every colour except textColor, which it leaves as it is; by default it hides the
     * gradient and shows the tab foreground alpha.
     */
    fun update(
        backgroundColor: Int, defaultTextColor: Int, selectedTextColor: Int, tabLineColor: Int,
        isCollapsed: Boolean, showGradient: Boolean = false, showTabForegroundAlpha: Boolean = true
    ) = setState {
        copy(
            backgroundColor = backgroundColor,
            defaultTextColor = defaultTextColor, selectedTextColor = selectedTextColor, tabLineColor = tabLineColor,
            isCollapsed = isCollapsed,
            showGradient = showGradient,
            showTabForegroundAlpha = showTabForegroundAlpha
        )
    }
}
