/*
 * Holds one notice; every field has a default, so a bare constructor call gives a GUIDE notice
 * with null title and link.
 */
package com.tortefen.network.model.feed.secondhand

data class SecondhandNotice(
    val noticeTitle: String? = null,
    val icon: Int = 0,
    val landingUrl: String? = null,
    val landingTextId: Int? = null,
    val type: NoticeType = NoticeType.GUIDE
)
