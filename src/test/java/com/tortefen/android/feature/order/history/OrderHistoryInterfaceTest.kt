/*
 * Calls OrderHistoryInterface from a separate thread, as the WebView's page does. It then runs the
 * main looper and checks which callbacks fired, with what values and in what order. Each callback
 * appends a line to `calls`, so order and content are compared in one assertion.
 */
package com.tortefen.android.feature.order.history

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The order history page's bridge, called by the page from the WebView's own thread: each call reaches the
 * screen on the main thread, and one it cannot read is dropped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderHistoryInterfaceTest {

    /**
     * One line per callback that fired, in the order they fired.
     */
    private val calls = mutableListOf<String>()

    private val bridge = OrderHistoryInterface(
        detailCallback = { calls += "detail $it" },
        updatedCallback = { calls += "updated $it" },
        confirmCallback = { calls += "confirm ${it.message} ${it.confirm?.handler}" }
    )

    /**
     * Joins the caller thread, so the bridge call has returned before the main looper runs. Then
     * idle() runs whatever the call posted there; without it `calls` would stay empty.
     */
    private fun fromPage(call: () -> Unit) {
        Thread(call).apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun thePagesCallsReachTheScreenWithTheirOrder() {
        fromPage { bridge.openOrderHistoryDetail("""{"orderId":"42"}""") }
        fromPage { bridge.handleOrderHistoryUpdated("""{"orderId":"42","status":"canceled"}""") }
        fromPage { bridge.confirmOrderCancel("""{"message":"Cancel?","confirm":{"title":"OK","handler":"cancelOrder(42)"}}""") }

        // The order id, the message and the confirm handler are each read out of the JSON.
        assertEquals(listOf("detail 42", "updated 42", "confirm Cancel? cancelOrder(42)"), calls)
    }

    @Test
    fun aCallWithoutAnOrderOrWithBrokenJsonIsDropped() {
        // "id" in place of "orderId" must be dropped just like broken JSON.
        fromPage { bridge.openOrderHistoryDetail("""{"id":"42"}""") }
        fromPage { bridge.handleOrderHistoryUpdated("{orderId:") }
        fromPage { bridge.confirmOrderCancel("not json") }

        assertEquals(emptyList<String>(), calls)
    }
}
