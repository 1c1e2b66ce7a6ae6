/*
 * Keeps a most-recent-first list of viewed goods, at most ten entries and unique by id, as one
 * JSON value in PreferenceStore.
 */
package com.tortefen.common.preference

import com.google.gson.reflect.TypeToken

class RecentlyViewedGoodsRepository(
    private val preferenceManager: PreferenceStore
) {

    fun addRecentlyViewedGoods(item: RecentlyViewedGoods){
        val set: java.util.HashSet<String> = hashSetOf()
        val newList = listOf(item)
        val list = mutableListOf<RecentlyViewedGoods>()

        (newList + getHistory()).forEach {
            if(set.add(it.id)){
                list.add(it)
            }
        }

        preferenceManager.putObject(KEY_OBJECT_VIEWED_GOODS_HISTORY, list.take(10))
    }

    fun clearHistory() {
        preferenceManager.remove(KEY_OBJECT_VIEWED_GOODS_HISTORY)
    }

    fun getHistory(): List<RecentlyViewedGoods> {
        // The TypeToken subclass keeps the generic List element type, which Gson needs to build
        // RecentlyViewedGoods items rather than untyped maps.
        val type = RecentlyViewedGoodsListType().type
        return preferenceManager.getObject<List<RecentlyViewedGoods>>(KEY_OBJECT_VIEWED_GOODS_HISTORY, type)
            ?: emptyList()
    }

    class RecentlyViewedGoodsListType : TypeToken<List<RecentlyViewedGoods>>()

    companion object {
        private const val KEY_OBJECT_VIEWED_GOODS_HISTORY = "KEY_OBJECT_VIEWED_GOODS_HISTORY"
    }
}
