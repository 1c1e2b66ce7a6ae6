/*
 * Holds a button's optional action, url and title; Action lists the known action strings.
 */
package com.tortefen.network.model.shop

data class ActionButton(val action: String? = null, val url: String? = null, val title: String? = null) {
    enum class Action(val value: String) {
        Landing("landing"), LoadMore("loadMore")
    }
}
