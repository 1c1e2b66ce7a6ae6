/*
 * Lists the screen identifiers used by analytics, each with an optional display label. screenName
 * is the lowercased enum name, and fromScreenName maps that form back to the label, so "hot_feed"
 * yields "인기". Null input, unknown names and entries without a label, such as STORE_HOME, all
 * return null. Several entries share a label, such as "팔로잉", so a label does not identify a single
 * screen.
 */
package com.tortefen.android.analytics

enum class ScreenType(val label: String? = null) {
    SERVICE_HOME("서비스 홈"),
    BRAND_DETAIL("브랜드"),
    NEW_GOODS("신상품"),
    STYLE_GUIDE("스타일 가이드"),
    HASHTAG_FEED_TRENDING_TAB("지금 인기있는 해시태그"),
    HASHTAG_FEED_NEW_TAB("최신 해시태그"),

    HOT_FEED("인기"),
    HOT_FEED_FEATURED_CONTENT_LIST("인기 피드 추천 컨텐츠"),
    QUESTION_FEED("질문"),
    UPLOAD_ADD_STYLE("스타일 업로드"),
    UPLOAD_ADD_REVIEW("질문 업로드"),
    STYLE_DETAIL("스타일 상세"),

    BEAUTY_FEED("뷰티"),
    BEAUTY_MERCHANDISE_DETAIL("뷰티 제품"),

    SECONDHAND_FEED("플리마켓"),

    PROFILE("프로필"),

    MY_PROFILE("내 프로필"),

    PROFILE_FOLLOWING("팔로잉"),

    PROFILE_FOLLOWER("팔로워"),

    COLLECTION_DETAIL("콜렉션"),

    FOLLOWING_FEED("팔로잉"),

    STORE_RANKING("베스트"),
    NEW_FEED("최신"),
    EVENT("이벤트"),

    NOTIFICATION_LIST, STYLE_LIST, GOODS_RELATED_STYLE_LIST,
    MY_PAGE, MY_PAGE_FOLLOWING("팔로잉"), MY_PAGE_FOLLOWER("팔로워"), FOLLOWING_BRAND_LIST("브랜드"),
    REVIEW_LIST("후기"), STYLING_LIST("스타일링"), MY_REVIEWS_REVIEWABLE_LIST("작성 가능한 후기"), MY_REVIEWS_WRITTEN_LIST("작성한 후기"),
    GOODS_HOME("상품"), BROWSE("탐색"), GOODS_DETAIL("상품"), FASHION_FEED("패션"), DAILYLOOK_FEED("데일리룩"),
    SEARCH_DISCOVERY("검색"), STORE_BRAND("브랜드"), STORE_HOME, STORE_CATEGORY, STORE_CATALOG,
    CATALOG_DETAIL("기획전"), COMMENT_LIST("코멘트"),

    SHOPPABLE_LIVE("라이브"),
    SHOPPABLE_REPLAY("다시보기"),

    GOODS_BUNDLE_CATEGORY,
    GOODS_BUNDLE_THEME,

    BLOCKED_USERS("차단한 사용자"),

    // Search specific screens
    SEARCH_RESULT_OVERALL("전체"),
    SEARCH_RESULT_GOODS("상품"),
    SEARCH_RESULT_STYLE("스타일"),
    SEARCH_RESULT_HASHTAG("해시태그"),
    SEARCH_RESULT_USER("사용자");

    /**
     * Kotlin's lowercase() is locale-invariant, so SERVICE_HOME always becomes service_home.
     */
    val screenName: String
        get() = toString().lowercase()

    companion object ScreenTypeCompanion {
        // Scans all values on each call and matches only the exact lowercase form, so "HOT_FEED"
        // finds nothing.
        fun fromScreenName(screenName: String?): String? {
            return screenName?.let {
                return ScreenType.values().firstOrNull { type ->
                    type.screenName == screenName
                }
                    ?.label
            }
        }
    }
}
