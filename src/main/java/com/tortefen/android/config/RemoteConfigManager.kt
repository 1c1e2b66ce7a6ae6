package com.tortefen.android.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Firebase Remote Config를 제어하는 단일 지점(Single Point Of Control)
 */
class RemoteConfigManager {
    /**
     * All getters read from this one shared instance on every access and cache nothing, so each
     * value reflects whatever config is active at the moment of the read. A key the instance has
     * no value for reads as the library's static default: an empty string, false, or 0. Getters
     * typed as String hand back the raw config text, so lists such as the tip image IDs and type
     * or experiment values are returned unparsed.
     */
    private val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * 중고 안내 가이드 Text
     */
    val secondhandNoticeGuideText: String
        get() = firebaseRemoteConfig.getString("secondhand_notice_guide_text")

    /**
     * 중고 안내 가이드 URL
     */
    val secondhandNoticeGuideUrl: String
        get() = firebaseRemoteConfig.getString("secondhand_notice_guide_url")

    /**
     * 중고 안내 서브타이틀
     */
    val secondhandNoticeSubtitle: String
        get() = firebaseRemoteConfig.getString("secondhand_notice_subtitle")

    /**
     * 중고 안내 타이틀
     */
    val secondhandNoticeTitle: String
        get() = firebaseRemoteConfig.getString("secondhand_notice_title")

    /**
     * 마지막 방문이 상품 상세일 때 스토어 홈을 먼저 보여줄지 여부
     */
    val isShowStoreHomeFirstWhenLastVisitIsGoodsDetailEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean("show_store_home_first_when_last_visit_is_goods_detail_enabled")

    /**
     * 상품 상세 추천 상품 알고리즘(scoreType)
     */
    fun getRecommendedGoodsAlgorithm(): String = firebaseRemoteConfig.getString("recommended_goods_algorithm")

    /** Whether the feed's style card may show its usage guide. */
    fun isStyleCardGuideEnabled(): Boolean = firebaseRemoteConfig.getBoolean("style_card_guide_enabled")

    /**
     * 스토어 상품 랭킹 점수 타입
     */
    val storeGoodsRankingScoreType: String
        get() = firebaseRemoteConfig.getString("store_goods_ranking_score_type")

    /**
     * 스타일 상세에서 검색 컨텍스트를 유지할지 여부
     */
    val isStyleDetailKeepSearchContextEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean("style_detail_keep_search_context_enabled")

    /**
     * 타입 정의 필요
     */
    val styleDetailRelatedStylesExperimentGroup: String
        get() = firebaseRemoteConfig.getString("style_detail_related_styles_experiment_group")

    /**
     * 스타일 후기 영상 업로드 활성화 여부
     */
    val isStyleReviewVideoUploadEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean("style_review_video_upload_enabled")

    /**
     * 스타일 뷰 연관 상품 타입
     */
    val styleViewRelatedGoodsType: String
        get() = firebaseRemoteConfig.getString("style_view_related_goods_type")

    /**
     * 회원 탈퇴 안내 웹 URL
     */
    val webDeleteAccountInfoUrl: String
        get() = firebaseRemoteConfig.getString("web_delete_account_info_url")

    /**
     * 홈 피드 웹 URL
     */
    val webHomeFeedUrl: String
        get() = firebaseRemoteConfig.getString("web_home_feed_url")

    /**
     * 앱 다운로드 URL
     */
    val downloadUrl: String
        get() = firebaseRemoteConfig.getString("download_url")

    /**
     * 뷰티 핫 피드 타입
     */
    val beautyHotFeedType: String
        get() = firebaseRemoteConfig.getString("beauty_hot_feed_type")

    /**
     * 스타일 모으기 가이드 툴팁 활성화 여부
     */
    val isCollectStyleGuideTooltipEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean("collect_style_guide_tooltip_enabled")

    /**
     * 실험 그룹 번호
     */
    val expGroupNum: Long
        get() = firebaseRemoteConfig.getLong("exp_group_num")

    /**
     * 회원 가입 시 풀스크린 마케팅 푸시 수신 동의 활성화 여부
     */
    val isSignupFullscreenMarketingPushOptInEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean("signup_fullscreen_marketing_push_opt_in_enabled")

    /**
     * 해시태그 웹 링크(AOS)
     */
    val growthHashtagWebLinkAos: String
        get() = firebaseRemoteConfig.getString("growth_hashtag_web_link_aos")

    /**
     * 홈 피드 타입
     */
    val homeFeedType: String
        get() = firebaseRemoteConfig.getString("home_feed_type")

    /**
     * 타입 정의 필요
     */
    val hotFeedOverallDaily: String
        get() = firebaseRemoteConfig.getString("hot_feed_overall_daily")

    /**
     * 타입 정의 필요
     */
    val hotFeedOverallRealtime: String
        get() = firebaseRemoteConfig.getString("hot_feed_overall_realtime")

    /**
     * 타입 정의 필요
     */
    val hotFeedOverallWeekly: String
        get() = firebaseRemoteConfig.getString("hot_feed_overall_weekly")

    /**
     * 타입 정의 필요
     */
    val keywordComponentViewType: String
        get() = firebaseRemoteConfig.getString("keyword_component_view_type")

    /**
     * 라이브 광고 재참여 간격
     */
    val liveAdReeligibilityInterval: Long
        get() = firebaseRemoteConfig.getLong("live_ad_reeligibility_interval")

    /**
     * 기본 배송지 관리 웹 URL
     */
    val webManageDefaultShippingAddressUrl: String
        get() = firebaseRemoteConfig.getString("web_manage_default_shipping_address_url")

    /**
     * 지원하는 최소 앱 버전
     */
    val minimumSupportedVersion: String
        get() = firebaseRemoteConfig.getString("minimum_supported_version")

    /**
     * 마이페이지 친구추천버튼 활성화 여부
     */
    val isMyPageFriendRecommendButtonEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean("my_page_friend_recommend_button_enabled")

    /**
     * 신규 사용자 상세 활성화 여부
     */
    val isNewUserDetailEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean("new_user_detail_enabled")

    /**
     * 파트너십 브랜드 태그 안내 URL
     */
    val partnershipBrandTagInfoUrl: String
        get() = firebaseRemoteConfig.getString("partnership_brand_tag_info_url")

    /**
     * QnA 피드 버튼 text
     */
    val qnaFeedButtonName: String
        get() = firebaseRemoteConfig.getString("qna_feed_button_name")

    /**
     * 후기 작성 팁 이미지 ID 목록(뷰티)
     */
    val reviewCreateTipBeautyImageIds: String
        get() = firebaseRemoteConfig.getString("review_create_tip_beauty_image_ids")

    /**
     * 후기 작성 팁 이미지 ID 목록(패션)
     */
    val reviewCreateTipFashionImageIds: String
        get() = firebaseRemoteConfig.getString("review_create_tip_fashion_image_ids")

    /**
     * 검색 상품 랭킹 타입
     */
    val searchGoodsRankingType: String
        get() = firebaseRemoteConfig.getString("search_goods_ranking_type")

    /**
     * 검색 결과 experiment 값
     */
    val searchResultExp: String
        get() = firebaseRemoteConfig.getString("search_result_exp")

    /**
     * 검색 결과 상품 정렬 타입
     */
    val searchResultGoodsSortType: String
        get() = firebaseRemoteConfig.getString("search_result_goods_sort_type")

    /**
     * 두 번째 탭의 GNB Icon, Title 타입
     */
    val secondTabGnbIconAndTitleType: String
        get() = firebaseRemoteConfig.getString("second_tab_gnb_icon_and_title_type")

    /**
     * 중고 인증 받기 안내 Text
     */
    val secondhandNoticeAuthText: String
        get() = firebaseRemoteConfig.getString("secondhand_notice_auth_text")

    /**
     * 중고 인증 받기 가이드 URL
     */
    val secondhandNoticeAuthUrl: String
        get() = firebaseRemoteConfig.getString("secondhand_notice_auth_url")
}
