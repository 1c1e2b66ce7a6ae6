/*
 * Tracks, per brand, when the user last viewed its new products and counts the products added
 * since then. Read times live in memory as a map from brand id to millis. The map is loaded once
 * from PreferenceStore at construction and written back whole on each markBrandRead, which also
 * emits ReadNewProducts on Brand.event.
 */
package com.tortefen.android.feature.shop.newproducts

import com.google.gson.reflect.TypeToken
import com.tortefen.common.preference.PreferenceStore
import com.tortefen.common.utils.DateTimeUtils
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.shop.brand.NewProductCount

class NewProductReadTracker(
        private val prefs: PreferenceStore
) {
    private var readBrandIds = loadReadBrandIds()

    private fun publishReadEvent(brandId: String) {
        Brand.event.onNext(Brand.Event.ReadNewProducts(brandId))
    }

    private fun loadReadBrandIds(): Map<String, Long> {
        val type = object : TypeToken<Map<String, Long>>() {}.type
        return prefs.getObject(KEY_OBJECT_READ_BRAND_IDS, type) ?: emptyMap()
    }

    private fun saveReadBrandIds(v: Map<String, Long>) {
        prefs.putObject(KEY_OBJECT_READ_BRAND_IDS, v)
    }

    fun countNewProductsSince(brandId: String, newProductCountHistory: List<NewProductCount>): Int {
        // The comparison is by calendar day and inclusive. If the history counts 3 on the read day
        // and 2 the next day, the result is 5. A brand never read sums the whole history.
        val sinceDate = DateTimeUtils.fromMillis(readBrandIds[brandId])?.toLocalDate()
        val countsSinceDate = sinceDate?.let {
            newProductCountHistory.filter {
                it.date.toLocalDate() >= sinceDate
            }
        } ?: newProductCountHistory
        return countsSinceDate.sumBy { it.count }
    }

    fun markBrandRead(brandId: String?) {
        if (brandId != null) {
            val readAt = DateTimeUtils.now()
            // Builds a new map; an existing entry for the brand is overwritten with the current
            // time.
            readBrandIds = readBrandIds + Pair(brandId, readAt.toDateTime().millis)
            saveReadBrandIds(readBrandIds)
            publishReadEvent(brandId)
        }
    }

    companion object {
        private const val KEY_OBJECT_READ_BRAND_IDS = "KEY_OBJECT_READ_BRAND_IDS"
    }
}
