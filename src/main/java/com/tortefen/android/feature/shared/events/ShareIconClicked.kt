/*
 * Event value for a share tap: an optional style, a screen identifier and an image position.
 */
package com.tortefen.android.feature.shared.events

import com.tortefen.network.model.style.BaseStyle

data class ShareIconClicked(
    val styleCardViewData: BaseStyle?,
    val screenIdentifier: Int,
    val imagePosition: Int
)
