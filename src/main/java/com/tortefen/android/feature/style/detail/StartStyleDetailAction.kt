/*
 * Opens a style detail screen for a clicked card, receiving the current StyleDetailState from
 * withState in ContentClickAction.
 */
package com.tortefen.android.feature.style.detail

import com.tortefen.android.feature.feed.getMediaType

class StartStyleDetailAction(val contentClickAction: ContentClickAction) : (StyleDetailState) -> Unit {
    fun startStyleDetail(state: StyleDetailState) {

        // The target is the card's style id. The last two arguments come from the style currently
        // shown and are null when state.style is null.
        StyleDetailActivity.start(
            contentClickAction.context,
            contentClickAction.style.id,
            StyleDetailFragment.screenType.label,
            StyleDetailFragment.screenType.screenName,
            state.style?.getMediaType(),
            state.style?.id
        )
    }

    override fun invoke(state: StyleDetailState) {
        startStyleDetail(state)
    }
}
