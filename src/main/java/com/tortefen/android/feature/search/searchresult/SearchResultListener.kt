package com.tortefen.android.feature.search.searchresult

interface SearchResultListener {

    var lastMaxPosition: Int?
    var initialPosition: Int?
    fun setOutputTotal(outputTotal: Int?)
    fun setGlanceCount(glanceCount: Int?)
    var tab: String


    object AnalyticsUpdater {
        @JvmStatic
        fun applyAnalytics(listener: SearchResultListener,
                           initialPosition: Int?,
                           lastMaxPosition: Int?,
                           tab: String?,
                           outputTotal: Int?,
                           glanceCount: Int?) {
            initialPosition?.let { listener.initialPosition = it }
            lastMaxPosition?.let { listener.lastMaxPosition = it }
            tab?.let { listener.tab = it }
            outputTotal?.let { listener.setOutputTotal(it) }
            glanceCount?.let { listener.setGlanceCount(it) }
        }
    }
}
