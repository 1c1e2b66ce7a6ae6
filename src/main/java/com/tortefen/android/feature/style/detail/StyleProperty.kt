/*
 * A reflective reference to StyleDetailState.style, a BaseStyle. get casts the receiver and
 * returns that field.
 */
package com.tortefen.android.feature.style.detail

import kotlin.jvm.internal.PropertyReference1Impl

object StyleProperty : PropertyReference1Impl(StyleDetailState::class.java, "style", "getStyle()Lcom/tortefen/network/model/style/BaseStyle;", 0) {

    override operator fun get(receiver: Any?): Any? {
        return (receiver as StyleDetailState).style
    }
}
