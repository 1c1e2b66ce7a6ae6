/*
 * Fills RecentlyViewedGoodsRepository through a preference store named test and reads its history
 * back newest first.
 */
package com.tortefen.common.preference

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentlyViewedGoodsRepositoryTest {

    private val repository = RecentlyViewedGoodsRepository(
        PreferenceStore.create(RuntimeEnvironment.getApplication(), "test")
    )

    private fun goods(id: String) = RecentlyViewedGoods(id, "https://img/$id", "brand", "goods $id", 10, "1000")

    @Test
    fun viewingAgainMovesGoodsFirstAndKeepsTenAtMost() {
        (1..12).forEach { repository.addRecentlyViewedGoods(goods("$it")) }
        // After 1 through 12, the ten kept are 12 down to 3. Viewing 5 again moves it to the front
        // and drops its old entry, so the list stays at ten and 3 survives.
        repository.addRecentlyViewedGoods(goods("5"))

        assertEquals(listOf("5", "12", "11", "10", "9", "8", "7", "6", "4", "3"), repository.getHistory().map { it.id })
    }

    @Test
    fun clearedOrUnreadableHistoryReadsEmpty() {
        repository.addRecentlyViewedGoods(goods("1"))
        repository.clearHistory()
        assertEquals(emptyList<RecentlyViewedGoods>(), repository.getHistory())

        // Writes a malformed value straight into the same preference file under the history key,
        // so getHistory must treat a failed read as empty rather than throw.
        RuntimeEnvironment.getApplication().getSharedPreferences("test", 0).edit()
            .putString("KEY_OBJECT_VIEWED_GOODS_HISTORY", "{not a list").commit()
        assertEquals(emptyList<RecentlyViewedGoods>(), repository.getHistory())
    }
}
