/*
 * Resolves a position to the matching media item of the style and hands it to onMediaSelected.
 */
package com.tortefen.ui.epoxy.feed

import com.tortefen.network.model.media.Media
import com.tortefen.network.model.style.BaseStyle

class StyleMediaSelector(
        private val onMediaSelected: (Media?) -> Unit,
        private val style: BaseStyle
) : Function1<Int, Unit> {

    override fun invoke(position: Int) {
        // getOrNull makes bad indexes, for example -1 or 4 on a 4-item list, pass null instead of
        // throwing.
        onMediaSelected(style.media?.list?.getOrNull(position))
    }

}
