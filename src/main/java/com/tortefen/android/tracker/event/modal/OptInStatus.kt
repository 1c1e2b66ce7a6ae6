/*
 * Stable string labels for a user's opted-in or unsubscribed status.
 */
package com.tortefen.android.tracker.event.modal

enum class OptInStatus(val label: String) {
    OPTED_IN("opted in"),
    UNSUBSCRIBED("unsubscribed"),
}
