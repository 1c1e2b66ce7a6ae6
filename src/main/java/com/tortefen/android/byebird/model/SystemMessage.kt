package com.tortefen.android.byebird.model

/**
 * [RawSystemMessage]를 가공하여 만들어 낸 시스템 메세지.
 * */
data class SystemMessage(
        override val channel: Channel,
        override val text: String,
        override val createdAt: Long,
        override val pictureId: String?
) : Message()
