/*
 * Stable string labels for three signup and hotfeed modal kinds.
 */
package com.tortefen.android.tracker.event.modal

enum class ModalType(val label: String) {
    SIGNUP_FULLSCREEN("signup_fullscreen"),
    SIGNUP_MODAL("signup_modal"),
    HOTFEED_MODAL("hotfeed_modal"),
}
