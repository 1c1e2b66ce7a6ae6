/*
 * Declares a component that hands out three coroutine dispatchers by role: main, IO and default.
 * The createComponent factory builds an instance through CoroutineDispatchersImpl's builder and
 * sets no options of its own.
 */
package com.tortefen.common.config

import kotlinx.coroutines.CoroutineDispatcher

interface CoroutineDispatchers {

    val mainDispatcher: CoroutineDispatcher

    val ioDispatcher: CoroutineDispatcher

    val defaultDispatcher: CoroutineDispatcher

    companion object {

        fun createComponent(): CoroutineDispatchers {
            return CoroutineDispatchersImpl
                .builder()
                .build()
        }
    }
}
