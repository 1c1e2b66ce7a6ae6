package com.tortefen.android.byebird.model

/**
 * [RawReaction]을 가공하여 만들어 낸 리액션.
 * */
data class Reaction(
        val channel: Channel,
        val user: User,
        val hearts: Long
)
