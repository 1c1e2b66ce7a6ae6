/*
 * Wraps a nullable Int callback as a Function1 whose calls do nothing when it is null.
 */
package com.tortefen.ui.epoxy.feed

internal class IntegerCallbackWrapper(private val callback: ((Int) -> Unit)?) :
    Function1<Int, Unit> {

    override fun invoke(index: Int) {
        dispatchIndex(index)
    }

    fun dispatchIndex(index: Int) {
        callback?.invoke(index)
    }
}
