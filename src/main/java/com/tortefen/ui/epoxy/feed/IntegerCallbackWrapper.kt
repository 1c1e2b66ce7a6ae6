package com.tortefen.ui.epoxy.feed

internal class IntegerCallbackWrapper(private val callback: ((Int) -> Unit)?) :
    Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        dispatchIndex(p1)
    }

    /**
     * With a null callback, every index is dropped silently.
     */
    fun dispatchIndex(index: Int) {
        callback?.invoke(index)
    }
}
