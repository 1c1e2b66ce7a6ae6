/*
 * Maps each share target to a channel name prefixed with android_.
 */
package com.tortefen.android.analytics

enum class SharePlatform(val channelName: String) {
    KAKAO_TALK("android_kakaotalk"),
    FACEBOOK_MESSENGER("android_facebook_messenger"),
    INSTAGRAM("android_instagram"),
    FACEBOOK("android_facebook"),
    MESSAGE("android_message")
}
