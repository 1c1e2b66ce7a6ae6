/*
 * Retrofit suspend endpoints for home-screen banners, style-guide content and fashion hashtags.
 * Fixed-path calls fetch a first result, and the @Url variants fetch the same response types from
 * an address the caller supplies.
 */
package app.api

import com.tortefen.network.model.feed.banner.v1.Banners
import com.tortefen.network.model.feed.fashion.FashionHashtags
import com.tortefen.network.model.styleguide.StyleGuidePgcList
import com.tortefen.network.model.styleguide.StyleGuideTopics
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface HomeContentApi {
    @GET("api/v1/banner/home")
    suspend fun fetchHomeBanners(): Banners

    @GET("api/v1/banner/popular")
    suspend fun fetchPopularBanners(): Banners

    @GET("api/v1/banner/beauty")
    suspend fun fetchBeautyBanners(): Banners

    @GET("api/v1/banner/fashion")
    suspend fun fetchFashionBanners(): Banners

    /**
     * When keyword is null, Retrofit leaves keywordIds out of the query string instead of sending
     * an empty value.
     */
    @GET("api/view/style-guide/v1/professional")
    suspend fun fetchProfessionalStyleGuides(
        @Query("keywordIds") keyword: Int?
    ): StyleGuidePgcList

    /**
     * The whole address comes from the caller, and any base-URL path is ignored.
     */
    @GET
    suspend fun fetchStyleGuidePgcListByUrl(
        @Url url: String
    ): StyleGuidePgcList

    @GET("api/view/style-guide/v1/menu")
    suspend fun fetchStyleGuideTopics(): StyleGuideTopics

    @GET("api/view/fashion/v1/hashtags")
    suspend fun fetchFashionHashtags(): FashionHashtags

    @GET
    suspend fun fetchFashionHashtagsByUrl(
        @Url url: String
    ): FashionHashtags
}
