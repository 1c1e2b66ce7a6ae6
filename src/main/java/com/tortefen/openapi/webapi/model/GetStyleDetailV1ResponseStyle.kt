package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 스타일
 *
 * @param id 아이디
 * @param author 스타일 업로더
 * @param likeCount 좋아요
 * @param commentCount 댓글
 * @param collectCount 컬렉션
 * @param viewCount 조회
 * @param media 미디어
 * @param brands 미디어 브랜드 리스트
 * @param partnership 파트너십
 * @param goodsList 상품 리스트
 * @param review 스타일 리뷰
 * @param sponsored 광고 포함 여부
 * @param type 스타일 유형
 * @param outlink 아웃링크
 */
@JsonClass(generateAdapter = true)
data class GetStyleDetailV1ResponseStyle(
    /* 아이디 */
    @Json(name = "id")
    val id: Int,
    /* 스타일 업로더 */
    @Json(name = "author")
    val author: GetStyleDetailV1ResponseStyleAuthor,
    /* 좋아요 */
    @Json(name = "likeCount")
    val likeCount: Int,
    /* 댓글 */
    @Json(name = "commentCount")
    val commentCount: Int,
    /* 컬렉션 */
    @Json(name = "collectCount")
    val collectCount: Int,
    /* 조회 */
    @Json(name = "viewCount")
    val viewCount: Int,
    /* 미디어 */
    @Json(name = "media")
    val media: List<GetStyleDetailV1ResponseStyleMedia>,
    /* 미디어 브랜드 리스트 */
    @Json(name = "brands")
    val brands: List<StyleBrand>,
    /* 파트너십 */
    @Json(name = "partnership")
    val partnership: GetStyleDetailV1ResponseStylePartnership?,
    /* 상품 리스트 */
    @Json(name = "goodsList")
    val goodsList: List<GetStyleDetailV1ResponseStyleGoods>,
    /* 스타일 리뷰 */
    @Json(name = "review")
    val review: GetStyleDetailV1ResponseStyleReview?,
    @Json(name = "permalink")
    val permalink: String,
    /* 광고 포함 여부 */
    @Json(name = "sponsored")
    val sponsored: Boolean,
    @Json(name = "description")
    val description: String,
    @Json(name = "createdAt")
    val createdAt: String,
    /* 스타일 유형 */
    @Json(name = "type")
    val type: String,
    /* 아웃링크 */
    @Json(name = "outlink")
    val outlink: GetStyleDetailV1ResponseStyleOutlink? = null
)
