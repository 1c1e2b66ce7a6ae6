/*
 * Supplies the standard kotlinx.coroutines dispatchers. Main is for UI work, IO is for blocking
 * input and output, and Default is for CPU-bound work. Each call returns the library's shared
 * dispatcher object rather than creating a new one.
 */
package com.tortefen.common.config

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultDispatchers {

    fun provideMainDispatcher(): CoroutineDispatcher {
        return Dispatchers.Main
    }

    fun provideIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    fun provideDefaultDispatcher(): CoroutineDispatcher {
        return Dispatchers.Default
    }
}
