/*
 * Keeps a most-recent-first list of visited bundle paths in preferences, where each path is a list
 * of GoodsBundleInfo. Adding a path reads the stored list, merges the new path in, removes
 * duplicates, trims the list, saves it and publishes the result as an event.
 */
package com.tortefen.android.feature.shop.history

import com.google.gson.reflect.TypeToken
import com.tortefen.android.event.GoodsBundleEvent
import com.tortefen.common.preference.PreferenceStore
import com.tortefen.network.model.personalize.UserGoodsBundle

class GoodsBundleHistoryStore(
    private val preferenceManager: PreferenceStore
) {
    fun addViewedBundles(newBundlePath: List<UserGoodsBundle.GoodsBundleInfo>) {
        val currentHistory = getViewedBundles()
        val lastBundlePath = currentHistory.firstOrNull()
        // If the newest stored path is non-empty and fully contained in the new one, the new path
        // replaces it. For example, history [[A],[C]] plus [A,B] becomes [[A,B],[C]].
        val newRecentlyVisitedHistory = if (!lastBundlePath.isNullOrEmpty() &&
            newBundlePath.containsAll(lastBundlePath)
        ) {
            val temp = currentHistory.minus(listOf(lastBundlePath))
            val newHistory = listOf(newBundlePath) + temp
            newHistory
        } else {
            listOf(newBundlePath) + currentHistory
        }.distinct().take(MAX_HISTORY_SIZE)
        preferenceManager.putObject(KEY_OBJECT_VIEWED_ITEM_HISTORY, newRecentlyVisitedHistory)

        // The event fires after the write, so subscribers get the list that was just saved.
        GoodsBundleEvent.subject.onNext(GoodsBundleEvent.RecentlyVisitedHistoryChanged(newRecentlyVisitedHistory))
    }

    fun getViewedBundles(): List<List<UserGoodsBundle.GoodsBundleInfo>> {
        return preferenceManager.getObject(
            key = KEY_OBJECT_VIEWED_ITEM_HISTORY,
            typeOfT = object :
                TypeToken<List<List<UserGoodsBundle.GoodsBundleInfo>>>() {}.type
        ) ?: emptyList()
    }

    companion object {
        const val MAX_HISTORY_SIZE = 15
        const val KEY_OBJECT_VIEWED_ITEM_HISTORY = "KEY_OBJECT_VIEWED_ITEM_HISTORY"
    }
}
