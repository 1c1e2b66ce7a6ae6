/*
 * Builds javascript: URLs that post a follow-state change to the loaded page, with one constant
 * per kind of followed item, each carrying its event name and id key.
 */
package com.tortefen.android.feature.shared.webview

enum class UpdateFollowingStatePostMessageBuilder(private val eventName: String, private val idName: String) {
    USER("updateUserFollowingState", "userID"),
    BRAND("updateBrandFollowingState", "brandID"),
    HASHTAG("updateHashtagFollowingState", "keyword");

    private fun makePayload(id: String, isFollowing: Boolean): String {
        // Hashtag keywords go into a single-quoted JS string literal, so they are escaped
        return if (this == HASHTAG)
            "{ \"$idName\": '${id.replace("\\", "\\\\").replace("'", "\\'")}', \"isFollowing\": $isFollowing }"
        else
            "{ \"$idName\": $id, \"isFollowing\": $isFollowing }"
    }

    fun makePostMessage(id: String, isFollowing: Boolean): String {
        // The message is delivered only to a window whose origin matches location.origin, which is
        // the page's own origin; USER with "42" and true yields the payload { "userID": 42,
        // "isFollowing": true }.
        return "javascript:window.postMessage({event: \"$eventName\",payload: ${makePayload(id = id, isFollowing = isFollowing)}},location.origin);"
    }
}
