/*
 * Wraps a live content with its sibling IDs and a mutable live-ended flag; equals and hashCode use
 * only the content ID, sibling IDs and isOnAir, so other LiveContent fields never affect equality.
 */
package com.tortefen.network.model.shoppablelive

data class FeaturedLiveContent(
    val liveContent: LiveContent,
    val siblingIds: List<String>,
    var isLiveEnd: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        return other is FeaturedLiveContent
                && this.liveContent.id == other.liveContent.id
                && this.siblingIds == other.siblingIds
                && this.isOnAir() == other.isOnAir()
    }

    override fun hashCode(): Int {
        var result = liveContent.id.hashCode()
        result = 31 * result + siblingIds.hashCode()
        result = 31 * result + isOnAir().hashCode()
        return result
    }

    /**
     * Setting isLiveEnd forces false even while liveContent still reports on air.
     */
    fun isOnAir(): Boolean {
        return liveContent.isOnAir && !isLiveEnd
    }
}
