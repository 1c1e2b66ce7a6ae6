/*
 * LiveData observer that unwraps each Event and calls the callback only when its content has not
 * yet been consumed.
 */
package com.tortefen.common

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {

    override fun onChanged(event: Event<T>) {
        event?.getContentIfNotHandled()?.also { onEventUnhandledContent(it) }
    }

}
