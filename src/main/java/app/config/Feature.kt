/*
 * Lists the feature flags. Each flag has a storage key, a display title and a development stage.
 * The stage decides which build channels turn the feature on by default.
 */
package app.config

/**
 * SharedPrefFeatureDataSource stores overrides under a prefixed key, so renaming a key drops any
 * saved override for that feature.
 */
enum class Feature(val key: String, val title: String, val stage: FeatureStage) {
    NEW_USER_DETAIL_PAGE(
            key = "new_user_detail_page",
            title = "새로운 사용자 페이지",
            stage = FeatureStage.READY_FOR_RELEASE),
    NEW_REVIEW_PHASE5(
            key = "new_review_phase5",
            title = "새 리뷰 Phase4",
            stage = FeatureStage.IN_DEVELOPMENT),
    FIRST_TAB_RENEWAL_1(
            key = "first_tab_renewal",
            title = "1tab 리뉴얼 1",
            stage = FeatureStage.READY_FOR_RELEASE),
    FASHION_FEED(
            key = "fashion_feed",
            title = "패션 피드",
            stage = FeatureStage.READY_FOR_RELEASE),
    ;

    /**
     * FeatureChecker turns on READY_FOR_QA and READY_FOR_RELEASE on RELEASE_CANDIDATE builds, and
     * only READY_FOR_RELEASE on STABLE builds.
     */
    enum class FeatureStage {
        IN_DEVELOPMENT,
        READY_FOR_QA,
        READY_FOR_RELEASE
    }
}
