package com.tortefen.android.feature.shared.video

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin lambda to Consumer, forwarding every value, null included.
 */
class FunctionConsumer(private val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
