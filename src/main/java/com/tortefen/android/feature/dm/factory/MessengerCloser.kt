/*
 * Holds a DirectMessenger and forwards close calls to its goOnline method.
 */
package com.tortefen.android.feature.dm.factory

import directmessage.DirectMessenger

class MessengerCloser(private val messenger: DirectMessenger) {

    fun close() = messenger.goOnline()
}
