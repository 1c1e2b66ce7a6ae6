/*
 * Holds a slot header and pattern string, both defaulting to IdUtils.empty(), plus a one-letter
 * code for each kind of slot.
 */
package com.tortefen.network.model.feed.hot

import com.tortefen.common.IdUtils

data class Slots(
    val header: String = IdUtils.empty(),
    val pattern: String = IdUtils.empty()
) {
    /**
     * All five patternName letters differ, so each code names exactly one slot kind.
     */
    enum class Type(val patternName: String) {
        SLOT_STYLE("S"),
        SLOT_RECOMMENDED_NEWS("R"),
        SLOT_ADVERTISEMENT("A"),
        SLOT_DANCHU_CARD("D"),
        SLOT_FEATURED_USERS("U")
    }
}
