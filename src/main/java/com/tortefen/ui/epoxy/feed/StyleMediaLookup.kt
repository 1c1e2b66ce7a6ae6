/*
 * Looks up the style's media item at the given position and passes it to onMediaSelected.
 */
package com.tortefen.ui.epoxy.feed

import com.tortefen.network.model.media.Media
import com.tortefen.network.model.style.BaseStyle

class StyleMediaLookup(
        private val onMediaSelected: (Media?) -> Unit,
        private val style: BaseStyle
) : Function1<Int, Unit> {

    override fun invoke(position: Int) {
        // A null media, a null list, or a position past the end (such as 3 in a 3-item list) gives
        // null.
        onMediaSelected(style.media?.list?.getOrNull(position))
    }

}
