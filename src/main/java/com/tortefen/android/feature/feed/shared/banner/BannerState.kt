/*
 * Immutable MvRx state for the colours and flags of the banner and tab area; the defaults give
 * white text and tab line and black selected text.
 */
package com.tortefen.android.feature.feed.shared.banner

import android.graphics.Color
import com.airbnb.mvrx.MvRxState

data class BannerState(
    val backgroundColor: Int = 0,
    val textColor: Int = Color.WHITE,
    val defaultTextColor: Int = Color.WHITE,
    val selectedTextColor: Int = Color.BLACK,
    val tabLineColor: Int = Color.WHITE,
    val isCollapsed: Boolean = false,
    val showGradient: Boolean = false,
    val showTabForegroundAlpha: Boolean = false
) : MvRxState
