/*
 * Holds a DirectMessenger and forwards refresh calls to its goOffline method.
 */
package com.tortefen.android.feature.dm.factory

import directmessage.DirectMessenger

class MessengerRefresher(private val messenger: DirectMessenger) {

    fun refresh() = messenger.goOffline()
}
