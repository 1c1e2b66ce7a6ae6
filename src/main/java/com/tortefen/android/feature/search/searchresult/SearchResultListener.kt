/*
 * Stores paging and analytics values for a search-result page and copies a batch of them onto the
 * listener in one call. applyAnalytics on the interface forwards to AnalyticsUpdater, which calls
 * each setter only for a non-null argument, so a null leaves the stored value unchanged.
 */
package com.tortefen.android.feature.search.searchresult

interface SearchResultListener {

    fun getLastMaxPosition(): Int?
    fun setLastMaxPosition(lastMaxPosition: Int?)
    fun getInitialPosition(): Int?
    fun setInitialPosition(initialPosition: Int?)
    fun setOutputTotal(outputTotal: Int?)
    fun setGlanceCount(glanceCount: Int?)
    fun getTab(): String?
    fun setTab(tab: String?)

    /** The values that the result page reports, kept through AnalyticsUpdater. */
    fun applyAnalytics(initialPosition: Int?, lastMaxPosition: Int?, tab: String?, outputTotal: Int?, glanceCount: Int?) =
        AnalyticsUpdater.applyAnalytics(this, initialPosition, lastMaxPosition, tab, outputTotal, glanceCount)


    object AnalyticsUpdater {
        @JvmStatic
        fun applyAnalytics(listener: SearchResultListener,
                           initialPosition: Int?,
                           lastMaxPosition: Int?,
                           tab: String?,
                           outputTotal: Int?,
                           glanceCount: Int?) {
            // Order does not matter here because each setter is independent; for example, passing
            // only tab "x" with every other argument null changes only the tab.
            initialPosition?.let { listener.setInitialPosition(it) }
            lastMaxPosition?.let { listener.setLastMaxPosition(it) }
            tab?.let { listener.setTab(it) }
            outputTotal?.let { listener.setOutputTotal(it) }
            glanceCount?.let { listener.setGlanceCount(it) }
        }
    }
}
