/*
 * Status label with its timestamp; DONE is one named label value.
 */
package com.tortefen.chat.live.model

data class Status(
    val value: String,
    val createAt: Long
) {

    companion object {
        const val DONE = "DONE"
    }
}
