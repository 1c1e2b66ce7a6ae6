package com.tortefen.android.feature.shared.video

import e.b.g0.g_2

/**
 * Adapts a Kotlin lambda to g_2, forwarding every value, null included.
 */
class FunctionConsumer(private val function: (Any?) -> Unit) : g_2<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
