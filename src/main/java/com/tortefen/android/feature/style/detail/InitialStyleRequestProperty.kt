/*
 * A reflective reference to StyleDetailState.initialStyleRequest. Because get casts its receiver,
 * any other receiver type throws ClassCastException.
 */
package com.tortefen.android.feature.style.detail

import kotlin.jvm.internal.PropertyReference1Impl

object InitialStyleRequestProperty : PropertyReference1Impl(StyleDetailState::class.java, "initialStyleRequest", "getInitialStyleRequest()Lcom/airbnb/mvrx/Async;", 0) {

    override operator fun get(receiver: Any?): Any? {
        return (receiver as StyleDetailState).initialStyleRequest
    }
}
