/*
 * Checks AppsFlyerProvider's handling of tracker events: the event name it derives, the parameters
 * it builds and whether it takes an event at all. It is built with an install id, an unconfined
 * dispatcher and a user store with empty state whose preferences keep nothing.
 */
package com.tortefen.android.tracker.provider

import android.app.Application
import app.user.store.UserPreferences
import app.user.store.UserStore
import com.tortefen.android.analytics2.AddToCartEvent
import com.tortefen.android.analytics2.ClickGoodsDetailAddCartEvent
import com.tortefen.network.model.auth.SSUserResult
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * What the install-attribution provider is handed when the tracker fans an event out to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppsFlyerProviderTest {

    private val provider = AppsFlyerProvider(
        RuntimeEnvironment.getApplication(), "install-1", Dispatchers.Unconfined,
        UserStore(UserStore.State(), Dispatchers.Unconfined, object : UserPreferences {
            override fun getUser(): SSUserResult? = null
            override fun setUser(user: SSUserResult) = Unit
            override fun clearUser() = Unit
        })
    )

    @Test
    fun addingToCartGoesOutSnakeCasedWithTheAttributionFieldsAndAdEventsStayOut() {
        val added = ClickGoodsDetailAddCartEvent("5", listOf("51", "52"), 30000, 2, "outer")

        // The class name becomes snake case without the Event suffix.
        assertEquals("click_goods_detail_add_cart", provider.eventName(added))
        // The goods id appears twice, as goods_id and af_content_id. af_currency is KRW even
        // though the event was given no currency.
        assertEquals(
            mapOf(
                "goods_id" to "5", "af_content_id" to "5", "af_option_id" to listOf("51", "52"), "af_price" to 30000,
                "af_content_type" to "outer", "af_quantity" to 2, "af_currency" to "KRW"
            ),
            provider.eventParameters(added)
        )
        // The add-to-cart event itself is not tracked by this provider.
        assertFalse(provider.shouldTrack(AddToCartEvent(30000.0, "5", "outer", "KRW")))
    }
}
