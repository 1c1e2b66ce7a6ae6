/*
 * A reflective reference to StyleDetailState.recommendStyles, which its signature types as
 * RelatedStyles. get casts the receiver and then reads the field.
 */
package com.tortefen.android.feature.style.detail

import kotlin.jvm.internal.PropertyReference1Impl

object RecommendStylesProperty : PropertyReference1Impl(StyleDetailState::class.java, "recommendStyles",
        "getRecommendStyles()Lcom/tortefen/network/model/content/style/RelatedStyles;", 0) {

    override operator fun get(receiver: Any?): Any? {
        return (receiver as StyleDetailState).recommendStyles
    }
}
