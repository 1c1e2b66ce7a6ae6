/*
 * Lists the share target apps, each with a human-readable display name.
 */
package com.tortefen.android.sharer

enum class SharerAppType(val displayName: String) {
    FACEBOOK("Facebook"),
    FACEBOOK_MESSENGER("Facebook Messenger"),
    INSTAGRAM("Instagram")
}
