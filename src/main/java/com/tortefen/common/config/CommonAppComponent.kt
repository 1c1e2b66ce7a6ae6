/*
 * Declares the app-wide component type, which exposes the main, IO and default coroutine
 * dispatchers by extending CoroutineDispatchers.
 */
package com.tortefen.common.config

interface CommonAppComponent : CoroutineDispatchers
