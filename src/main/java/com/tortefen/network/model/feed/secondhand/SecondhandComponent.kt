package com.tortefen.network.model.feed.secondhand

/**
 * Banner texts may be absent; notices defaults to an empty list.
 */
data class SecondhandComponent(
    val bannerMainTitleText: String? = null,           // 배너 타이틀 텍스트
    val bannerSubTitleText: String? = null,            // 배너 서브 타이틀 텍스트
    val notices: List<SecondhandNotice> = listOf()
)
