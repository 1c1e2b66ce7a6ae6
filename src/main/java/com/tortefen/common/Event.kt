/*
 * Wraps a value so that only the first getContentIfNotHandled call receives it; every later call
 * returns null.
 */
package com.tortefen.common

class Event<out T>(private val content: T) {

    private var handled = false

    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }

}
