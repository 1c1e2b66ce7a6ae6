/*
 * Reports whether EmojiCompat has finished loading successfully.
 */
package com.tortefen.common.util

import androidx.emoji2.text.EmojiCompat

/**
 * EmojiCompat이 초기화되었는지 확인
 */
val EmojiCompat.isInitialized: Boolean
    get() {
        return loadState == EmojiCompat.LOAD_STATE_SUCCEEDED
    }
