package com.tortefen.android.byebird.model

/**
 * [RawFixedMessage]를 가공하여 만들어 낸 고정 메시지.
 * */
data class FixedMessage(
        val createdAt: Long,
        val message: UserMessage? = null
)
