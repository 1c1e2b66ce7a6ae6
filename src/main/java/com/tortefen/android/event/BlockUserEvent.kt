/*
 * Carries block-list changes over a shared PublishSubject, with Unblocked as the only event,
 * holding a mutable user id.
 */
package com.tortefen.android.event

import io.reactivex.subjects.PublishSubject

/**
 *
 * Filename : BlockUserEvent.kt
 */
sealed class BlockUserEvent {
    data class Unblocked protected constructor(
        var userId: Int = 0
    ) : BlockUserEvent()

    companion object {
        val subject: PublishSubject<BlockUserEvent> = PublishSubject.create<BlockUserEvent>()
    }

}
