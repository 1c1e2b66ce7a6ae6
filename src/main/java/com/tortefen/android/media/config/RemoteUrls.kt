/*
 * Resolves the backend, CDN and web URLs the app uses, plus a server-status flag and secondhand
 * notice texts, once at construction from Firebase Remote Config. In stage mode most endpoints use
 * hard-coded stage constants. Otherwise they take the remote value, and many fall back to a
 * production constant through stringOrDefault when it is blank. The other members only format
 * strings from these resolved values, so a new instance is needed to pick up fresh remote values.
 */
package com.tortefen.android.media.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * When true, most endpoints ignore Remote Config and use the STAGE_ constants, but the comment
 * URL, CDN URL and web base URL are read the same way in both modes.
 */
class RemoteUrls(
    private val stageMode: Boolean
) {
    private val serverOn: Boolean
    val apiBaseUrl: String
    val searchApiBaseUrl: String
    val search20BaseUrl: String
    val cdnImagesUrl: String
    private val webBaseUrl: String
    val liveTvBaseUrl: String
    val shopGatewayBaseUrl: String
    val shopOrderSheetBaseUrl: String
    val personalizeBaseUrl: String
    val commentBaseUrl: String
    val webSearchResultUrl: String
    val webOrderHistoryUrl: String
    val webShareLandingUrl: String
    val webArticlesUrl: String
    val dmBaseUrl: String
    val communityBaseUrl: String
    val notificationBaseUrl: String
    private val secondhandNoticeTitle: String
    private val secondhandNoticeSubtitle: String
    private val secondhandNoticeGuideText: String
    private val secondhandNoticeAuthText: String

    init {
        val config = FirebaseRemoteConfig.getInstance()
        // Only the exact value "on" counts as up; any other or blank value reads as off.
        serverOn = config.getString("server_status") == "on"
        apiBaseUrl = if (stageMode) STAGE_API_BASE_URL else stringOrDefault(config, "api_base_url", PROD_API_BASE_URL)
        searchApiBaseUrl = if (stageMode) STAGE_SEARCH_API_BASE_URL else stringOrDefault(config, "search_base_url", PROD_SEARCH_API_BASE_URL)
        search20BaseUrl = if (stageMode) STAGE_SEARCH_20_BASE_URL else stringOrDefault(config, "search_2_0_base_url", PROD_SEARCH_20_BASE_URL)
        // The remote value gets no fallback and is joined directly to images, so it needs a
        // trailing slash: a value ending in / yields .../images.
        cdnImagesUrl = config.getString("cdn_base_url") + "images"
        webBaseUrl = config.getString("web_base_url")
        liveTvBaseUrl = if (stageMode) STAGE_LIVE_TV_BASE_URL else stringOrDefault(config, "livetv_base_url", PROD_LIVE_TV_BASE_URL)
        shopGatewayBaseUrl = if (stageMode) STAGE_SHOP_GATEWAY_BASE_URL else stringOrDefault(config, "shop_gateway_base_url", PROD_SHOP_GATEWAY_BASE_URL)
        // Unlike the stringOrDefault fields, these plain getString reads have no production
        // fallback, so a blank remote value stays blank.
        shopOrderSheetBaseUrl = if (stageMode) STAGE_SHOP_ORDER_SHEET_BASE_URL else config.getString("shop_order_sheet_base_url")
        personalizeBaseUrl = if (stageMode) STAGE_PERSONALIZE_BASE_URL else stringOrDefault(config, "personalize_api_base_url", PROD_PERSONALIZE_BASE_URL)
        // The comment host has no stage constant and is resolved the same way in both modes.
        commentBaseUrl = stringOrDefault(config, "comment_base_url", PROD_COMMENT_BASE_URL)
        webSearchResultUrl = if (stageMode) STAGE_WEB_SEARCH_RESULT_URL else config.getString("web_search_result_url")
        webOrderHistoryUrl = if (stageMode) STAGE_WEB_ORDER_HISTORY_URL else config.getString("web_order_history_url")
        webShareLandingUrl = if (stageMode) STAGE_WEB_SHARE_LANDING_URL else config.getString("web_share_landing_base_url")
        webArticlesUrl = if (stageMode) STAGE_WEB_ARTICLES_URL else config.getString("web_articles_url")
        dmBaseUrl = if (stageMode) STAGE_DM_BASE_URL else stringOrDefault(config, "dm_base_url", PROD_DM_BASE_URL)
        communityBaseUrl = if (stageMode) STAGE_COMMUNITY_BASE_URL else stringOrDefault(config, "community_base_url", PROD_COMMUNITY_BASE_URL)
        notificationBaseUrl = if (stageMode) STAGE_NOTIFICATION_BASE_URL else stringOrDefault(config, "notification_base_url", PROD_NOTIFICATION_BASE_URL)
        secondhandNoticeTitle = config.getString("secondhand_notice_title")
        secondhandNoticeSubtitle = config.getString("secondhand_notice_subtitle")
        secondhandNoticeGuideText = config.getString("secondhand_notice_guide_text")
        secondhandNoticeAuthText = config.getString("secondhand_notice_auth_text")
    }

    /**
     * Gives the width-only prefix, e.g. id abc and width 300 give cdnImagesUrl/abc/300x-.
     */
    fun imageUrlPrefix(id: String, width: Int): String {
        return "$cdnImagesUrl/$id/${width}x-"
    }

    /**
     * For example, id abc, width 300 and height 400 give cdnImagesUrl/abc/300x400.
     */
    fun imageUrl(id: String, width: Int, height: Int): String {
        return "$cdnImagesUrl/$id/${width}x$height"
    }

    fun webUrl(): String = webBaseUrl

    /**
     * Relies on apiBaseUrl ending in a slash. With the production default this yields the same URL
     * ForgotPasswordUrls returns, while stage mode points at the stage web host.
     */
    fun forgotPasswordUrl(): String {
        return "${apiBaseUrl}u/password/forgot"
    }

    // Uses the remote value unless it is blank.
    private fun stringOrDefault(config: FirebaseRemoteConfig, key: String, default: String): String {
        val value = config.getString(key)
        // ifBlank also rejects whitespace-only values, not just empty ones.
        return value.ifBlank { default }
    }

    /**
     * The stage values are hard-coded here, and the PROD values serve only as fallbacks for blank
     * remote values.
     */
    companion object Factory {
        private const val STAGE_WEB_BASE_URL = "https://web-stage.closetapp.example/"
        private const val PROD_API_BASE_URL = "https://www.closetapp.example/"
        /**
         * Stage API calls and the stage articles URL both go to the stage web host.
         */
        private const val STAGE_API_BASE_URL = STAGE_WEB_BASE_URL

        private const val PROD_SEARCH_API_BASE_URL = "https://search-api.closetapp.example/"
        private const val STAGE_SEARCH_API_BASE_URL = "https://search-api-stage.closetapp.example/"

        private const val PROD_SEARCH_20_BASE_URL = "https://search.closetapp.example/"
        private const val STAGE_SEARCH_20_BASE_URL = "https://search-stage.closetapp.example/"

        private const val PROD_LIVE_TV_BASE_URL = "https://livetv.closetapp.example/"
        private const val STAGE_LIVE_TV_BASE_URL = "https://livetv-stage.closetapp.example/"

        private const val PROD_SHOP_GATEWAY_BASE_URL = "https://shop-gateway.closetapp.example/"
        private const val STAGE_SHOP_GATEWAY_BASE_URL = "https://shop-gateway-stage.closetapp.example/"

        private const val PROD_PERSONALIZE_BASE_URL = "https://personalize.closetapp.example/"
        private const val STAGE_PERSONALIZE_BASE_URL = "https://personalize-stage.closetapp.example/"

        private const val PROD_COMMENT_BASE_URL = "https://comment.closetapp.example/"

        private const val PROD_DM_BASE_URL = "https://dm.closetapp.example/"
        private const val STAGE_DM_BASE_URL = "https://dm-stage.closetapp.example/"

        private const val PROD_COMMUNITY_BASE_URL = "https://community.closetapp.example/"
        private const val STAGE_COMMUNITY_BASE_URL = "https://community-stage.closetapp.example/"

        private const val PROD_NOTIFICATION_BASE_URL = "https://notification.closetapp.example/"
        private const val STAGE_NOTIFICATION_BASE_URL = "https://notification-stage.closetapp.example/"

        private const val STAGE_WEB_SEARCH_RESULT_URL = "https://webview-stage.closetapp.example/search/result/"
        private const val STAGE_WEB_ORDER_HISTORY_URL = "https://webview-stage.closetapp.example/order/history/"
        private const val STAGE_WEB_SHARE_LANDING_URL = "https://web-stage.closetapp.example/share"
        private const val STAGE_WEB_ARTICLES_URL = STAGE_WEB_BASE_URL

        /**
         * The stage order sheet host sits on its own dev domain instead of following the -stage
         * naming of the other constants.
         */
        private const val STAGE_SHOP_ORDER_SHEET_BASE_URL = "https://dev.shop-order-sheet-qa.closetapp.example/"
    }

}
