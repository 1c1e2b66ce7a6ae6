/*
 * Gives reflective read access to the deleteStyleRequest property of StyleDetailState, typed in
 * its signature as an Async value.
 */
package com.tortefen.android.feature.style.detail

import kotlin.jvm.internal.PropertyReference1Impl

object DeleteStyleRequestProperty : PropertyReference1Impl(StyleDetailState::class.java, "deleteStyleRequest", "getDeleteStyleRequest()Lcom/airbnb/mvrx/Async;", 0) {

    override operator fun get(receiver: Any?): Any? {
        return (receiver as StyleDetailState).deleteStyleRequest
    }
}
