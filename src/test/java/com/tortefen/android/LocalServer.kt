package com.tortefen.android

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's servers answered on this machine for a test: [answer] gives each call ("METHOD /path body") its status
 * and JSON body, or null for 404; [calls] keeps each call. [pointAppHere] sets every base URL's remote-config
 * setting, and the web pages' (AppStart.WEB_PAGES), to it, as a run does with -Dremoteconfig.<key>, and activates them before the Application reads them
 * (the config stand-in is shared by the tests of a sandbox).
 */
class LocalServer(private val answer: (String) -> Pair<Int, String>?) : AutoCloseable {
    val calls = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val call = "${exchange.requestMethod} ${exchange.requestURI.path} " + exchange.requestBody.readBytes().decodeToString()
            calls += call
            val (status, body) = answer(call) ?: (404 to "{}")
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    fun pointAppHere() {
        KEYS.forEach { System.setProperty("remoteconfig.$it", "http://127.0.0.1:${server.address.port}/") }
        AppStart.pointWebPagesAt("http://127.0.0.1:${server.address.port}/")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    override fun close() {
        server.stop(0)
        KEYS.forEach { System.clearProperty("remoteconfig.$it") }
        AppStart.pointWebPagesAt(null)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    private companion object {
        val KEYS = listOf(
            "api_base_url", "search_base_url", "search_2_0_base_url", "cdn_base_url", "web_base_url",
            "livetv_base_url", "shop_gateway_base_url", "shop_order_sheet_base_url", "personalize_api_base_url",
            "comment_base_url", "dm_base_url", "community_base_url", "notification_base_url",
        )
    }
}
